package unnamed;

/**
 * Implementor receives the outcome of a biometric authentication.
 */
public interface ResultCallback {
	void onResult(BiometricPromptBuilder.Status r);
}
