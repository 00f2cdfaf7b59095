/*
 * Holds a BrazeConfig and a selector. On invoke() it passes the config to Braze.v2 for selector 0,
 * or to RuntimeAppConfigurationProvider.a for any other value.
 */
package unnamed;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.braze.configuration.RuntimeAppConfigurationProvider;

public final class ConfigInvoker implements Invocable {
    public final int selector;
    public final BrazeConfig config;

    public ConfigInvoker(BrazeConfig config, int selector) {
        this.selector = selector;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return Braze.v2(config);
            default:
                return RuntimeAppConfigurationProvider.a(config);
        }
    }
}
