package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button that reports a fixed biometric outcome: kind 0 (the OS is too old for the prompt)
 * UNSUPPORTED; kinds 1-3 (the password button of the bio-changed, key-not-found and none-enrolled
 * dialogs) TAP_NEGATIVE_BUTTON.
 */
public final class ResultClickListener implements DialogInterface.OnClickListener {

    public final ResultCallback callback;
    public final int kind;

    public ResultClickListener(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            callback.onResult(BiometricPromptBuilder.Status.UNSUPPORTED);
        } else {
            callback.onResult(BiometricPromptBuilder.Status.TAP_NEGATIVE_BUTTON);
        }
    }
}
