/*
 * Computes a value on the first getValue call and publishes it once with a compare-and-set on
 * field b, which holds Sentinel.UNINITIALIZED until then.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * 初期化処理の結果を CAS で一度だけ設定する遅延値
 */
public final class SynchronizedLazy<T> implements Lazy<T>, Serializable
{
    @SuppressWarnings("rawtypes")
    public static final AtomicReferenceFieldUpdater<SynchronizedLazy, Object> VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
        SynchronizedLazy.class, Object.class, "b");

    public volatile ValueProducer<? extends T> initializer;
    // VALUE_UPDATER がフィールド名 "b" で参照する
    public volatile Object b;

    public SynchronizedLazy() {
        throw null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T getValue() {
        Object obj = this.b;
        if(obj != Sentinel.UNINITIALIZED) {
            return (T) obj;
        }
        final ValueProducer<? extends T> producer = this.initializer;
        if(producer != null) {
            // Several threads can run the initializer at once. Only the first compare-and-set
            // stores its result and clears initializer, and the others return that stored value
            // from b.
            final T obj1 = producer.invoke();
            do {
                if(VALUE_UPDATER.compareAndSet(this, Sentinel.UNINITIALIZED, obj1)) {
                    this.initializer = null;
                    return obj1;
                }
            } while(VALUE_UPDATER.get(this) == Sentinel.UNINITIALIZED);
        }
        // Also reached when initializer was already null; it returns whatever b holds at that
        // moment.
        return (T) this.b;
    }

    @Override
    public final boolean isInitialized() {
        return (this.b != Sentinel.UNINITIALIZED);
    }

    @Override
    public final String toString() {
        // Reporting state this way does not trigger initialization.
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    public SynchronizedLazy(int i) {
    }
}
