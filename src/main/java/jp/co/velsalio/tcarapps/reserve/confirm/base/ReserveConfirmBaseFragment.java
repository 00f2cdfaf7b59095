/*
 * Runs the reservation confirmation screen. onCreate subscribes six handlers to view-model flows
 * in the fragment's lifecycle scope. Each handler hides the progress indicator, clears the loading
 * flag and then reacts to one kind of response: confirm info, fee calculation, reservation result
 * or error codes. onViewCreated starts the confirm-info request when the view model has nothing
 * cached; otherwise it only replays the exempt-NOC notice. The loading flag keeps the confirm-info
 * and reserve requests from being started while one is outstanding. runNextPendingCallback drains
 * the view model's queue of pending confirmation actions one per call, then reserves.
 */
package jp.co.velsalio.tcarapps.reserve.confirm.base;

import jp.co.velsalio.tcarapps.R;
import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.common.util.CollectionUtils;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcarapps.reserve.complete.ReserveCompleteActivity;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.ErrorInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto;

import unnamed.ReserveActionClickListener;
import unnamed.ApiCall;
import unnamed.BaseReserveViewModel;
import unnamed.BundleUtils;
import unnamed.DeferredAction;
import unnamed.ExemptNocDialogBinding;
import unnamed.FragmentReserveConfirmBinding;
import unnamed.MultiCallback;
import unnamed.ReserveConfirmCallback2;
import unnamed.ReserveConfirmDialogListener;
import unnamed.ReserveDialogClickListener;
import unnamed.ReserveOutCallback;
import unnamed.ResponseState;
import unnamed.ConfirmScrollRunnable;

/**
 * 予約確認画面ベースフラグメント
 */
public abstract class ReserveConfirmBaseFragment extends CommonBaseFragment {

    /**
     * 予約確認画面ベースアクティビティ
     */
    public final Lazy activity$delegate = LazyKt.lazy(new DeferredAction(this, 23));

    /**
     * データバインディング
     */
    public FragmentReserveConfirmBinding binding;

    /**
     * 処理が実行中かどうか
     */
    public boolean loading = false;

    /**
     * 入力項目のEditTextを保持するList
     */
    public List<? extends View> inputViewList;

