/*
 * Config entry with a fixed Firebase Performance event name, built with 0 passed to Config, plus a
 * static instance slot.
 */
package unnamed;

public final class TraceEventCountBackground extends Config {
    public static TraceEventCountBackground instance;

    public TraceEventCountBackground() {
        super(0);
    }

    @Override
    public final String getEventName() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
