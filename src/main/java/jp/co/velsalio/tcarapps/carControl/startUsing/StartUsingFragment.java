/*
 * Drives the start-of-use request screen and reacts to its outcome. It shares StartUsingViewModel
 * with the host activity and binds it to fragment_start_using. In onCreate it collects two
 * StateFlows, a result flow and an error flow, in the fragment's lifecycle scope. Each emission
 * closes the progress indicator and clears loading. A result is then routed by its result code and
 * drive status to finishing the activity, an alert, or an authentication prompt. A non-empty error
 * code goes to the activity's shared error handler. onCreateView must run before onViewCreated,
 * because the click listener is attached to the binding that onCreateView stores.
 */
package jp.co.velsalio.tcarapps.carControl.startUsing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ErrorInfoDto;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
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

import unnamed.ClickHandler;
import unnamed.FragmentStartUsingBinding;
import unnamed.ResponseState;
import unnamed.StartUsingCallback;
import unnamed.StartUsingViewModel;

public final class StartUsingFragment extends CommonBaseFragment {

    /**
     * Set in onCreateView. onViewCreated throws UninitializedPropertyAccessException if it is
     * still null.
     */
    public FragmentStartUsingBinding binding;
    /**
     * Both observers in onCreate set this to false whenever a response or an error arrives.
     */
    public boolean loading;
    public final Lazy viewModelLazy;

    public StartUsingFragment() {
        final class ActivityStoreProvider extends Lambda implements Function0 {
            public ActivityStoreProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                ViewModelStore viewModelStore = StartUsingFragment.this.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }

        final class ActivityExtrasProvider extends Lambda implements Function0 {
            public ActivityExtrasProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                CreationExtras defaultViewModelCreationExtras = StartUsingFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        }

        final class ActivityFactoryProvider extends Lambda implements Function0 {
            public ActivityFactoryProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = StartUsingFragment.this.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
        // The view model is shared with the hosting activity
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StartUsingViewModel.class), new ActivityStoreProvider(), new ActivityExtrasProvider(), new ActivityFactoryProvider());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StartUsingViewModel viewModel = getViewModel();
        // StateFlow hands its current value to each new collector. The observer below therefore
        // also runs once, on the value held when collection starts.
        StateFlow<ResponseState> resultStateFlow = viewModel.resultStateFlow;
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.carControl.startUsing.StartUsingFragment$onCreate$1", f = "StartUsingFragment.kt", l = {}, m = "invokeSuspend")
        final class ResultObserver extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object scope;