    /**
     * {@inheritDoc}.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // The flow subscriptions below are set up after super.onCreate, and before the Bundle
        // restore, so they exist before any request can be started from onViewCreated.
        super.onCreate(savedInstanceState);

        // Handles each ResponseState emitted by confirmFlow. create binds a fresh instance to the
        // emitted value, and invokeSuspend runs the body once without ever suspending, so the
        // coroutine-suspended marker it loads is never returned.
        final class ConfirmInfoObserver extends SuspendLambda implements Function2<Object, Object, Object> {

            public Object response;

            public ConfirmInfoObserver(Continuation<? super ConfirmInfoObserver> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object input, Continuation<?> continuation) {
                ConfirmInfoObserver confirmInfoObserver = new ConfirmInfoObserver((Continuation) continuation);
                // Stored per instance, so every emission is processed by its own object with its
                // own response.
                confirmInfoObserver.response = input;
                return (Continuation<Unit>) (Continuation) confirmInfoObserver;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                // The element is cast to ResponseState here, so a flow emitting anything else
                // fails with ClassCastException before the body runs.
                return ((ConfirmInfoObserver) (Object) create((ResponseState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the continuation was resumed with a failure; on a normal start the
                // input is Unit and this does nothing.
                ResultKt.throwOnFailure(result);
                ResponseState responseState = (ResponseState) this.response;
                ReserveConfirmBaseFragment fragment = ReserveConfirmBaseFragment.this;
                // Progress is dismissed and loading cleared before the payload is inspected, so
                // even a response with a null outDto lets the next request start.
                fragment.dismissProgress();
                fragment.loading = false;
                Object objOfResponse = responseState.outDto;
                // A null outDto ends the handler with nothing shown to the user.
                if (objOfResponse != null) {
                    ReserveConfirmInfoOutDto reserveConfirmInfoOutDto = (ReserveConfirmInfoOutDto) objOfResponse;
                    // On a success result, pending dialog messages are cleared, the data is
                    // applied to the view model and only then is the exempt-NOC notice considered.
                    if (Intrinsics.areEqual(reserveConfirmInfoOutDto.getResultKbn(), TcpAppsDef.ResultKbn.Success.code())) {
                        fragment.getViewModel().confirmDialogMessages.setValue(null);
                        fragment.getViewModel().applyConfirmInfo(reserveConfirmInfoOutDto);
                        fragment.showExemptNocDialog(reserveConfirmInfoOutDto);
                    } else {
                        // For any other result kind the error info goes to the host activity;
                        // checkNotNullExpressionValue throws NullPointerException if the response
                        // carries no ErrorInfoDto.
                        ReserveConfirmBaseActivity confirmActivity = (ReserveConfirmBaseActivity) fragment.activity$delegate.getValue();
                        ErrorInfoDto errorInfoDto = reserveConfirmInfoOutDto.getErrorInfoDto();
                        Intrinsics.checkNotNullExpressionValue(errorInfoDto, "getErrorInfoDto(...)");
                        confirmActivity.showError(errorInfoDto);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // onEach plus launchIn collects the flow in the fragment's lifecycleScope, so collection
        // stops when the fragment is destroyed and is started again only by a new onCreate.
        FlowKt.launchIn(FlowKt.onEach(this.getViewModel().confirmFlow, new ConfirmInfoObserver(null)), LifecycleOwnerKt.getLifecycleScope(this));

        // Handles reserveFlow and reads only errorCd, never outDto.
        final class ConfirmErrorObserver extends SuspendLambda implements Function2<Object, Object, Object> {

            public Object response;

            public ConfirmErrorObserver(Continuation<? super ConfirmErrorObserver> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object input, Continuation<?> continuation) {
                ConfirmErrorObserver confirmErrorObserver = new ConfirmErrorObserver((Continuation) continuation);
                confirmErrorObserver.response = input;
                return (Continuation<Unit>) (Continuation) confirmErrorObserver;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((ConfirmErrorObserver) (Object) create((ResponseState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ResponseState responseState = (ResponseState) this.response;
                ReserveConfirmBaseFragment fragment = ReserveConfirmBaseFragment.this;
                fragment.dismissProgress();
                fragment.loading = false;
                String str = responseState.errorCd;
                // E001, E021, E022 and CLIENT_E002 fall through to the break and then to the
                // generic OK dialog below; CLIENT_E001 shows a retry or cancel dialog instead; any
                // other code is passed to handleErrorResponse. For example, "E022" reaches the
                // break and shows the default error dialog.
                switch (str) {
                    case "E001":
                    case "E021":
                    case "E022":
                    case "CLIENT_E002":
                        break;
                    case "CLIENT_E001":
                        fragment.getCommonActivity().showTwoButtonDialog(fragment.getString(R.string.dialog_title_error_io), fragment.getString(R.string.dialog_message_error_io), fragment.getString(R.string.dialog_button_retry), new ReserveConfirmDialogListener(fragment, 0), fragment.getString(R.string.dialog_button_cancel), new ReserveDialogClickListener(fragment, 3));
                        return Unit.INSTANCE;
                    default:
                        fragment.getCommonActivity().handleErrorResponse(responseState.errorCd);
                        return Unit.INSTANCE;
                }
                // Reached only through the break above, that is, only for the four grouped codes.
                fragment.getCommonActivity().showSimpleDialog(fragment.getString(R.string.dialog_title_error_default), fragment.getString(R.string.dialog_message_error_default), fragment.getString(R.string.dialog_button_ok), new ReserveConfirmDialogListener(fragment, 5));
                return Unit.INSTANCE;
            }
        }
        FlowKt.launchIn(FlowKt.onEach(this.getViewModel().reserveFlow, new ConfirmErrorObserver(null)), LifecycleOwnerKt.getLifecycleScope(this));

        // Handles planPackFlow, whose payload is a FeeCalculationResultOutDto.
        final class FeeCalculationObserver extends SuspendLambda implements Function2<Object, Object, Object> {

            public Object response;

            public FeeCalculationObserver(Continuation<? super FeeCalculationObserver> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object input, Continuation<?> continuation) {
                FeeCalculationObserver feeCalculationObserver = new FeeCalculationObserver((Continuation) continuation);
                feeCalculationObserver.response = input;
                return (Continuation<Unit>) (Continuation) feeCalculationObserver;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((FeeCalculationObserver) (Object) create((ResponseState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ResponseState responseState = (ResponseState) this.response;
                ReserveConfirmBaseFragment fragment = ReserveConfirmBaseFragment.this;
                fragment.dismissProgress();
                fragment.loading = false;
                Object objOfResponse = responseState.outDto;
                if (objOfResponse != null) {
                    FeeCalculationResultOutDto feeCalculationResultOutDto = (FeeCalculationResultOutDto) objOfResponse;
                    // The amount string is parsed as an int and formatted with the default
                    // locale's grouping, e.g. "12345" becomes "12,345" where the locale groups
                    // with commas; a non-numeric string or one beyond int range throws
                    // NumberFormatException.
                    fragment.getViewModel().scheduleAmount.setValue(NumberFormat.getNumberInstance().format(Integer.parseInt(feeCalculationResultOutDto.getScheduleAmount())));
                    BaseReserveViewModel viewModel = fragment.getViewModel();
                    PlanPackDto planPackDto = fragment.getViewModel().selectedPlanPackInfo;
                    // selectedPlanPackInfo must be set before a fee response arrives; otherwise
                    // this throws UninitializedPropertyAccessException.
                    if (planPackDto == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedPlanPackInfo");
                        throw null;
                    }
                    // The same plan pack is selected again after the amount has been updated.
                    viewModel.selectPlanPack(planPackDto);
                }
                return Unit.INSTANCE;
            }
        }
        FlowKt.launchIn(FlowKt.onEach(this.getViewModel().planPackFlow, new FeeCalculationObserver(null)), LifecycleOwnerKt.getLifecycleScope(this));

        // Handles ticketFlow and reads only errorCd.
        final class ReserveErrorObserver extends SuspendLambda implements Function2<Object, Object, Object> {

            public Object response;

            public ReserveErrorObserver(Continuation<? super ReserveErrorObserver> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object input, Continuation<?> continuation) {
                ReserveErrorObserver reserveErrorObserver = new ReserveErrorObserver((Continuation) continuation);
                reserveErrorObserver.response = input;
                return (Continuation<Unit>) (Continuation) reserveErrorObserver;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((ReserveErrorObserver) (Object) create((ResponseState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ResponseState responseState = (ResponseState) this.response;
                ReserveConfirmBaseFragment fragment = ReserveConfirmBaseFragment.this;
                fragment.dismissProgress();
                fragment.loading = false;
                String str = responseState.errorCd;
                // E001, E023 and E024 take the break to the generic OK dialog; every other code
                // goes to handleErrorResponse and returns early.
                switch (str) {
                    case "E001":
                    case "E023":
                    case "E024":
                        break;
                    default:
                        fragment.getCommonActivity().handleErrorResponse(responseState.errorCd);
                        return Unit.INSTANCE;
                }
                fragment.getCommonActivity().showSimpleDialog(fragment.getString(R.string.dialog_title_error_default), fragment.getString(R.string.dialog_message_error_default), fragment.getString(R.string.dialog_button_ok), new ReserveConfirmDialogListener(fragment, 7));
                return Unit.INSTANCE;
            }
        }
        FlowKt.launchIn(FlowKt.onEach(this.getViewModel().ticketFlow, new ReserveErrorObserver(null)), LifecycleOwnerKt.getLifecycleScope(this));

        // Handles exemptNocFlow, whose payload is a ReserveOutDto, and branches on its result
        // kind.
        final class ReserveResultObserver extends SuspendLambda implements Function2<Object, Object, Object> {

            public Object response;

            public ReserveResultObserver(Continuation<? super ReserveResultObserver> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object input, Continuation<?> continuation) {
                ReserveResultObserver reserveResultObserver = new ReserveResultObserver((Continuation) continuation);
                reserveResultObserver.response = input;
                return (Continuation<Unit>) (Continuation) reserveResultObserver;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((ReserveResultObserver) (Object) create((ResponseState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ResponseState responseState = (ResponseState) this.response;
                ReserveConfirmBaseFragment fragment = ReserveConfirmBaseFragment.this;
                fragment.dismissProgress();
                fragment.loading = false;
                Object objOfResponse = responseState.outDto;
                if (objOfResponse != null) {
                    ReserveOutDto reserveOutDto = (ReserveOutDto) objOfResponse;
                    // A non-empty access token is saved before the result kind is checked, so it
                    // is kept even when the result is an error.
                    if (!TextUtils.isEmpty(reserveOutDto.getAccessToken())) {
                        fragment.getCommon().saveAuthToken(reserveOutDto.getAccessToken());
                    }
                    String resultKbn = reserveOutDto.getResultKbn();
                    if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.Success.code())) {
                        // On success the stored end-date preference is removed, the map screen is
                        // started with CLEAR_TOP and SINGLE_TOP, and the completion screen is
                        // started after it, so the completion screen ends up on top.
                        fragment.getCommon().removePref("pref_common", "KEY_RESERVE_END_DATE");
                        ReserveConfirmBaseActivity confirmActivity = (ReserveConfirmBaseActivity) fragment.activity$delegate.getValue();
                        Intent intent = new Intent(confirmActivity, (Class<?>) MapBaseActivity.class);
                        // If a MapBaseActivity is already in the task, CLEAR_TOP removes the
                        // activities above it and SINGLE_TOP delivers the intent to that instance
                        // instead of creating a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        confirmActivity.startActivity(intent);
                        Intent intent2 = new Intent(confirmActivity.getApplication(), (Class<?>) ReserveCompleteActivity.class);
                        Number bookingId = reserveOutDto.getBookingId();
                        Intrinsics.checkNotNullExpressionValue(bookingId, "getBookingId(...)");
                        // getBookingId must not be null, which the check above enforces; the
                        // Number is narrowed to int with intValue.
                        intent2.putExtra("reserveNo", bookingId.intValue());
                        intent2.putExtra("corpFlg", reserveOutDto.getCorpFlg());
                        intent2.putExtra("nearestReserveFlg", reserveOutDto.isNearestReserveFlg());
                        confirmActivity.startActivity(intent2);
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.ModifiableReserveDetailError.code())) {
                        // For a modifiable detail error the single server message becomes the
                        // dialog message list, and all seven view-model flags are reset to false.
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(reserveOutDto.getErrorInfoDto().getErrorMessage());
                        fragment.getViewModel().confirmDialogMessages.setValue(arrayList);
                        String errorPointKbn = reserveOutDto.getErrorInfoDto().getErrorPointKbn();
                        Intrinsics.checkNotNullExpressionValue(errorPointKbn, "getErrorPointKbn(...)");
                        fragment.getViewModel().isConfirmLoading.setValue(Boolean.FALSE);
                        fragment.getViewModel().isReserveLoading.setValue(Boolean.FALSE);
                        fragment.getViewModel().biometricAuthFlg.setValue(Boolean.FALSE);
                        fragment.getViewModel().isDialogShown.setValue(Boolean.FALSE);
                        fragment.getViewModel().isSubmitEnabled.setValue(Boolean.FALSE);
                        fragment.getViewModel().isCancelEnabled.setValue(Boolean.FALSE);
                        fragment.getViewModel().isNextEnabled.setValue(Boolean.FALSE);
                        // Only the flag or flags matching errorPointKbn are set back to true. For
                        // example, PackETicket turns on isConfirmLoading and isReserveLoading and
                        // leaves the other five false; an unmatched code leaves all seven false.
                        if (errorPointKbn.equals(TcpAppsDef.ErrorPointKbn.Pack.code())) {
                            fragment.getViewModel().isConfirmLoading.setValue(Boolean.TRUE);
                        } else if (errorPointKbn.equals(TcpAppsDef.ErrorPointKbn.eTicket.code())) {
                            fragment.getViewModel().isReserveLoading.setValue(Boolean.TRUE);
                        } else if (errorPointKbn.equals(TcpAppsDef.ErrorPointKbn.PackETicket.code())) {
                            fragment.getViewModel().isConfirmLoading.setValue(Boolean.TRUE);
                            fragment.getViewModel().isReserveLoading.setValue(Boolean.TRUE);
                        } else if (errorPointKbn.equals(TcpAppsDef.ErrorPointKbn.AddDriver1.code())) {
                            fragment.getViewModel().biometricAuthFlg.setValue(Boolean.TRUE);
                        } else if (errorPointKbn.equals(TcpAppsDef.ErrorPointKbn.AddDriver2.code())) {
                            fragment.getViewModel().isDialogShown.setValue(Boolean.TRUE);
                        } else if (errorPointKbn.equals(TcpAppsDef.ErrorPointKbn.AddDriver3.code())) {
                            fragment.getViewModel().isSubmitEnabled.setValue(Boolean.TRUE);
                        } else if (errorPointKbn.equals(TcpAppsDef.ErrorPointKbn.AddDriver4.code())) {
                            fragment.getViewModel().isCancelEnabled.setValue(Boolean.TRUE);
                        } else if (errorPointKbn.equals(TcpAppsDef.ErrorPointKbn.AddDriver5.code())) {
                            fragment.getViewModel().isNextEnabled.setValue(Boolean.TRUE);
                        }
                        // Scrolls to y 33 after the short delay in scheduleScrollTo.
                        fragment.scheduleScrollTo(33);
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.UnModifiableReserveDetailError.code())) {
                        ReserveConfirmBaseActivity confirmActivity2 = (ReserveConfirmBaseActivity) fragment.activity$delegate.getValue();
                        ErrorInfoDto errorInfoDto = reserveOutDto.getErrorInfoDto();
                        Intrinsics.checkNotNullExpressionValue(errorInfoDto, "getErrorInfoDto(...)");
                        confirmActivity2.showError(errorInfoDto);
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.RequirePassError.code())) {
                        String errorMessage = reserveOutDto.getErrorInfoDto().getErrorMessage();
                        MultiCallback multiCallback = new MultiCallback(fragment, 14);
                        fragment.getCommonActivity().checkAuthAndPrompt(errorMessage, multiCallback, null, fragment);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        FlowKt.launchIn(FlowKt.onEach(this.getViewModel().exemptNocFlow, new ReserveResultObserver(null)), LifecycleOwnerKt.getLifecycleScope(this));

        // Handles driversFlow; only three error codes get the default dialog.
        final class ClientErrorObserver extends SuspendLambda implements Function2<Object, Object, Object> {

            public Object response;

            public ClientErrorObserver(Continuation<? super ClientErrorObserver> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object input, Continuation<?> continuation) {
                ClientErrorObserver clientErrorObserver = new ClientErrorObserver((Continuation) continuation);
                clientErrorObserver.response = input;
                return (Continuation<Unit>) (Continuation) clientErrorObserver;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((ClientErrorObserver) (Object) create((ResponseState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ResponseState responseState = (ResponseState) this.response;
                ReserveConfirmBaseFragment fragment = ReserveConfirmBaseFragment.this;
                fragment.dismissProgress();
                fragment.loading = false;
                String str = responseState.errorCd;
                int hashCode = str.hashCode();
                // Each hash comparison is confirmed with equals, so only exactly "E001", "E021" or
                // "CLIENT_E002" show the dialog; any other code goes to handleErrorResponse.
                if (hashCode == 2103244 ? str.equals("E001") : hashCode == 2103306 ? str.equals("E021") : hashCode == 2008354753 && str.equals("CLIENT_E002")) {
                    fragment.getCommonActivity().showSimpleDialog(fragment.getString(R.string.dialog_title_error_default), fragment.getString(R.string.dialog_message_error_default), fragment.getString(R.string.dialog_button_ok), new ReserveDialogClickListener(fragment, 0));
                } else {
                    fragment.getCommonActivity().handleErrorResponse(responseState.errorCd);
                }
                return Unit.INSTANCE;
            }
        }
        FlowKt.launchIn(FlowKt.onEach(this.getViewModel().driversFlow, new ClientErrorObserver(null)), LifecycleOwnerKt.getLifecycleScope(this));

        // Restore only happens on recreation. The three keys are the same ones written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            BaseReserveViewModel restoreViewModel = getViewModel();
            Serializable confirmInfo;
            // From API 33 the value is read through BundleUtils. On older versions the untyped
            // getSerializable is used, and the instanceof check turns any other type into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                confirmInfo = BundleUtils.getReserveConfirmInfo(savedInstanceState);
            } else {
                Serializable savedInfo = savedInstanceState.getSerializable("KEY_RESERVE_CONFIRM_INFO");
                confirmInfo = (ReserveConfirmInfoOutDto) (savedInfo instanceof ReserveConfirmInfoOutDto ? savedInfo : null);
            }
            // A missing or wrong-typed entry leaves confirmInfo null, which makes onViewCreated
            // fetch the confirm info again.
            restoreViewModel.confirmInfo = (ReserveConfirmInfoOutDto) confirmInfo;
            // isPlanPackDefault is the flag that showExemptNocDialog checks to suppress the
            // notice, and isConfirmPending is the one onResume consumes.
            restoreViewModel.isPlanPackDefault = savedInstanceState.getBoolean("KEY_EXEMPT_NOC_DIALOG_DISPLAYED_FLG");
            restoreViewModel.isConfirmPending = savedInstanceState.getBoolean("KEY_CONTAIN_PARKING_FEE_DIALOG_DISPLAYED_FLG");
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Throws at once if the framework passes a null inflater.
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // バインディングの初期化
        this.binding = (FragmentReserveConfirmBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_reserve_confirm, container, false);
        // データバインディング
        this.getBinding().setFragment(this);
        // The view lifecycle owner, not the fragment, drives the bound LiveData, so updates stop
        // when the view is destroyed even if the fragment survives.
        this.getBinding().setViewModel(getViewModel());
        this.getBinding().setActivity(this.getCommonActivity());
        this.getBinding().setLifecycleOwner(getViewLifecycleOwner());
        UserInfoDto userInfoDto = getCommon().getLoggedInUser();
        // With no logged-in user the notice text is set to null.
        this.getBinding().footerBinding.setNoticeText(userInfoDto != null ? userInfoDto.getPlanNm() : null);

        this.getBinding().addDriverBinding.labelBinding.setTitle(R.style.ReserveAddDriverLabel);
        // getBinding throws until this assignment has run, so every binding access must come after
        // onCreateView.
        return this.getBinding().getRoot();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public final void onResume() {

        super.onResume();

        // The pending flag is cleared before the dialog is shown, so a later resume does not show
        // it again; this path always uses the non-stayed dialog variant.
        if (this.getViewModel().isConfirmPending) {
            this.getViewModel().isConfirmPending = false;
            this.showNocConfirmDialog(false);
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public final void onSaveInstanceState(final Bundle outState) {

        Intrinsics.checkNotNullParameter(outState, "outState");

        // The superclass saves its state first; the entries below are added to the same Bundle.
        super.onSaveInstanceState(outState);

        BaseReserveViewModel confirmViewModel = getViewModel();
        // confirmInfo may be null, and it is saved as null. onCreate then restores null, and
        // onViewCreated refetches.
        outState.putSerializable("KEY_RESERVE_CONFIRM_INFO", confirmViewModel.confirmInfo);
        outState.putBoolean("KEY_EXEMPT_NOC_DIALOG_DISPLAYED_FLG", confirmViewModel.isPlanPackDefault);
        outState.putBoolean("KEY_CONTAIN_PARKING_FEE_DIALOG_DISPLAYED_FLG", confirmViewModel.isConfirmPending);

        BaseReserveViewModel viewModel = this.getViewModel();
        // Each LiveData's current value is copied into savedStateHandle at save time, so changes
        // made after this call are not kept until the next save.
        viewModel.savedStateHandle.set("KEY_STATION_NAME", viewModel.stationName.getValue());
        viewModel.savedStateHandle.set("KEY_NEWS_TEXT", viewModel.newsText.getValue());
        viewModel.savedStateHandle.set("KEY_OMITTED_NEWS_VISIBLE_FLG", viewModel.newsExpandedFlg.getValue());
        viewModel.savedStateHandle.set("KEY_NEWS_MAX_LINE", viewModel.newsMaxLine.getValue());
        viewModel.savedStateHandle.set("KEY_CAR_NAME", viewModel.carName.getValue());
        viewModel.savedStateHandle.set("KEY_CAR_NO", viewModel.carNo.getValue());
        viewModel.savedStateHandle.set("KEY_STD_EQUIPMENT_COMMENT_LIST", viewModel.stdEquipmentCommentList.getValue());
        viewModel.savedStateHandle.set("KEY_START_DATE", viewModel.startDate.getValue());
        viewModel.savedStateHandle.set("KEY_END_DUE_DATE", viewModel.endDueDate.getValue());
        viewModel.savedStateHandle.set("KEY_PLAN_PACK_INFO", viewModel.planPackInfo.getValue());
        viewModel.savedStateHandle.set("KEY_PLAN_CONTAIN_PARKING_FEE_FLG", viewModel.planContainParkingFeeFlg.getValue());
        viewModel.savedStateHandle.set("KEY_PLAN_CONTAIN_PARKING_FEE_TEXT", viewModel.planContainParkingFeeText.getValue());
        viewModel.savedStateHandle.set("KEY_PLAN_CONTAIN_PARKING_FEE_URL", viewModel.planContainParkingFeeUrl.getValue());
        viewModel.savedStateHandle.set("KEY_TICKET_INFO", viewModel.ticketInfo.getValue());
        viewModel.savedStateHandle.set("KEY_TICKET_INFO_VISIBLE_FLG", viewModel.ticketInfoVisibleFlg.getValue());

        // Exempt-NOC and add-driver check state is copied in the same way as above.
        viewModel.savedStateHandle.set("KEY_EXEMPT_NOC_CHECK_FLG", viewModel.exemptNocCheckFlg.getValue());
        viewModel.savedStateHandle.set("KEY_EXEMPT_NOC_VISIBLE_FLG", viewModel.exemptNocVisibleFlg.getValue());
        viewModel.savedStateHandle.set("KEY_EXEMPT_NOC_AUTO_FLG", viewModel.exemptNocAutoFlg.getValue());
        viewModel.savedStateHandle.set("KEY_EXEMPT_NOC_MANUAL_FLG", viewModel.exemptNocManualFlg.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVERS_CHECK_FLG", viewModel.addDriversCheckFlg.getValue());

        // For each of the five additional-driver slots, the visibility flag and both IC card
        // number fields are saved.
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER1_VISIBLE_FLG", viewModel.addDriver1VisibleFlg.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER1_IC_CARD_NO1", viewModel.addDriver1IcCardNo1.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER1_IC_CARD_NO2", viewModel.addDriver1IcCardNo2.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER2_VISIBLE_FLG", viewModel.addDriver2VisibleFlg.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER2_IC_CARD_NO1", viewModel.addDriver2IcCardNo1.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER2_IC_CARD_NO2", viewModel.addDriver2IcCardNo2.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER3_VISIBLE_FLG", viewModel.addDriver3VisibleFlg.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER3_IC_CARD_NO1", viewModel.addDriver3IcCardNo1.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER3_IC_CARD_NO2", viewModel.addDriver3IcCardNo2.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER4_VISIBLE_FLG", viewModel.addDriver4VisibleFlg.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER4_IC_CARD_NO1", viewModel.addDriver4IcCardNo1.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER4_IC_CARD_NO2", viewModel.addDriver4IcCardNo2.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER5_VISIBLE_FLG", viewModel.addDriver5VisibleFlg.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER5_IC_CARD_NO1", viewModel.addDriver5IcCardNo1.getValue());
        viewModel.savedStateHandle.set("KEY_ADD_DRIVER5_IC_CARD_NO2", viewModel.addDriver5IcCardNo2.getValue());

        // The plan pack flag and the formatted scheduled amount are saved last; the amount is the
        // string already formatted by the fee handler.
        viewModel.savedStateHandle.set("KEY_PLAN_PACK_FLG", viewModel.planPackFlg.getValue());
        viewModel.savedStateHandle.set("KEY_SCHEDULE_AMOUNT", viewModel.scheduleAmount.getValue());
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {

        // Throws if the view is null.
        Intrinsics.checkNotNullParameter(view, "view");

        // The ten add-driver inputs are collected after super, in the order findFocusedInput
        // searches them.
        super.onViewCreated(view, savedInstanceState);

        // 入力項目リストの初期化
        this.inputViewList = CollectionsKt.listOf(new EditText[]{this.getBinding().addDriverBinding.firstInput, this.getBinding().addDriverBinding.secondInput, this.getBinding().addDriverBinding.thirdInput, this.getBinding().addDriverBinding.fourthInput, this.getBinding().addDriverBinding.fifthInput, this.getBinding().addDriverBinding.sixthInput, this.getBinding().addDriverBinding.seventhInput, this.getBinding().addDriverBinding.eighthInput, this.getBinding().addDriverBinding.ninthInput, this.getBinding().addDriverBinding.lastInput});

        // Without cached confirm info this fetches and sets up the news text; with cached info it
        // only replays the exempt-NOC notice and does not fetch.
        if (getViewModel().confirmInfo == null) {
            // The loading guard stops a second fetch while one is outstanding; the confirm-info
            // handler clears it again.
            if (!loading) {
                this.loading = true;
                CommonBaseFragment.showProgress(this);
                BaseReserveViewModel viewModel = this.getViewModel();
                // The callback is attached after the ApiCall is obtained, and it is given both the
                // view model and the call itself.
                ApiCall<ReserveConfirmInfoOutDto> apiCallFetchConfirmInfo = viewModel.fetchConfirmInfo();
                apiCallFetchConfirmInfo.setCallback(new ReserveConfirmCallback2(viewModel, apiCallFetchConfirmInfo));
            }

            final TextView newsText = this.getBinding().newsText;
            Intrinsics.checkNotNullExpressionValue(newsText, "newsText");
            // toggleNews needs a measured TextView. If the view is already laid out with no layout
            // pending it runs now; otherwise it waits for the next layout pass.
            if (newsText.isLaidOut() && !newsText.isLayoutRequested()) {
                this.getViewModel().toggleNews(this.getBinding().newsText);
            } else {
                newsText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // The listener removes itself first, so toggleNews runs for only one
                        // layout change.
                        v.removeOnLayoutChangeListener(this);
                        BaseReserveViewModel viewModel = ReserveConfirmBaseFragment.this.getViewModel();
                        TextView newsText1 = ReserveConfirmBaseFragment.this.getBinding().newsText;
                        Intrinsics.checkNotNullExpressionValue(newsText1, "newsText");
                        viewModel.toggleNews(newsText1);
                    }
                });
            }
        } else {
            ReserveConfirmInfoOutDto reserveConfirmInfoOutDto = getViewModel().confirmInfo;
            // Cannot be null here because the branch was entered only when confirmInfo was
            // non-null.
            Intrinsics.checkNotNull(reserveConfirmInfoOutDto);
            this.showExemptNocDialog(reserveConfirmInfoOutDto);
        }
    }

    /**
     * 確認ダイアログを表示.
     *
     * @param isStayed 表示するダイアログの種類を切り替えるフラグ
     */
    public final void showNocConfirmDialog(final boolean isStayed) {
        // true shows the parking-fee dialog whose positive button opens something; false shows the
        // confirm dialog whose positive button proceeds. Each variant gets its own pair of
        // listeners.
        if (isStayed) {
            this.getCommonActivity().showTwoButtonDialog(this.getString(R.string.reserve_parking_fee_title), this.getString(R.string.reserve_parking_fee_message), this.getString(R.string.reserve_parking_fee_open), new ReserveDialogClickListener(this, 1), this.getString(R.string.dialog_button_cancel), new ReserveConfirmDialogListener(this, 1));
        } else {
            this.getCommonActivity().showTwoButtonDialog(this.getString(R.string.reserve_parking_fee_confirm_title), this.getString(R.string.reserve_parking_fee_confirm_message), this.getString(R.string.reserve_confirm_next), new ReserveDialogClickListener(this, 2), this.getString(R.string.dialog_button_cancel), new ReserveConfirmDialogListener(this, 2));
        }
    }

