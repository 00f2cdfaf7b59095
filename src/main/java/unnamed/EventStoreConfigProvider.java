/*
 * Singleton provider that returns StoreConfigModule.DEFAULT_CONFIG; the instance is held in a
 * lazily loaded InstanceHolder.
 */
package unnamed;

public final class EventStoreConfigProvider implements ValueProvider {

    public static final class InstanceHolder {

        public static final EventStoreConfigProvider INSTANCE = new EventStoreConfigProvider();
    }

    @Override
    public final Object get() {
        StoreConfig config = StoreConfigModule.DEFAULT_CONFIG;
        // A null default config fails at once with NullPointerException instead of being handed to
        // callers.
        if (config == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return config;
    }
}
