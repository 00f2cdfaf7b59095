/*
 * Drives the content of the cardless-use setting screen. On every resume it builds a setting-info
 * request. Six collectors started in onCreate react to the view model's response flows: they
 * dismiss the progress indicator, update the LiveData the layout binds to, save returned access
 * tokens, show dialogs or start the next activity. The view model is taken from the hosting
 * activity's ViewModelStore, so it is shared with CardlessUseSettingActivity, whose registKind is
 * read when moving on to auth code input. onCreate must run before onResume so that
 * viewModel.common is set and the collectors are listening; onCreateView binds the layout and
 * onViewCreated attaches the three button listeners.
 */
package jp.co.velsalio.tcarapps.cardlessUse.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeActivity;
import jp.co.velsalio.tcarapps.cardlessUse.settingComp.CardlessUseSettingCompActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.GetSettingInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.GetSettingInfoOutDto;

import unnamed.AuthCodeIssueClickListener;
import unnamed.CardlessInfoLinkListener;
import unnamed.ApiRequest;
import unnamed.BaseFragmentBinding;
import unnamed.CardlessUseSettingViewModel;
import unnamed.ClickHandler;
import unnamed.DialogClickHandler;
import unnamed.ErrorCallbackHandler;
import unnamed.ErrorDialogs;
import unnamed.DeferredAction;
import unnamed.RegistKind;
import unnamed.FinishActivityDialogListener;
import unnamed.ReservationPrefs;
import unnamed.ResponseState;
import unnamed.SettingInfoCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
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

public final class CardlessUseSettingFragment extends CommonBaseFragment {
    /**
     * Assigned in onCreateView. Every read checks it and throws
     * UninitializedPropertyAccessException while it is null, so it must not be used before the
     * view is created.
     */
    public BaseFragmentBinding binding;
    /**
     * Set back to false by the four collectors that handle auth code and registration responses,
     * once their response arrives.
     */
    public boolean processing;
    public final Lazy viewModelLazy;
    /**
     * The success collectors cast its value to CardlessUseSettingActivity, so this fragment must
     * be hosted by that activity.
     */
    public final Lazy activityLazy;

    /**
     * The three producers call requireActivity(), which throws IllegalStateException when the
     * fragment is detached. They run only when the view model is first requested, so constructing
     * the fragment before it is attached is fine.
     */
    public CardlessUseSettingFragment() {
        final class ActivityStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
            public ActivityStoreProducer() {
                super(0);
            }

            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = CardlessUseSettingFragment.this.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }
        final class ActivityExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
            public ActivityExtrasProducer() {
                super(0);
            }

