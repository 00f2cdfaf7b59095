/*
 * Configuration key for the foreground CPU capture frequency, giving its full flag name and its
 * short key.
 */
package unnamed;

public final class CpuCaptureFrequencyForegroundFlag extends ConfigKey {
    /**
     * Static slot for a shared instance; this class itself never assigns it.
     */
    public static CpuCaptureFrequencyForegroundFlag instance;
    
    public CpuCaptureFrequencyForegroundFlag() {
        super(0);
    }
    
    @Override
    public final String getFullName() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }
    
    @Override
    public final String getKey() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }
}
