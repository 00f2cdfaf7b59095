/*
 * Routes many small UI callbacks through one class. Each instance pairs a target screen object
 * with a kind number, and each interface method switches on that kind to decide how to cast the
 * target and what to call on it. A kind only works with the method that handles it, because a
 * target of the wrong type makes the cast throw ClassCastException. The actions end a hosting
 * activity, start a view-model request behind a progress indicator, dismiss a biometric dialog, or
 * react to an activity result.
 */
package unnamed;

import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.carControl.endUsing.EndUsingFragment;
import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment;
import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.help.TcpHelpActivity;
import jp.co.velsalio.tcarapps.login.BiometricLoginFragment;
import jp.co.velsalio.tcarapps.login.LoginActivity;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListFragment;
import jp.co.velsalio.tcarapps.selectCondition.SelectConditionFragment;
import jp.co.velsalio.tcarapps.setting.RegistBioAuthDeviceFragment;
import jp.co.velsalio.tcarapps.stationInfo.StationInfoFragment;
import jp.co.velsalio.tcarapps.vacancy.selectCondition.VacancySelectConditionFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MultiCallback implements ActivityResultCallback, ResultCallback, CommonBaseActivity.PasswordCallback, Dismisser, ConfirmPresenter {

    /**
     * Picks the branch inside each callback method, and which values matter depends on the method.
     * For example, the string-and-flag onResult handles 4, 8 and 14; unlisted values fall to that
     * method's default branch.
     */
    public final int kind;

    /**
     * Screen object the callbacks act on. Its runtime type must match the cast made by the branch
     * that kind selects.
     */
    public final Object target;

    public MultiCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onResult(int i, String str, String str2) {
        // Kinds 10, 15 and 16 and the default all finish their fragment's hosting activity,
        // differing only in the cast. The two strings are null-checked but otherwise ignored.
        switch (this.kind) {
            case 10:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(str2, "<unused var>");
                ((LostItemFragment) this.target).requireActivity().finish();
                return;
            case 15:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(str2, "<unused var>");
                ((ReserveInfoListFragment) this.target).requireActivity().finish();
                return;
            case 16:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(str2, "<unused var>");
                ((SelectConditionFragment) this.target).requireActivity().finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(str2, "<unused var>");
                ((VacancySelectConditionFragment) this.target).requireActivity().finish();
                return;
        }
    }

    @Override
    public void onDismiss() {
        Object obj = this.target;
        // Kind 2 forwards to a password callback with a null string and true. Kind 9 refreshes the
        // login screen's visibility. Any other kind asks the registration fragment to register in
        // REGIST mode with a null string and false.
        switch (this.kind) {
            case 2:
                boolean z = CommonBaseActivity.finishOnCreate;
                ((CommonBaseActivity.PasswordCallback) obj).onResult(null, true);
                return;
            case 9:
                int i = LoginActivity.DEFAULT_VALUE;
                ((LoginActivity) obj).updateLoginVisibility();
                return;
            default:
                ((RegistBioAuthDeviceFragment) obj).requestRegistration(RegistBioAuthDeviceFragment.RegistMode.REGIST, (String) null, false);
                return;
        }
    }

    /**
     * Ignores kind: the target is always cast to BiometricLoginFragment, whatever kind the
     * instance was built with.
     */
    @Override
    public void onResult(BiometricPromptBuilder.Status result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Matches on enum ordinals, so reordering the BiometricPromptBuilder.Status constants changes
        // which results dismiss. Ordinals 5, 6 and 8 dismiss; every other result is ignored.
        switch (result.ordinal()) {
            case 5:
            case 6:
            case 8:
                ((BiometricLoginFragment) this.target).dismiss();
                return;
            default:
                return;
        }
    }

    @Override
    public void onResult(String str, boolean z) {
        // Each branch keeps the same order: mark the screen busy, show progress, then start the
        // request with the received string and flag. This way the busy flag is already set when
        // the request begins.
        switch (this.kind) {
            case 4:
                EndUsingFragment endUsingFragment = (EndUsingFragment) this.target;
                endUsingFragment.processing = true;
                CommonBaseFragment.showProgress(endUsingFragment);
                endUsingFragment.getViewModel().callEndUsing(str, z);
                return;
            case 8:
                InputAuthCodeFragment inputAuthCodeFragment = (InputAuthCodeFragment) this.target;
                inputAuthCodeFragment.isRequesting = true;
                CommonBaseFragment.showProgress(inputAuthCodeFragment);
                inputAuthCodeFragment.getViewModel().registCardlessUseDevice(str, z);
                return;
            case 14:
                ReserveConfirmBaseFragment reserveConfirmBaseFragment = (ReserveConfirmBaseFragment) this.target;
                reserveConfirmBaseFragment.loading = true;
                CommonBaseFragment.showProgress(reserveConfirmBaseFragment);
                BaseReserveViewModel viewModel = reserveConfirmBaseFragment.getViewModel();
                // The callback is attached after the call object exists and receives both the view
                // model and that call.
                ApiCall<ReserveOutDto> call = viewModel.reserve(str, z);
                call.setCallback(new ReserveOutCallback(viewModel, call));
                return;
            default:
                // Unlike the other branches, the busy flag here lives on the view model rather
                // than on the fragment.
                StationInfoFragment stationInfoFragment = (StationInfoFragment) this.target;
                stationInfoFragment.getViewModel().processing = true;
                CommonBaseFragment.showProgress(stationInfoFragment);
                stationInfoFragment.getViewModel().submit(str, z);
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj2) {
        Object obj = this.target;
        int i = this.kind;
        ActivityResult result = (ActivityResult) obj2;
        switch (i) {
            case 1:
                boolean z = CommonBaseActivity.finishOnCreate;
                // Only a result code of -1, Android's RESULT_OK, marks the activity pending and
                // runs its login callback. A null result or any other code does nothing.
                if (result != null && result.getResultCode() == -1) {
                    CommonBaseActivity commonBaseActivity = (CommonBaseActivity) obj;
                    commonBaseActivity.setPendingFlag(true);
                    Function0<Unit> valueProducer = commonBaseActivity.getLoginCallback();
                    if (valueProducer != null) {
                        valueProducer.invoke();
                        return;
                    }
                    return;
                }
                return;
            default:
                int i2 = TcpHelpActivity.NO_REQUEST;
                TcpHelpActivity tcpHelpActivity = (TcpHelpActivity) obj;
                // The ActivityResult is not consulted here. Only when the service is usable does
                // this post OpenSettingsRunnable on the current thread's looper, delayed by the
                // delay_after_login resource value in milliseconds.
                if (tcpHelpActivity.getCommon().canUseService()) {
                    new Handler().postDelayed(new OpenSettingsRunnable(tcpHelpActivity), tcpHelpActivity.getResources().getInteger(R.integer.delay_after_login));
                    return;
                }
                return;
        }
    }
}
