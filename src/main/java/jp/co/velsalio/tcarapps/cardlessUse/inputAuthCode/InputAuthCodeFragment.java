/*
 * Drives a six-field code entry screen and reacts to the results of two server requests, issue and
 * register, through a view model shared with the host activity. onCreate subscribes to four
 * StateFlows on that view model. Every collector first dismisses the progress indicator and clears
 * isRequesting, then branches on the response: it saves any returned access token, shows alerts or
 * auth prompts for error result codes, and on a successful registration updates the stored
 * cardless user list and opens the completion screen. onCreateView inflates the layout and binds
 * it to the view model and the activity. onViewCreated attaches focus, key and click listeners, so
 * it relies on binding having been set by onCreateView first.
 */
package jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.cardlessUse.settingComp.CardlessUseSettingCompActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto;

import net.arnx.jsonic.JSON;

import unnamed.ButtonClickHandler;
import unnamed.MismatchDialogClickHandler;
import unnamed.FocusChangeHandler;
import unnamed.DialogClickHandler;
import unnamed.InputAuthCodeViewModel;
import unnamed.MultiCallback;
import unnamed.ActivityFormBinding;
import unnamed.ResponseState;
import unnamed.ReservationPrefs;
import unnamed.ClickHandler;
import unnamed.AuthCodeReissueCallback;
import unnamed.DeferredAction;
import unnamed.RegistKind;
import unnamed.FocusHandler;
import unnamed.LocalKeyType;
import unnamed.FragmentKeyListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class InputAuthCodeFragment extends CommonBaseFragment {
    /**
     * Assigned only in onCreateView; each later read throws UninitializedPropertyAccessException
     * while it is still null, so nothing may touch it before the view exists.
     */
    public ActivityFormBinding binding;
    /**
     * Each of the four response collectors resets this to false as soon as a response state
     * arrives, whatever its content.
     */
    public boolean isRequesting;
    public EditText et1;
    public EditText et2;
    public EditText et3;
    /**
     * Resolved on the first getViewModel call using the three producers below, all of which go
     * through requireActivity, so the first read must happen while the fragment is attached.
     */
    public final Lazy viewModel$delegate;
    /**
     * Built from DeferredAction(this, 15) and read only in the registration-success collector,
     * where the value is cast to InputAuthCodeActivity.
     */
    public final Lazy activity$delegate;
    /**
     * Starts as an empty string, not null.
     */
    public String authCode;

    public InputAuthCodeFragment() {
        // Supplies the host activity's ViewModelStore, so the view model lives in the activity's
        // store rather than the fragment's and outlives this fragment's view; requireActivity
        // throws IllegalStateException if the fragment is detached.
        final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
            public ViewModelStoreProducer() {
                super(0);
            }

            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = InputAuthCodeFragment.this.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }
        // Supplies the activity's default creation extras, so construction arguments match what
        // the activity itself would use for the same view model class.
        final class CreationExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
            public CreationExtrasProducer() {
                super(0);
            }

            @Override
            public final CreationExtras invoke() {
                CreationExtras defaultViewModelCreationExtras = InputAuthCodeFragment.this.requireActivity()
                        .getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        }
        // Supplies the activity's default factory; the factory, the store and the extras must all
        // come from the activity, or the fragment could get a separate instance.
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = InputAuthCodeFragment.this.requireActivity()
                        .getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
        // the view model is shared with the host activity
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InputAuthCodeViewModel.class),
                new ViewModelStoreProducer(), new CreationExtrasProducer(), new FactoryProducer());
        // Nothing runs here except creating the lazy holder; the value is only computed on the
        // first getValue call.
        activity$delegate = LazyKt.lazy(new DeferredAction(this, 15));
        authCode = "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The four collectors are launched in the fragment's lifecycleScope, not the view's, so
        // they stay active until the fragment is destroyed, even while the view is torn down; a
        // StateFlow hands its current value to each new collector, so whatever state is already
        // held is handled right after subscription.
        super.onCreate(savedInstanceState);
        StateFlow issueSuccessEvent = getViewModel().issueSuccessFlow;
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment$onCreate$1", f = "InputAuthCodeFragment.kt", l = {}, m = "invokeSuspend")
        final class IssueSuccessCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object emitted;

            public IssueSuccessCollector(Continuation<? super IssueSuccessCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                IssueSuccessCollector collector = new IssueSuccessCollector((Continuation) continuation);
                collector.emitted = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object o, Object o2) {
                return ((IssueSuccessCollector) (Object) create((ResponseState) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value passed in carries a failure instead of Unit.
                ResultKt.throwOnFailure(result);
                ResponseState state = (ResponseState) this.emitted;
                InputAuthCodeFragment fragment = InputAuthCodeFragment.this;
                // Progress is dismissed and the request flag cleared before any check, so a null
                // outDto or an unmatched result code still leaves the screen usable.
                fragment.dismissProgress();
                fragment.isRequesting = false;
                Object data = state.outDto;
                if (data != null) {
                    CardlessUseRegistOutDto dto = (CardlessUseRegistOutDto) data;
                    // The token is saved before the result code is examined, so error responses
                    // that carry a token refresh the stored one as well.
                    if (dto.getAccessToken() != null) {
                        fragment.getCommon().saveAuthToken(dto.getAccessToken());
                    }
                    String resultKbn = dto.getResultKbn();
                    // The server's error message and an AuthCodeReissueCallback bound to this
                    // fragment are handed to the activity's checkAuthAndPrompt; any follow-up runs
                    // from that callback.
                    if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.RequirePassError.code())) {
                        String errorMessage = dto.getErrorInfoDto().getErrorMessage();
                        AuthCodeReissueCallback callback = new AuthCodeReissueCallback(fragment);
                        fragment.getCommonActivity().checkAuthAndPrompt(errorMessage, callback, null, fragment);
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.CardlessRegistMismatchError.code())) {
                        CommonBaseActivity.showAlertWithListener(fragment.getCommonActivity(), dto.getErrorInfoDto().getErrorMessage(), fragment.getString(R.string.title_notice),
                                new DialogClickHandler(3, dto, fragment));
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.CardlessRegistUnavailableError.code())) {
                        CommonBaseActivity.showAlertWithListener(fragment.getCommonActivity(), dto.getErrorInfoDto().getErrorMessage());
                    }
                }
                return Unit.INSTANCE;
            }
        }
        IssueSuccessCollector issueSuccessCollector = new IssueSuccessCollector(null);
        // onEach attaches the collector and launchIn starts collection at once in lifecycleScope;
        // the returned Job is not kept, so collection ends only when that scope is cancelled.
        FlowKt.launchIn(FlowKt.onEach(issueSuccessEvent, issueSuccessCollector), LifecycleOwnerKt.getLifecycleScope(this));
        StateFlow issueFailEvent = getViewModel().issueFailFlow;
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment$onCreate$2", f = "InputAuthCodeFragment.kt", l = {}, m = "invokeSuspend")
        final class IssueFailCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object emitted;

            public IssueFailCollector(Continuation<? super IssueFailCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                IssueFailCollector collector = new IssueFailCollector((Continuation) continuation);
                collector.emitted = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object o, Object o2) {
                return ((IssueFailCollector) (Object) create((ResponseState) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ResponseState state = (ResponseState) this.emitted;
                InputAuthCodeFragment fragment = InputAuthCodeFragment.this;
                fragment.dismissProgress();
                fragment.isRequesting = false;
                // An empty errorCd means there is nothing to report, so only the progress and flag
                // reset happen.
                if (state.errorCd.length() != 0) {
                    String errorCode = state.errorCd;
                    // "E032" gets a fixed message from resources
                    if (Intrinsics.areEqual(errorCode, "E032")) {
                        CommonBaseActivity.showAlertWithListener(fragment.getCommonActivity(), fragment.getString(R.string.authCode_photo_violation_warn));
                    } else {
                        // Every other code goes to the activity's shared error handling, so this
                        // screen adds no messages of its own for them.
                        fragment.getCommonActivity().handleErrorResponse(errorCode);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        IssueFailCollector issueFailCollector = new IssueFailCollector(null);
        FlowKt.launchIn(FlowKt.onEach(issueFailEvent, issueFailCollector), LifecycleOwnerKt.getLifecycleScope(this));
        StateFlow registSuccessEvent = getViewModel().registSuccessFlow;
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment$onCreate$3", f = "InputAuthCodeFragment.kt", l = {}, m = "invokeSuspend")
        final class RegistSuccessCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object emitted;

            public RegistSuccessCollector(Continuation<? super RegistSuccessCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                RegistSuccessCollector collector = new RegistSuccessCollector((Continuation) continuation);
                collector.emitted = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object o, Object o2) {
                return ((RegistSuccessCollector) (Object) create((ResponseState) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ResponseState state = (ResponseState) this.emitted;
                InputAuthCodeFragment fragment = InputAuthCodeFragment.this;
                fragment.dismissProgress();
                fragment.isRequesting = false;
                Object data = state.outDto;
                if (data != null) {
                    CardlessUseRegistOutDto dto = (CardlessUseRegistOutDto) data;
                    if (dto.getAccessToken() != null) {
                        fragment.getCommon().saveAuthToken(dto.getAccessToken());
                    }
                    String resultKbn = dto.getResultKbn();
                    // On Success the stored local state is updated first and only then is the
                    // completion screen started, so that screen already sees the new registration
                    // state.
                    if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.Success.code())) {
                        String registKbn = fragment.getViewModel().registKbn;
                        // registKbn must have been set on the view model before a registration
                        // response arrives; otherwise this throws
                        // UninitializedPropertyAccessException and the collector fails.
                        if (registKbn == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("registKbn");
                            throw null;
                        }
                        RegistKind register = RegistKind.Register;
                        // "1" registers the current user; any other kind removes the stored registration
                        if (registKbn.equals("1")) {
                            ReservationPrefs prefs = fragment.getCommon();
                            UserInfoDto userInfo = prefs.getLoggedInUser();
                            String userId;
                            // A missing logged-in user or a null user id both fall back to an
                            // empty string, which the length check below then skips, so nothing is
                            // written.
                            if (userInfo == null || (userId = userInfo.getUserId()) == null) {
                                userId = "";
                            }
                            if (userId.length() > 0) {
                                // The stored ids are copied into a new mutable list, and the id is
                                // appended only if absent, so duplicates are never written; for
                                // example, stored ["a"] with user "b" becomes ["a","b"] and is
                                // saved as JSON, while user "a" again causes no write and no store
                                // call.
                                List list = CollectionsKt.toMutableList((Collection) prefs._getCardlessUserIds());
                                if (userId.length() > 0 && !list.contains(userId)) {
                                    list.add(userId);
                                    prefs.putPref("KEY_CARDLESS_REGIST_INFO", JSON.encode(list));
                                    // Runs only when the list actually changed, right after the
                                    // new JSON is written under KEY_CARDLESS_REGIST_INFO.
                                    LocalKeyType.CardlessUse.store();
                                }
                            }
                        } else {
                            fragment.getCommon().removeCardlessRegistration();
                        }
                        // Throws ClassCastException if the host activity is not an
                        // InputAuthCodeActivity; getClass on the next line throws
                        // NullPointerException if the value is null.
                        InputAuthCodeActivity activity = (InputAuthCodeActivity) fragment.activity$delegate.getValue();
                        activity.getClass();
                        Intent intent = new Intent(activity.getApplication(), CardlessUseSettingCompActivity.class);
                        // Reads registKbn through the activity's own view model, which is the same
                        // instance as this fragment's because both come from the activity's store;
                        // it is forwarded as the cardlessRegistKbn extra.
                        String activityRegistKbn = ((InputAuthCodeViewModel) activity.viewModel.getValue()).registKbn;
                        if (activityRegistKbn == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("registKbn");
                            throw null;
                        }
                        intent.putExtra("cardlessRegistKbn", activityRegistKbn);
                        activity.startActivity(intent);
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.RequirePassError.code())) {
                        String errorMessage = dto.getErrorInfoDto().getErrorMessage();
                        MultiCallback callback = new MultiCallback(fragment, 8);
                        fragment.getCommonActivity().checkAuthAndPrompt(errorMessage, callback, null, fragment);
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.CardlessRegistMismatchError.code())) {
                        // Mismatch here uses MismatchDialogClickHandler(fragment, 1), which
                        // receives only the fragment and not the response DTO.
                        CommonBaseActivity.showAlertWithListener(fragment.getCommonActivity(), dto.getErrorInfoDto().getErrorMessage(), fragment.getString(R.string.title_notice),
                                new MismatchDialogClickHandler(fragment, 1));
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.CardlessRegistUnavailableError.code())) {
                        CommonBaseActivity.showAlertWithListener(fragment.getCommonActivity(), dto.getErrorInfoDto().getErrorMessage());
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.CardlessRegistAuthError.code())) {
                        InputAuthCodeViewModel viewModel = fragment.getViewModel();
                        String errorMessage = dto.getErrorInfoDto().getErrorMessage();
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "getErrorMessage(...)");
                        viewModel.getClass();
                        viewModel.loading.setValue(Boolean.TRUE);
                        viewModel.inputBuffer.setValue(errorMessage);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        RegistSuccessCollector registSuccessCollector = new RegistSuccessCollector(null);
        FlowKt.launchIn(FlowKt.onEach(registSuccessEvent, registSuccessCollector), LifecycleOwnerKt.getLifecycleScope(this));
        StateFlow registFailEvent = getViewModel().registFailFlow;
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment$onCreate$4", f = "InputAuthCodeFragment.kt", l = {}, m = "invokeSuspend")
        final class RegistFailCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object emitted;

            public RegistFailCollector(Continuation<? super RegistFailCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                RegistFailCollector collector = new RegistFailCollector((Continuation) continuation);
                collector.emitted = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object o, Object o2) {
                return ((RegistFailCollector) (Object) create((ResponseState) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ResponseState state = (ResponseState) this.emitted;
                InputAuthCodeFragment fragment = InputAuthCodeFragment.this;
                fragment.dismissProgress();
                fragment.isRequesting = false;
                if (state.errorCd.length() != 0) {
                    fragment.getCommonActivity().handleErrorResponse(state.errorCd);
                }
                return Unit.INSTANCE;
            }
        }
        RegistFailCollector registFailCollector = new RegistFailCollector(null);
        FlowKt.launchIn(FlowKt.onEach(registFailEvent, registFailCollector), LifecycleOwnerKt.getLifecycleScope(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ActivityFormBinding inflate = (ActivityFormBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_input_auth_code, container, false);
        this.binding = inflate;
        // Each repeated null check re-reads binding and throws rather than continuing with a null
        // reference.
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        inflate.setViewModel(getViewModel());
        ActivityFormBinding activityFormBinding = this.binding;
        if (activityFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityFormBinding.setActivity(getCommonActivity());
        ViewDataBinding activityFormBinding2 = this.binding;
        if (activityFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Using the view lifecycle owner stops bound observables from updating the layout after
        // the view is destroyed, even though the fragment itself may still be alive.
        activityFormBinding2.setLifecycleOwner(getViewLifecycleOwner());
        ViewDataBinding activityFormBinding3 = this.binding;
        if (activityFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = activityFormBinding3.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ActivityFormBinding activityFormBinding = this.binding;
        if (activityFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The fields are paired with FocusHandler and FocusChangeHandler using differing integer
        // arguments (1, 0, 2, 1, 3, 0 from first to sixth); keep each pairing when reordering or
        // replacing fields.
        FocusHandler focusHandler = new FocusHandler(this, 1);
        activityFormBinding.firstEditText.setOnFocusChangeListener(focusHandler);
        ActivityFormBinding activityFormBinding2 = this.binding;
        if (activityFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FocusChangeHandler focusChangeHandler = new FocusChangeHandler(this, 0);
        activityFormBinding2.secondEditText.setOnFocusChangeListener(focusChangeHandler);
        ActivityFormBinding activityFormBinding3 = this.binding;
        if (activityFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FocusHandler focusHandler2 = new FocusHandler(this, 2);
        activityFormBinding3.thirdEditText.setOnFocusChangeListener(focusHandler2);
        ActivityFormBinding activityFormBinding4 = this.binding;
        if (activityFormBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FocusChangeHandler focusChangeHandler2 = new FocusChangeHandler(this, 1);
        activityFormBinding4.fourthEditText.setOnFocusChangeListener(focusChangeHandler2);
        ActivityFormBinding activityFormBinding5 = this.binding;
        if (activityFormBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FocusHandler focusHandler3 = new FocusHandler(this, 3);
        activityFormBinding5.fifthEditText.setOnFocusChangeListener(focusHandler3);
        ActivityFormBinding activityFormBinding6 = this.binding;
        if (activityFormBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FocusHandler focusHandler4 = new FocusHandler(this, 0);
        activityFormBinding6.sixthEditText.setOnFocusChangeListener(focusHandler4);
        ActivityFormBinding activityFormBinding7 = this.binding;
        if (activityFormBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (activityFormBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (activityFormBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (activityFormBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (activityFormBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (activityFormBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The array lists the fields first to sixth, the same order as in the layout.
        EditText[] editTexts = new EditText[6];
        EditText inputAuthCode6 = activityFormBinding7.sixthEditText;
        editTexts[0] = activityFormBinding7.firstEditText;
        editTexts[1] = activityFormBinding7.secondEditText;
        editTexts[2] = activityFormBinding7.thirdEditText;
        editTexts[3] = activityFormBinding7.fourthEditText;
        editTexts[4] = activityFormBinding7.fifthEditText;
        editTexts[5] = inputAuthCode6;
        // every code digit field shares the same key handling
        for (Iterator it = ((Iterable) ArraysKt.asList(editTexts)).iterator(); it.hasNext();) {
            EditText editText = (EditText) it.next();
            // A fresh FragmentKeyListener(this, 0) is created for each field, so no listener
            // instance is shared between fields.
            editText.setOnKeyListener(new FragmentKeyListener(this, 0));
        }
        ActivityFormBinding activityFormBinding8 = this.binding;
        if (activityFormBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // secondLayout and firstTextView both use ButtonClickHandler, with arguments 0 and 1,
        // while actionButton uses ClickHandler(this, 8).
        ButtonClickHandler buttonClickHandler = new ButtonClickHandler(this, 0);
        activityFormBinding8.secondLayout.setOnClickListener(buttonClickHandler);
        ActivityFormBinding activityFormBinding9 = this.binding;
        if (activityFormBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ClickHandler clickHandler = new ClickHandler(this, 8);
        activityFormBinding9.actionButton.setOnClickListener(clickHandler);
        ActivityFormBinding activityFormBinding10 = this.binding;
        if (activityFormBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ButtonClickHandler buttonClickHandler2 = new ButtonClickHandler(this, 1);
        activityFormBinding10.firstTextView.setOnClickListener(buttonClickHandler2);
    }

    /**
     * The first call builds the view model through the activity-scoped producers and needs the
     * fragment to be attached; later calls return the same instance.
     */
    public final InputAuthCodeViewModel getViewModel() {
        return (InputAuthCodeViewModel) this.viewModel$delegate.getValue();
    }
}
