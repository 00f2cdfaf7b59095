/*
 * Config key for the background CPU capture frequency, supplying its lookup key under two naming
 * schemes and passing 0 to the ConfigKey constructor.
 */
package unnamed;

public final class CpuCaptureFrequencyBgConfig extends ConfigKey {
    public static CpuCaptureFrequencyBgConfig INSTANCE;

    @Override
    public final String getFirebaseKey() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getRemoteConfigKey() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }

    public CpuCaptureFrequencyBgConfig() {
        super(0);
    }
}
