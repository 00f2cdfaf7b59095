package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button that passes a biometric outcome on to its callback when tapped. The kind only tells
 * the dialogs apart (0 bio changed, 1/2 key not found, 3/4 none enrolled, 5 error, 6 other).
 */
public final class StatusClickListener implements DialogInterface.OnClickListener {

    public final ResultCallback callback;
    public final BiometricPromptBuilder.Status status;
    public final int kind;

    public StatusClickListener(ResultCallback callback, BiometricPromptBuilder.Status status, int kind) {
        this.callback = callback;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.onResult(status);
    }
}
