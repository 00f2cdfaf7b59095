/*
 * Config key passing 0 to ConfigKey, whose getKey returns the fixed Firebase Performance key for
 * foreground network event counts.
 */
package unnamed;

public final class NetworkEventCountForegroundTrace extends ConfigKey {
    public static NetworkEventCountForegroundTrace INSTANCE;

    public NetworkEventCountForegroundTrace() {
        super(0);
    }

    @Override // unnamed.ConfigKey
    public final String getKey() {
        return "com.google.firebase.perf.NetworkEventCountForeground";
    }
}
