/*
 * Acts as either of two callbacks built from one pair of untyped objects. As a biometric callback
 * it treats first as a BiometricLoginFragment and second as the String passed on as the password.
 * As a password callback it treats first as a RegistBioAuthDeviceFragment and second as a
 * registration mode.
 */
package unnamed;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.login.BiometricLoginFragment;
import jp.co.velsalio.tcarapps.setting.RegistBioAuthDeviceFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * What first and second must be depends on which method runs, so a pair built for one callback
 * throws ClassCastException when the other method is called.
 */
public final class CompositeCallback implements BiometricCallback, CommonBaseActivity.PasswordCallback {

    public final Object first, second;

    public CompositeCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Throws if loginObservable is uninitialised or no smart-phone id is stored (LoginController.login's first id).
     */
    @Override
    public void onSuccess(BiometricPromptBuilder.Status status) {
        BiometricLoginFragment fragment = (BiometricLoginFragment) this.first;

        if(fragment.loginObservable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginObservable");
            throw null;
        }

        LoginController controller = fragment.loginObservable;
        CommonBaseActivity activity = fragment.getCommonActivity();
        String token = fragment.getCommon().getSmartPhoneId();
        Intrinsics.checkNotNull(token);
        String password = (String) second;
        controller.login(activity, token, null, password, null, true);
    }

    @Override
    public void onResult(String text, boolean checked) {
        RegistBioAuthDeviceFragment fragment = (RegistBioAuthDeviceFragment) this.first;
        RegistBioAuthDeviceFragment.RegistMode mode = (RegistBioAuthDeviceFragment.RegistMode)this.second;
        // The text, the checked flag and the mode are handed on unchanged, with no checks made
        // here.
        fragment.requestRegistration(mode, text, checked);
    }
}