            public ResultObserver(Continuation<? super ResultObserver> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
                ResultObserver resultObserver = new ResultObserver((Continuation) continuation);
                resultObserver.scope = receiver;
                return (Continuation<Unit>) (Continuation) resultObserver;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((ResultObserver) (Object) create((ResponseState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object receiver) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(receiver);
                ResponseState responseState = (ResponseState) this.scope;
                StartUsingFragment startUsingFragment = StartUsingFragment.this;
                // Progress is dismissed and loading cleared before branching, so this happens for
                // every emission, including ones whose outDto is null or whose result code matches
                // no branch.
                startUsingFragment.dismissProgress();
                startUsingFragment.loading = false;
                Object outDto = responseState.outDto;
                // A null outDto ends handling here, after the progress has already been dismissed.
                if (outDto != null) {
                    CardlessUseOutDto cardlessUseOutDto = (CardlessUseOutDto) outDto;
                    String resultKbn = cardlessUseOutDto.getResultKbn();
                    if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.Success.code())) {
                        // A successful call whose drive status is INUSING, FIRSTRETURN or
                        // SECONDRETURN goes to the else branch and finishes the host activity. Any
                        // other status shows an alert and keeps the screen open.
                        if (!Intrinsics.areEqual(cardlessUseOutDto.getDriveStatus(), CardlessUseOutDto.DriveStatus.INUSING.code()) && !Intrinsics.areEqual(cardlessUseOutDto.getDriveStatus(), CardlessUseOutDto.DriveStatus.FIRSTRETURN.code()) && !Intrinsics.areEqual(cardlessUseOutDto.getDriveStatus(), CardlessUseOutDto.DriveStatus.SECONDRETURN.code())) {
                            // With the terminal error flag set, the server's error message is
                            // shown under the notice title with callback 0. Otherwise the fixed
                            // message m00085 is shown with no listener.
                            if (cardlessUseOutDto.isTermErrorFlg()) {
                                CommonBaseActivity.showAlertWithListener(startUsingFragment.getCommonActivity(), cardlessUseOutDto.getErrorInfoDto().getErrorMessage(), startUsingFragment.getCommonActivity().getString(R.string.title_notice), new StartUsingCallback(startUsingFragment, 0));
                            } else {
                                CommonBaseActivity.showAlertWithListener(startUsingFragment.getCommonActivity(), startUsingFragment.getString(R.string.m00085));
                            }
                        } else {
                            startUsingFragment.requireActivity().finish();
                        }
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.RequirePassError.code())) {
                        String errorMessage = cardlessUseOutDto.getErrorInfoDto().getErrorMessage();
                        StartUsingCallback helpSettingsResultCallback = new StartUsingCallback(startUsingFragment, 16);
                        CommonBaseActivity o = startUsingFragment.getCommonActivity();
                        // Passes the server's error message and callback 16 to the activity's
                        // checkAuthAndPrompt, along with this fragment. Nothing else is done here.
                        o.checkAuthAndPrompt(errorMessage, helpSettingsResultCallback, null, startUsingFragment);
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.CardlessRetryAvailableError.code())) {
                        ErrorInfoDto errorInfoDto = cardlessUseOutDto.getErrorInfoDto();
                        // errorInfoDto may be null on this path, so the code is read null-safely.
                        // Only the E002 code takes the first branch.
                        if (Intrinsics.areEqual(errorInfoDto != null ? errorInfoDto.getErrorCd() : null, TcpAppsDef.ErrCdApps.E002.code())) {
                            String string = startUsingFragment.getString(R.string.m00059);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            // The server message is shown with the string m00059 passed where the
                            // other calls pass a title.
                            CommonBaseActivity.showAlertWithListener(startUsingFragment.getCommonActivity(), cardlessUseOutDto.getErrorInfoDto().getErrorMessage(), string);
                        } else {
                            // For codes other than E002, the message is passed even when
                            // errorInfoDto is null, in which case it is null.
                            CommonBaseActivity.showAlertWithListener(startUsingFragment.getCommonActivity(), errorInfoDto != null ? errorInfoDto.getErrorMessage() : null);
                        }
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.CardlessRetryUnAvailableError.code())) {
                        // Shows the server's error message under the notice title. Dismissing it
                        // goes through callback 1, a different callback from the success-path
                        // terminal error.
                        CommonBaseActivity.showAlertWithListener(startUsingFragment.getCommonActivity(), cardlessUseOutDto.getErrorInfoDto().getErrorMessage(), startUsingFragment.getCommonActivity().getString(R.string.title_notice), new StartUsingCallback(startUsingFragment, 1));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // launchIn ties collection to the fragment's lifecycleScope. It stops when that lifecycle
        // is destroyed, not when the view is.
        FlowKt.launchIn(FlowKt.onEach(resultStateFlow, new ResultObserver(null)), LifecycleOwnerKt.getLifecycleScope(this));
        StartUsingViewModel viewModel2 = getViewModel();
        StateFlow<ResponseState> errorStateFlow = viewModel2.errorStateFlow;
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.carControl.startUsing.StartUsingFragment$onCreate$2", f = "StartUsingFragment.kt", l = {}, m = "invokeSuspend")
        final class MessageObserver extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object scope;

            public MessageObserver(Continuation<? super MessageObserver> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
                MessageObserver messageObserver = new MessageObserver((Continuation) continuation);
                messageObserver.scope = receiver;
                return (Continuation<Unit>) (Continuation) messageObserver;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((MessageObserver) (Object) create((ResponseState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object receiver) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(receiver);
                ResponseState responseState = (ResponseState) this.scope;
                StartUsingFragment startUsingFragment = StartUsingFragment.this;
                startUsingFragment.dismissProgress();
                startUsingFragment.loading = false;
                // An empty errorCd means no error. Only a non-empty code is sent to
                // handleErrorResponse, but progress is dismissed in both cases.
                if (responseState.errorCd.length() != 0) {
                    startUsingFragment.getCommonActivity().handleErrorResponse(responseState.errorCd);
                }
                return Unit.INSTANCE;
            }
        }
        FlowKt.launchIn(FlowKt.onEach(errorStateFlow, new MessageObserver(null)), LifecycleOwnerKt.getLifecycleScope(this));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentStartUsingBinding fragmentStartUsingBinding = (FragmentStartUsingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_start_using, viewGroup, false);
        this.binding = fragmentStartUsingBinding;
        if (fragmentStartUsingBinding != null) {
            fragmentStartUsingBinding.setViewModel(getViewModel());
            CommonBaseActivity o = getCommonActivity();
            FragmentStartUsingBinding fragmentStartUsingBinding2 = this.binding;
            if (fragmentStartUsingBinding2 != null) {
                fragmentStartUsingBinding2.setActivity(o);
                FragmentStartUsingBinding fragmentStartUsingBinding3 = this.binding;
                if (fragmentStartUsingBinding3 != null) {
                    // Using the view's lifecycle owner makes bound LiveData stop updating the
                    // layout once the view is destroyed, even while the fragment lives on.
                    fragmentStartUsingBinding3.setLifecycleOwner(getViewLifecycleOwner());
                    FragmentStartUsingBinding fragmentStartUsingBinding4 = this.binding;
                    if (fragmentStartUsingBinding4 != null) {
                        View root = fragmentStartUsingBinding4.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                    // Each later read of binding repeats the null check. If inflate returned null,
                    // every path ends in this exception naming "binding".
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Asks the helper for the current location again on every resume, not only the first time.
        getHelper().requestCurrentLocation();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentStartUsingBinding fragmentStartUsingBinding = this.binding;
        if (fragmentStartUsingBinding != null) {
            // Attaches the action button's click handler, variant 17, to the binding stored by
            // onCreateView.
            fragmentStartUsingBinding.actionButton.setOnClickListener(new ClickHandler(this, 17));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Reads the activity-scoped view model. It must be called only while the fragment is attached.
     */
    public final StartUsingViewModel getViewModel() {
        return (StartUsingViewModel) this.viewModelLazy.getValue();
    }
}
