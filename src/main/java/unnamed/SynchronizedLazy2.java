/*
 * Caches the result of a value producer that runs the first time getValue() is called. Later calls
 * return the stored result without locking. A sentinel object marks the not-yet-computed state, so
 * a producer that returns null is still cached.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy2<T> implements LazyValue<T>, Serializable {
    public ValueProducer<? extends T> initializer;
    /**
     * Volatile, so a thread reading it without the lock sees a fully published result.
     */
    public volatile Object cachedValue;
    /**
     * The lock is the instance itself, so outside code that synchronizes on this object contends
     * with initialization.
     */
    public final Object lock;

    public SynchronizedLazy2(ValueProducer initializer) {
        NullChecks.checkParameterNotNull(initializer, "initializer");
        this.initializer = initializer;
        this.cachedValue = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    @Override
    public final T getValue() {
        Object obj;
        Object other = this.cachedValue;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        // This is the lock-free fast path, taken once any result, including null, has been stored.
        if (other != uninitialized) {
            return (T) other;
        }
        // Double-checked initialization: the producer runs at most once, then is released.
        synchronized (this.lock) {
            obj = this.cachedValue;
            if (obj == uninitialized) {
                ValueProducer<? extends T> initializer = this.initializer;
                NullChecks.checkValueNotNull(initializer);
                // If invoke() throws, neither field changes, so the next getValue() call retries
                // with the same producer.
                obj = initializer.invoke();
                this.cachedValue = obj;
                this.initializer = null;
            }
        }
        return (T) obj;
    }

    @Override
    public final boolean isInitialized() {
        return this.cachedValue != UninitializedValue.INSTANCE;
    }

    public final String toString() {
        // Checks isInitialized() first, so calling toString never triggers the producer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
