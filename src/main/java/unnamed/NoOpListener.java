/*
 * Single shared ResultCallback for biometric prompt status results, reachable through INSTANCE.
 */
package unnamed;

public final class NoOpListener implements ResultCallback {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onResult(BiometricPromptBuilder.Status outcome) {
        throw null;
    }
}