    /**
     * NOC免除利用フラグが立っている場合、案内ダイアログを表示.
     *
     * @param reserveConfirmInfoOutDto 予約確認画面表示情報
     */
    public final void showExemptNocDialog(final ReserveConfirmInfoOutDto reserveConfirmInfoOutDto) {

        // ダイアログ未表示かつNOC免除利用フラグが"1"の場合
        if (!getViewModel().isPlanPackDefault && Intrinsics.areEqual(reserveConfirmInfoOutDto.getUsageExemptNocFlg(), "1")) {
            // カスタムレイアウトのダイアログを表示する
            final LayoutInflater layoutInflater = this.getLayoutInflater();
            // The dialog content is inflated from the fragment's inflater, and title, message and
            // an action listener are bound to it.
            final ExemptNocDialogBinding exemptNocDialogBinding = ExemptNocDialogBinding.inflate(layoutInflater);
            Intrinsics.checkNotNullExpressionValue(exemptNocDialogBinding, "inflate(...)");
            exemptNocDialogBinding.setTitle(this.getString(R.string.reserve_exempt_noc_title));
            exemptNocDialogBinding.setMessage(this.getString(R.string.reserve_exempt_noc_message));
            exemptNocDialogBinding.setOnActionClickListener(new ReserveActionClickListener(this, 13));
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
            builder.setView(exemptNocDialogBinding.getRoot());
            builder.setTitle(this.getString(R.string.reserve_exempt_noc_dialog_title));
            builder.setPositiveButton(this.getString(R.string.reserve_exempt_noc_use), new ReserveConfirmDialogListener(this, 6));
            builder.setNegativeButton(this.getString(R.string.reserve_exempt_noc_not_use), new ReserveDialogClickListener(this, 6));
            // Not cancelable, so the dialog closes only through the use or do-not-use buttons.
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * 追加運転者のICカード番号の入力チェック
     *
     * @param driverNo ドライバー番号
     * @param icCardNo1 IC1入力値
     * @param icCardNo2 IC2入力値
     * @return エラーメッセージリスト
     */
    public final ArrayList validateKanaInputs(final int driverNo, final String icCardNo1, final String icCardNo2) {
        // Returns an empty list when both numbers are empty; TextUtils.isEmpty also treats null as
        // empty. Otherwise messages are added in this order: IC1 too short, IC2 too short, IC2
        // empty, IC1 empty. Each message is formatted with driverNo.
        final ArrayList errorMessages = new ArrayList();
        // 両フィールドが両方とも空の場合、バリデーションを行わない
        if (!TextUtils.isEmpty(icCardNo1) || !TextUtils.isEmpty(icCardNo2)) {
            // Example: icCardNo1 "12" and icCardNo2 "" give the IC1-short message, because 2 is
            // less than 4, then the IC2-empty message. "1234" and "123456" give no messages.
            if (!TextUtils.isEmpty(icCardNo1) && icCardNo1.length() < 4) {
                // IC1が４文字以上であることを確認し、該当しない場合エラーリストに入れる
                errorMessages.add(this.getString(R.string.reserve_add_driver_ic1_short, driverNo));
            }
            if (!TextUtils.isEmpty(icCardNo2) && icCardNo2.length() < 6) {
                // IC2が６文字以上であることを確認し、該当しない場合エラーリストに入れる
                errorMessages.add(this.getString(R.string.reserve_add_driver_ic2_short, driverNo));
            }
            if (TextUtils.isEmpty(icCardNo2)) {
                errorMessages.add(this.getString(R.string.reserve_add_driver_ic2_empty, driverNo));
            }
            if (TextUtils.isEmpty(icCardNo1)) {
                errorMessages.add(this.getString(R.string.reserve_add_driver_ic1_empty, driverNo));
            }
        }
        return errorMessages;
    }

    /**
     * スクロールするように実行予定.
     *
     * @param y スクロール位置のy
     */
    public final void scheduleScrollTo(final int y) {
        // Posts to the main looper with a 30 ms delay, so the scroll runs after the current
        // main-thread work rather than inside it.
        new Handler(Looper.getMainLooper()).postDelayed(new ConfirmScrollRunnable(this, y), 30L);
    }

    /**
     * 保留中の確認処理を実行し、残りがなければ予約処理を行う.
     */
    public final void runNextPendingCallback() {
        // CollectionUtils.isEmpty is true for null or empty. When no pending actions remain, the
        // reserve request is sent with null and false, guarded by loading.
        if (CollectionUtils.isEmpty(this.getViewModel().getConfirmDialogList())) {
            if (!loading) {
                loading = true;
                CommonBaseFragment.showProgress(this);
                BaseReserveViewModel viewModel = this.getViewModel();
                ApiCall<ReserveOutDto> apiCallReserve = viewModel.reserve(null, false);
                apiCallReserve.setCallback(new ReserveOutCallback(viewModel, apiCallReserve));
            }
        } else {
            // The queue must be an ArrayList. The head is removed before it is invoked, so an
            // action that calls this method again reaches the next entry rather than itself.
            Function0 valueProducer = (Function0) ((ArrayList) this.getViewModel().getConfirmDialogList()).get(0);
            ((ArrayList) this.getViewModel().getConfirmDialogList()).remove(0);
            valueProducer.invoke();
        }
    }

    /**
     * バインディングのゲッター.
     *
     * @return データバインディング.
     */
    public final FragmentReserveConfirmBinding getBinding() {
        // Throws UninitializedPropertyAccessException if called before onCreateView has assigned
        // the binding.
        FragmentReserveConfirmBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * ViewModel.
     *
     * @return ViewModel
     */
    public abstract BaseReserveViewModel getViewModel();

    /**
     * フォーカスされたEditTextを見つける.
     *
     * @return フォーカスされたEditText
     */
    public final View findFocusedInput() {
        // Linear search of the ten inputs. It returns null when none has focus, and throws if
        // called before onViewCreated built the list.
        final List<? extends View> list = this.inputViewList;
        if (list != null) {
            Iterator<? extends View> iter = list.iterator();

            View view;
            while (iter.hasNext()) {
                view = iter.next();
                if (view.isFocused()) {
                    return view;
                }
            }

            return null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("inputViewList");
            throw null;
        }
    }

    /**
     * 次の利用者情報を表示する.
     */
    public final void advanceToNextDriver() {
        // Only a value equal to FALSE counts as hidden. The first hidden slot of the five is
        // revealed, one per call, and a null value is skipped like a visible one. When all five
        // are visible, nothing is revealed, but the keyboard is still hidden and the scroll still
        // runs.
        if (Intrinsics.areEqual(this.getViewModel().addDriver1VisibleFlg.getValue(), Boolean.FALSE)) {
            this.getViewModel().addDriver1VisibleFlg.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(this.getViewModel().addDriver2VisibleFlg.getValue(), Boolean.FALSE)) {
            this.getViewModel().addDriver2VisibleFlg.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(this.getViewModel().addDriver3VisibleFlg.getValue(), Boolean.FALSE)) {
            this.getViewModel().addDriver3VisibleFlg.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(this.getViewModel().addDriver4VisibleFlg.getValue(), Boolean.FALSE)) {
            this.getViewModel().addDriver4VisibleFlg.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(this.getViewModel().addDriver5VisibleFlg.getValue(), Boolean.FALSE)) {
            this.getViewModel().addDriver5VisibleFlg.setValue(Boolean.TRUE);
        }
        // The focused input may be null here when no input has focus.
        this.hideKeyboard(this.findFocusedInput());
        // Scrolls to y 130 after the same 30 ms delay.
        this.scheduleScrollTo(130);
    }
}
