package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * What a biometric prompt is built from: the host (an activity or a fragment), the texts, and the user
 * whose key ("TCS_BIOMETRIC_KEY_" + userId) the prompt unlocks. Also the outcomes of an authentication.
 */
public final class BiometricPromptBuilder {

    /** Outcome of a biometric authentication (the order is relied upon: 5, 6 and 8 drop the registration). */
    public enum Status {
        SUCCESS,
        ERROR,
        CANCEL,
        TAP_NEGATIVE_BUTTON,
        LOCK_OUT,
        NONE_ENROLLED,
        BIO_CHANGED,
        UNSUPPORTED,
        KEY_STORE_NOT_FOUND
    }

    /** The hosting activity, or null when a fragment hosts the prompt. */
    public final FragmentActivity activity;

    /** The hosting fragment, or null when an activity hosts the prompt. */
    public final Fragment fragment;

    public String title;
    public String subtitle;
    public String negativeButtonText;
    public String userId;

    public BiometricPromptBuilder(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public BiometricPromptBuilder(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }
}
