/*
 * Caches the first result of a wrapped factory. A sentinel lets even null be cached, and
 * double-checked locking gives concurrent callers one result.
 */
package unnamed;

public final class SingletonProvider<T> implements Provider2<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider factory;
    public volatile Object instance;

    public static Provider2 wrap(Provider provider) {
        // Wrapping an existing SingletonProvider returns it unchanged, avoiding a second cache
        // layer.
        if (provider instanceof SingletonProvider) {
            return provider;
        }
        SingletonProvider singletonProvider = new SingletonProvider<>();
        singletonProvider.instance = UNINITIALIZED;
        singletonProvider.factory = provider;
        return singletonProvider;
    }

    @Override
    public final T get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj != obj2) {
            return (T) obj;
        }
        synchronized (this) {
            Object obj3 = this.instance;
            if (obj3 == obj2) {
                obj3 = this.factory.get();
                // A recursive get during the factory call may already have stored a value; a
                // different result means a circular dependency, so it throws.
                Object obj4 = this.instance;
                if (obj4 != obj2 && obj4 != obj3) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj4 + " & " + obj3 + ". This is likely due to a circular dependency.");
                }
                this.instance = obj3;
                // Dropping the factory lets it be collected; the volatile instance write makes the
                // value visible to the unlocked fast path.
                this.factory = null;
            }
            return (T) obj3;
        }
    }
}
