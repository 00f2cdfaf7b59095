package unnamed;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.setting.RegistBioAuthDeviceFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves two result flows, chosen by callbackType.
 */
public final class BioAuthCallback implements ResultCallback {

    public final int callbackType;
    public final RegistBioAuthDeviceFragment fragment;

    public BioAuthCallback(RegistBioAuthDeviceFragment registBioAuthDeviceFragment, int type) {
        this.callbackType = type;
        this.fragment = registBioAuthDeviceFragment;
    }

    @Override
    public final void onResult(BiometricPromptBuilder.Status result) {
        switch (this.callbackType) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "result");
                RegistBioAuthDeviceFragment registBioAuthDeviceFragment = this.fragment;
                // If no biometrics are enrolled, the enrollment changed, or the key store entry is
                // missing, a message dialog is shown. Every other result puts the switch back.
                if (result != BiometricPromptBuilder.Status.NONE_ENROLLED && result != BiometricPromptBuilder.Status.BIO_CHANGED && result != BiometricPromptBuilder.Status.KEY_STORE_NOT_FOUND) {
                    registBioAuthDeviceFragment.revertSwitch();
                    break;
                } else {
                    CommonBaseActivity.showAlertWithListener(registBioAuthDeviceFragment.getCommonActivity(), registBioAuthDeviceFragment.getString(R.string.regist_bio_auth_cancel_msg));
                    break;
                }
            // Any other callbackType puts the switch back whatever the result.
            default:
                Intrinsics.checkNotNullParameter(result, "it");
                this.fragment.revertSwitch();
                break;
        }
    }
}
