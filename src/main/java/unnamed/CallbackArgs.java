package unnamed;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/**
 * Values handed to a callback, by kind:
 * <ul>
 * <li>2: a web-login check (LoginManager.WebLoginTask, read by ResultDispatchTask): owner = the activity
 * that shows the outcome, caller = the activity the URL opens from, firstValue = the URL,
 * secondValue = the smart-phone id;</li>
 * <li>4: the outcome of a biometric prompt: owner = the BiometricCallback that hears SUCCESS, caller = the
 * ResultCallback that hears cancel and the negative button, firstValue = the CommonBaseActivity that
 * explains every other outcome, secondValue = its AuthMode.</li>
 * </ul>
 */
public final class CallbackArgs implements ResultCallback {

    public final Object owner;
    public final Object caller;
    public final Object firstValue;
    public final Object secondValue;
    public final int kind;

    public CallbackArgs(Object owner, Object caller, Object firstValue, Object secondValue, int kind) {
        this.owner = owner;
        this.caller = caller;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.kind = kind;
    }

    @Override
    public final void onResult(BiometricPromptBuilder.Status status) {
        ResultCallback onResult = (ResultCallback) caller;
        switch (status) {
            case SUCCESS:
                ((BiometricCallback) owner).onSuccess(status);
                return;
            case CANCEL:
            case TAP_NEGATIVE_BUTTON:
                // No dialog: the caller decides (for re-authentication, the password dialog).
                onResult.onResult(status);
                return;
            default:
                ((CommonBaseActivity) firstValue).handleBiometricError(
                        (CommonBaseActivity.AuthMode) secondValue, status, onResult);
        }
    }
}
