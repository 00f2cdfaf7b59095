package unnamed;

import jp.co.velsalio.tcarapps.common.BioAuthManager;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.setting.RegistBioAuthDeviceFragment;

/**
 * One class serves two result flows, chosen by callbackType.
 */
public final class BioAuthCallback implements BioAuthManager.ResultCallback {

    public final int callbackType;
    public final RegistBioAuthDeviceFragment fragment;

    public BioAuthCallback(RegistBioAuthDeviceFragment registBioAuthDeviceFragment, int type) {
        this.callbackType = type;
        this.fragment = registBioAuthDeviceFragment;
    }

    @Override
    public final void onResult(BioAuthManager.AuthResult result) {
        switch (this.callbackType) {
            case 0:
                NullChecks.checkParameter(result, "result");
                RegistBioAuthDeviceFragment registBioAuthDeviceFragment = this.fragment;
                // If no biometrics are enrolled, the enrollment changed, or the key store entry is
                // missing, registration stops and a message dialog is shown. Every other result
                // continues registration.
                if (result != BioAuthManager.AuthResult.NONE_ENROLLED && result != BioAuthManager.AuthResult.BIO_CHANGED && result != BioAuthManager.AuthResult.KEY_STORE_NOT_FOUND) {
                    registBioAuthDeviceFragment.continueRegistration();
                    break;
                } else {
                    CommonBaseActivity.showMessageDialog(registBioAuthDeviceFragment.getBaseActivity(), registBioAuthDeviceFragment.getString(2131755198));
                    break;
                }
            // Any other callbackType continues registration whatever the result.
            default:
                NullChecks.checkParameter(result, "it");
                this.fragment.continueRegistration();
                break;
        }
    }
}
