package unnamed;

/**
 * Hears a successful biometric authentication (status SUCCESS).
 */
public interface BiometricCallback {
    void onSuccess(BiometricPromptBuilder.Status status);
}