            @Override
            public final CreationExtras invoke() {
                CreationExtras defaultViewModelCreationExtras = CardlessUseSettingFragment.this.requireActivity()
                        .getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        }
        final class ActivityFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            public ActivityFactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = CardlessUseSettingFragment.this.requireActivity()
                        .getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
        // Keyed by the activity's store and the view model class, so this resolves to the same
        // instance that the activity's viewModel field yields.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CardlessUseSettingViewModel.class),
                new ActivityStoreProducer(), new ActivityExtrasProducer(), new ActivityFactoryProducer());
        activityLazy = LazyKt.lazy(new DeferredAction(this, 11));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CardlessUseSettingViewModel viewModel = getViewModel();
        // The shared view model needs these prefs before any collector or onResume reaches
        // viewModel.getCommon(), so this assignment comes before the flows are collected.
        ReservationPrefs prefs = getCommon();
        viewModel.getClass();
        viewModel.common = prefs;
        // Each StateFlow below is collected with onEach and launchIn in lifecycleScope, which
        // cancels the collection when the fragment is destroyed. A StateFlow hands its current
        // value to a new collector at once, so each handler skips values with a null outDto or an
        // empty errorCd.
        StateFlow authCodeState = getViewModel().authCodeState;
        // Handles setting-info responses. It first decides whether to remove a stale local
        // registration or try the unavailable dialog. It then maps the server's cardless setting
        // code to the status text and to the flags that pick which button applies.
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment$onCreate$1", f = "CardlessUseSettingFragment.kt", l = {}, m = "invokeSuspend")
        final class AuthCodeStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object response;

            public AuthCodeStateCollector(Continuation<? super AuthCodeStateCollector> completion) {
                super(2, (Continuation) completion);
            }

            // Each emission gets a new collector holding the emitted value in response. invoke
            // creates it and runs the body straight away, since the body never suspends.
            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                AuthCodeStateCollector collector = new AuthCodeStateCollector((Continuation) completion);
                collector.response = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((AuthCodeStateCollector) (Object) create((ResponseState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ResponseState state = (ResponseState) this.response;
                CardlessUseSettingFragment fragment = CardlessUseSettingFragment.this;
                // Closes the progress indicator shown by onResume, even when outDto is null.
                fragment.dismissProgress();
                Object outDto = state.outDto;
                if (outDto != null) {
                    GetSettingInfoOutDto dto = (GetSettingInfoOutDto) outDto;
                    String cardlessSettingKbn = dto.getCardlessSettingKbn();
                    TcpAppsDef.CardlessSettingKbn kbn = TcpAppsDef.CardlessSettingKbn.Unregister;
                    // Takes the dialog path unless the code is Unregister, RegisteredAnotherDevice
                    // or RegisteredAnotherUser while this device still holds a registration. For
                    // example, code Registered reaches showUnregisterUnavailableDialog, which
                    // shows nothing because it only reacts to Unregister. Unregister with no local
                    // registration also goes there. RegisteredAnotherUser with a local
                    // registration goes to the else branch.
                    if (!Intrinsics.areEqual(cardlessSettingKbn, kbn.code()) && !Intrinsics.areEqual(dto.getCardlessSettingKbn(),
                            TcpAppsDef.CardlessSettingKbn.RegisteredAnotherDevice.code())
                            && !Intrinsics.areEqual(dto.getCardlessSettingKbn(),
                            TcpAppsDef.CardlessSettingKbn.RegisteredAnotherUser.code()) || !fragment.getCommon().isCardlessRegistered()) {
                        fragment.showUnregisterUnavailableDialog(dto);
                    } else {
                        // サーバ側で未登録なのに端末に登録情報が残っている場合は削除して通知する
                        fragment.getCommon().removeCardlessRegistration();
                        // Not cancelable, so the notice stays until the positive button is
                        // pressed; that button's DialogClickHandler receives the dto.
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                        builder.setMessage(fragment.getString(R.string.cardless_registration_removed));
                        builder.setPositiveButton(fragment.getString(R.string.dialog_button_positive), new DialogClickHandler(0, fragment, dto));
                        builder.setCancelable(false);
                        builder.show();
                    }
                    // On every response isLoading becomes TRUE, isDone mirrors the reservation
                    // flag, and passText and the four status flags are reset. At most one flag is
                    // then turned on below. A code matching no case leaves all flags false and
                    // passText empty.
                    CardlessUseSettingViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    MutableLiveData<Boolean> isLoading = viewModel.isLoading;
                    Boolean on = Boolean.TRUE;
                    isLoading.setValue(on);
                    viewModel.isDone.setValue(dto.isUsingReservationFlg());
                    MutableLiveData<String> passText = viewModel.passText;
                    passText.setValue("");
                    MutableLiveData<Boolean> isAuthCodeIssued = viewModel.isAuthCodeIssued;
                    Boolean off = Boolean.FALSE;
                    isAuthCodeIssued.setValue(off);
                    MutableLiveData<Boolean> isBiometricEnabled = viewModel.isBiometricEnabled;
                    isBiometricEnabled.setValue(off);
                    MutableLiveData<Boolean> isRegistering = viewModel.isRegistering;
                    isRegistering.setValue(off);
                    MutableLiveData<Boolean> isError = viewModel.isError;
                    isError.setValue(off);
                    // Unregister gives the unregistered text with isAuthCodeIssued. Registered
                    // gives the same when this device holds no registration, and the registered
                    // text with isBiometricEnabled when it does. RegisteredAnotherDevice gives the
                    // unregistered text with isRegistering, and RegisteredAnotherUser gives it
                    // with isError.
                    if (!Intrinsics.areEqual(dto.getCardlessSettingKbn(), kbn.code())) {
                        String registeredKbn = dto.getCardlessSettingKbn();
                        TcpAppsDef.CardlessSettingKbn registered = TcpAppsDef.CardlessSettingKbn.Registered;
                        // The local check only matters for Registered: the server reports a
                        // registration this device has no record of, so the screen treats it as
                        // unregistered.
                        if (!Intrinsics.areEqual(registeredKbn, registered.code()) || viewModel.getCommon().isCardlessRegistered()) {
                            if (Intrinsics.areEqual(dto.getCardlessSettingKbn(), registered.code())) {
                                passText.setValue(viewModel.getCommon().getStringRes(R.string.cardless_status_registered));
                                isBiometricEnabled.setValue(on);
                            } else if (Intrinsics.areEqual(dto.getCardlessSettingKbn(),
                                    TcpAppsDef.CardlessSettingKbn.RegisteredAnotherDevice.code())) {
                                passText.setValue(viewModel.getCommon().getStringRes(R.string.cardless_status_unregistered));
                                isRegistering.setValue(on);
                            } else if (Intrinsics.areEqual(dto.getCardlessSettingKbn(),
                                    TcpAppsDef.CardlessSettingKbn.RegisteredAnotherUser.code())) {
                                passText.setValue(viewModel.getCommon().getStringRes(R.string.cardless_status_unregistered));
                                isError.setValue(on);
                            }
                        } else {
                            passText.setValue(viewModel.getCommon().getStringRes(R.string.cardless_status_unregistered));
                            isAuthCodeIssued.setValue(on);
                        }
                    } else {
                        passText.setValue(viewModel.getCommon().getStringRes(R.string.cardless_status_unregistered));
                        isAuthCodeIssued.setValue(on);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        AuthCodeStateCollector authCodeStateCollector = new AuthCodeStateCollector(null);
        // The collector instance passed here carries no value of its own; create() builds a
        // separate one for each emitted value.
        FlowKt.launchIn(FlowKt.onEach(authCodeState, authCodeStateCollector), LifecycleOwnerKt.getLifecycleScope(this));
        StateFlow registState = getViewModel().registState;
        // Handles errors from registState. Only a non-empty errorCd leads to any action, and
        // outDto is ignored.
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment$onCreate$2", f = "CardlessUseSettingFragment.kt", l = {}, m = "invokeSuspend")
        final class RegistStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object response;

            public RegistStateCollector(Continuation<? super RegistStateCollector> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                RegistStateCollector collector = new RegistStateCollector((Continuation) completion);
                collector.response = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((RegistStateCollector) (Object) create((ResponseState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ResponseState state = (ResponseState) this.response;
                CardlessUseSettingFragment fragment = CardlessUseSettingFragment.this;
                fragment.dismissProgress();
                if (state.errorCd.length() != 0) {
                    String errorCd = state.errorCd;
                    // The hash codes only choose a branch, and each branch still compares with
                    // equals. A different code that shares a hash therefore falls through to
                    // handleErrorResponse.
                    int hashCode = errorCd.hashCode();
                    // E001 / E999 / CLIENT_E001 の場合のみエラーダイアログを表示する
                    if (hashCode != 2103244
                            ? hashCode != 2112180 ? hashCode == 2008354752 && errorCd.equals("CLIENT_E001")
                            : errorCd.equals("E999") : errorCd.equals("E001")) {
                        // ErrorCallbackHandler with kind 0 receives the dialog result. Every other
                        // code goes to the activity's generic handleErrorResponse.
                        ErrorDialogs.showErrorDialog(fragment.getActivity(), errorCd, new ErrorCallbackHandler(fragment, 0));
                    } else {
                        fragment.getCommonActivity().handleErrorResponse(errorCd);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        RegistStateCollector registStateCollector = new RegistStateCollector(null);
        FlowKt.launchIn(FlowKt.onEach(registState, registStateCollector), LifecycleOwnerKt.getLifecycleScope(this));
        StateFlow authCodeSuccessState = getViewModel().authCodeSuccessState;
        // Handles the success response to an auth code issue request. The result kind picks the
        // next step; a result kind matching none of the four cases does nothing beyond saving the
        // token.
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment$onCreate$3", f = "CardlessUseSettingFragment.kt", l = {}, m = "invokeSuspend")
        final class AuthCodeSuccessCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object response;

            public AuthCodeSuccessCollector(Continuation<? super AuthCodeSuccessCollector> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                AuthCodeSuccessCollector collector = new AuthCodeSuccessCollector((Continuation) completion);
                collector.response = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((AuthCodeSuccessCollector) (Object) create((ResponseState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ResponseState state = (ResponseState) this.response;
                CardlessUseSettingFragment fragment = CardlessUseSettingFragment.this;
                fragment.dismissProgress();
                // Cleared before outDto is checked, so it is reset even when the response carries
                // no dto.
                fragment.processing = false;
                Object outDto = state.outDto;
                if (outDto != null) {
                    CardlessUseRegistOutDto dto = (CardlessUseRegistOutDto) outDto;
                    // Saved before the result kind is examined, so error results that carry a new
                    // token still update the stored one.
                    if (dto.getAccessToken() != null) {
                        fragment.getCommon().saveAuthToken(dto.getAccessToken());
                    }
                    String resultKbn = dto.getResultKbn();
                    boolean isSuccess = Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.Success.code());
                    String noKind = null;
                    if (isSuccess) {
                        // The activity's viewModel is the same instance as this fragment's, so
                        // registKind here is the value held by the shared view model.
                        CardlessUseSettingActivity activity = (CardlessUseSettingActivity) fragment.activityLazy.getValue();
                        activity.getClass();
                        Intent intent = new Intent(activity.getApplication(), InputAuthCodeActivity.class);
                        RegistKind registKind = ((CardlessUseSettingViewModel) activity.viewModel.getValue()).registKind;
                        // If no registKind has been set, the cardlessRegistKbn extra is null.
                        intent.putExtra("cardlessRegistKbn", registKind != null ? registKind.code : noKind);
                        activity.startActivity(intent);
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.RequirePassError.code())) {
                        String errorMessage = dto.getErrorInfoDto().getErrorMessage();
                        ErrorCallbackHandler callback = new ErrorCallbackHandler(fragment, 1);
                        // For RequirePassError, the server's message and ErrorCallbackHandler with
                        // kind 1 go to checkAuthAndPrompt, with this fragment as the last
                        // argument.
                        fragment.getCommonActivity().checkAuthAndPrompt(errorMessage, callback, null, fragment);
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.CardlessRegistMismatchError.code())) {
                        // A mismatch shows a notice titled title_notice whose button goes to
                        // DialogClickHandler with the dto. The unavailable case shows the server
                        // message through the overload without a title or listener.
                        CommonBaseActivity.showAlertWithListener(fragment.getCommonActivity(), dto.getErrorInfoDto().getErrorMessage(), fragment.getString(R.string.title_notice),
                                new DialogClickHandler(dto, fragment));
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.CardlessRegistUnavailableError.code())) {
                        CommonBaseActivity.showAlertWithListener(fragment.getCommonActivity(), dto.getErrorInfoDto().getErrorMessage());
                    }
                }
                return Unit.INSTANCE;
            }
        }
        AuthCodeSuccessCollector authCodeSuccessCollector = new AuthCodeSuccessCollector(null);
        FlowKt.launchIn(FlowKt.onEach(authCodeSuccessState, authCodeSuccessCollector), LifecycleOwnerKt.getLifecycleScope(this));
        StateFlow authCodeFailState = getViewModel().authCodeFailState;
        // Failure path for auth code issue. E032 shows the fixed authCode_photo_violation_warn
        // text from resources rather than a server message; any other non-empty code goes to
        // handleErrorResponse.
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment$onCreate$4", f = "CardlessUseSettingFragment.kt", l = {}, m = "invokeSuspend")
        final class AuthCodeFailCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object response;

            public AuthCodeFailCollector(Continuation<? super AuthCodeFailCollector> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                AuthCodeFailCollector collector = new AuthCodeFailCollector((Continuation) completion);
                collector.response = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((AuthCodeFailCollector) (Object) create((ResponseState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ResponseState state = (ResponseState) this.response;
                CardlessUseSettingFragment fragment = CardlessUseSettingFragment.this;
                fragment.dismissProgress();
                fragment.processing = false;
                if (state.errorCd.length() != 0) {
                    String errorCd = state.errorCd;
                    if (Intrinsics.areEqual(errorCd, "E032")) {
                        CommonBaseActivity.showAlertWithListener(fragment.getCommonActivity(), fragment.getString(R.string.authCode_photo_violation_warn));
                    } else {
                        fragment.getCommonActivity().handleErrorResponse(errorCd);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        AuthCodeFailCollector authCodeFailCollector = new AuthCodeFailCollector(null);
        FlowKt.launchIn(FlowKt.onEach(authCodeFailState, authCodeFailCollector), LifecycleOwnerKt.getLifecycleScope(this));
        StateFlow registSuccessState = getViewModel().registSuccessState;
        // Handles the success response to a registration request. Only the Success,
        // RequirePassError and CardlessRegistMismatchError result kinds lead to further action;
        // any other kind only saves the token.
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment$onCreate$5", f = "CardlessUseSettingFragment.kt", l = {}, m = "invokeSuspend")
        final class RegistSuccessCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object response;

            public RegistSuccessCollector(Continuation<? super RegistSuccessCollector> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                RegistSuccessCollector collector = new RegistSuccessCollector((Continuation) completion);
                collector.response = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((RegistSuccessCollector) (Object) create((ResponseState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ResponseState state = (ResponseState) this.response;
                CardlessUseSettingFragment fragment = CardlessUseSettingFragment.this;
                fragment.dismissProgress();
                fragment.processing = false;
                Object outDto = state.outDto;
                if (outDto != null) {
                    CardlessUseRegistOutDto dto = (CardlessUseRegistOutDto) outDto;
                    if (dto.getAccessToken() != null) {
                        fragment.getCommon().saveAuthToken(dto.getAccessToken());
                    }
                    String resultKbn = dto.getResultKbn();
                    if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.Success.code())) {
                        // The local registration is removed before the completion screen starts,
                        // so the next setting-info response compares against a device with no
                        // registration.
                        fragment.getCommon().removeCardlessRegistration();
                        CardlessUseSettingActivity activity = (CardlessUseSettingActivity) fragment.activityLazy.getValue();
                        activity.getClass();
                        Intent intent = new Intent(activity.getApplication(), CardlessUseSettingCompActivity.class);
                        RegistKind registKind = RegistKind.Register;
                        // The completion activity receives the fixed string "3" as
                        // cardlessRegistKbn.
                        intent.putExtra("cardlessRegistKbn", "3");
                        activity.startActivity(intent);
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.RequirePassError.code())) {
                        String errorMessage = dto.getErrorInfoDto().getErrorMessage();
                        ErrorCallbackHandler callback = new ErrorCallbackHandler(fragment, 2);
                        // Same prompt as the auth code path, but ErrorCallbackHandler with kind 2
                        // receives the result.
                        fragment.getCommonActivity().checkAuthAndPrompt(errorMessage, callback, null, fragment);
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.CardlessRegistMismatchError.code())) {
                        // The mismatch notice's button goes to FinishActivityDialogListener rather
                        // than DialogClickHandler.
                        CommonBaseActivity.showAlertWithListener(fragment.getCommonActivity(), dto.getErrorInfoDto().getErrorMessage(), fragment.getString(R.string.title_notice),
                                new FinishActivityDialogListener(fragment));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        RegistSuccessCollector registSuccessCollector = new RegistSuccessCollector(null);
        FlowKt.launchIn(FlowKt.onEach(registSuccessState, registSuccessCollector), LifecycleOwnerKt.getLifecycleScope(this));
        StateFlow registFailState = getViewModel().registFailState;
        // Any non-empty error code goes straight to handleErrorResponse; no code gets special
        // handling here.
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment$onCreate$6", f = "CardlessUseSettingFragment.kt", l = {}, m = "invokeSuspend")
        final class RegistFailCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object response;

            public RegistFailCollector(Continuation<? super RegistFailCollector> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                RegistFailCollector collector = new RegistFailCollector((Continuation) completion);
                collector.response = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((RegistFailCollector) (Object) create((ResponseState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ResponseState state = (ResponseState) this.response;
                CardlessUseSettingFragment fragment = CardlessUseSettingFragment.this;
                fragment.dismissProgress();
                fragment.processing = false;
                if (state.errorCd.length() != 0) {
                    fragment.getCommonActivity().handleErrorResponse(state.errorCd);
                }
                return Unit.INSTANCE;
            }
        }
        RegistFailCollector registFailCollector = new RegistFailCollector(null);
        FlowKt.launchIn(FlowKt.onEach(registFailState, registFailCollector), LifecycleOwnerKt.getLifecycleScope(this));
    }

    /**
     * Inflates fragment_cardless_use_setting without attaching it to group; the returned root is
     * what the fragment shows. The fragment, the view model and the activity are set as binding
     * variables. The view lifecycle owner lets bound LiveData refresh the views only while this
     * view exists. The null checks after the assignment only fail if inflate returned null.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        BaseFragmentBinding fragmentBinding = (BaseFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_cardless_use_setting, group, false);
        binding = fragmentBinding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentBinding.setFragment(this);
        BaseFragmentBinding bindingForViewModel = binding;
        if (bindingForViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The layout reads the status flags and passText from this view model, so the setting-info
        // collector's updates show up without direct view access.
        bindingForViewModel.setViewModel(getViewModel());
        BaseFragmentBinding bindingForActivity = binding;
        if (bindingForActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindingForActivity.setActivity(getCommonActivity());
        ViewDataBinding bindingForOwner = binding;
        if (bindingForOwner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindingForOwner.setLifecycleOwner(getViewLifecycleOwner());
        ViewDataBinding bindingForRoot = binding;
        if (bindingForRoot == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = bindingForRoot.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Runs on every resume, including a return from the auth code or completion screens, so the
     * status is requested again each time. The request carries the device's smartphone id and
     * current access token, and SettingInfoCallback receives both the view model and the request.
     * The progress shown here is closed by whichever collector handles the next response.
     */
    @Override
    public final void onResume() {
        super.onResume();
        CommonBaseFragment.showProgress(this);
        CardlessUseSettingViewModel viewModel = getViewModel();
        viewModel.getClass();
        GetSettingInfoInDto getSettingInfoInDto = new GetSettingInfoInDto();
        getSettingInfoInDto.setSmartPhoneId(viewModel.getCommon().getSmartPhoneId());
        getSettingInfoInDto.setAccessToken(viewModel.getCommon().getAuthToken());
        ApiRequest apiRequest = new ApiRequest(getSettingInfoInDto, 7);
        apiRequest.setCallback(new SettingInfoCallback(viewModel, apiRequest));
    }

    /**
     * Runs after onCreateView, so binding is set. The primary button gets an
     * AuthCodeIssueClickListener for RegistKind.Change and the third button one for
     * RegistKind.Register. The secondary button goes to ClickHandler with 5.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        BaseFragmentBinding bindingForFirst = binding;
        if (bindingForFirst == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AuthCodeIssueClickListener firstListener = new AuthCodeIssueClickListener(this, RegistKind.Change);
        bindingForFirst.primaryButton.setOnClickListener(firstListener);
        BaseFragmentBinding bindingForSecond = binding;
        if (bindingForSecond == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ClickHandler secondListener = new ClickHandler(this, 5);
        bindingForSecond.secondaryButton.setOnClickListener(secondListener);
        BaseFragmentBinding bindingForThird = binding;
        if (bindingForThird == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AuthCodeIssueClickListener thirdListener = new AuthCodeIssueClickListener(this, RegistKind.Register);
        bindingForThird.thirdButton.setOnClickListener(thirdListener);
    }

    /**
     * Shows nothing unless the server both flags registration as unavailable and reports
     * Unregister. The dialog cannot be cancelled: its positive button goes to
     * CardlessInfoLinkListener and its negative one, labelled with dialog_button_positive, to
     * FinishActivityDialogListener.
     */
    public final void showUnregisterUnavailableDialog(GetSettingInfoOutDto getSettingInfoOutDto) {
        if (getSettingInfoOutDto.isCardlessRegisterUnavailableFlg()
                && Intrinsics.areEqual(getSettingInfoOutDto.getCardlessSettingKbn(), TcpAppsDef.CardlessSettingKbn.Unregister.code())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.cardless_unavailable_title));
            builder.setMessage(getString(R.string.cardless_unregister_unavailable));
            builder.setPositiveButton(getString(R.string.cardless_unavailable_open), new CardlessInfoLinkListener(this));
            builder.setNegativeButton(R.string.dialog_button_positive, new FinishActivityDialogListener(this));
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Returns the activity-scoped instance and creates it on the first call; the fragment must be
     * attached at that point.
     */
    public final CardlessUseSettingViewModel getViewModel() {
        return (CardlessUseSettingViewModel) viewModelLazy.getValue();
    }
}
