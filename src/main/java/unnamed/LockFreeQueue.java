/*
 * Queue of Runnables built on a chain of LockFreeQueueCore segments, with the current segment held
 * in a field that is only changed by compare-and-set. Each operation works on the current core.
 * When the core cannot finish the request it signals so, and the queue swings the field to
 * current.next() and retries there.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E> {
    /**
     * Atomic updater for the private volatile field that holds the current core.
     */
    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");

    private volatile Object _cur$volatile = new LockFreeQueueCore<>(8, false);

    public final int size() {
        final LockFreeQueueCore core = (LockFreeQueueCore) LockFreeQueue.updater.get(this);
        final long state = LockFreeQueueCore.STATE.get(core);
        // The state keeps the tail index in bits 30..59 and the head index in bits 0..29
        return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state) & 0x3FFFFFFF;
    }

    public final boolean addLast(final Runnable runnable) {
        while (true) {
            final AtomicReferenceFieldUpdater updater = LockFreeQueue.updater;
            final LockFreeQueueCore current = (LockFreeQueueCore) updater.get(this);
            final int result = current.addLast(runnable);
            if (result == 0) {
                return true;
            }
            // Result 2 ends with false, and any code other than 0, 1 or 2 retries on the same
            // core.
            if (result != 1) {
                if (result != 2) {
                    continue;
                }
                return false;
            }
            // Move on to the next core and retry
            final LockFreeQueueCore next = current.next();
            // The loop stops as soon as this thread's swap succeeds or another thread has already
            // replaced the core.
            while (!updater.compareAndSet(this, current, next) && updater.get(this) == current) {
            }
        }
    }

    public final E removeFirst() {
        while (true) {
            final AtomicReferenceFieldUpdater updater = LockFreeQueue.updater;
            final LockFreeQueueCore current = (LockFreeQueueCore) updater.get(this);
            final Object element = current.removeFirst();
            // FROZEN is a sentinel, never a queued element; any other value, null included, is
            // returned as is.
            if (element != LockFreeQueueCore.FROZEN) {
                return (E) element;
            }
            // Move on to the next core and retry
            final LockFreeQueueCore next = current.next();
            while (!updater.compareAndSet(this, current, next) && updater.get(this) == current) {
            }
        }
    }

    public final void close() {
        while (true) {
            final AtomicReferenceFieldUpdater updater = LockFreeQueue.updater;
            final LockFreeQueueCore current = (LockFreeQueueCore) updater.get(this);
            if (current.close()) {
                return;
            }
            // Move on to the next core and retry
            final LockFreeQueueCore next = current.next();
            while (!updater.compareAndSet(this, current, next) && updater.get(this) == current) {
            }
        }
    }
}
