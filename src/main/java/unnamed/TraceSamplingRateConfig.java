/*
 * Config key named com.google.firebase.perf.TraceSamplingRate, constructed by passing 0 to
 * ConfigKey. INSTANCE is a mutable static field with no initializer.
 */
package unnamed;

public final class TraceSamplingRateConfig extends ConfigKey {
    public static TraceSamplingRateConfig INSTANCE;

    @Override // unnamed.ConfigKey
    public final String getKeyName() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }

    public TraceSamplingRateConfig() {
        super(0);
    }
}
