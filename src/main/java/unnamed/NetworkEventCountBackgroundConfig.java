/*
 * Config entry whose trace name is the Firebase Performance background network event count key;
 * the constructor passes 0 to Config.
 */
package unnamed;

public final class NetworkEventCountBackgroundConfig extends Config {

    public static NetworkEventCountBackgroundConfig INSTANCE = null;

    @Override
    public final String getTraceName() {
        return "com.google.firebase.perf.NetworkEventCountBackground";
    }

    public NetworkEventCountBackgroundConfig() {
        super(0);
    }
}
