/*
 * Names one configuration value, a foreground memory capture frequency in milliseconds, under both
 * a metadata key and a remote config key; the constructor passes 0 to ConfigKey.
 */
package unnamed;

/**
 * Flag for memory capture frequency data collection in foreground.
 */
public final class MemoryCaptureFrequencyFgFlag extends ConfigKey {
    public static MemoryCaptureFrequencyFgFlag INSTANCE;

    @Override
    public final String getMetadataKey() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public final String getRemoteConfigKey() {
        return "sessions_memory_capture_frequency_fg_ms";
    }

    public MemoryCaptureFrequencyFgFlag() {
        super(0);
    }
}
