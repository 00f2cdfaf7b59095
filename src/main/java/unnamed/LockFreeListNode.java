/*
 * Doubly linked node whose links change only through atomic field updaters, so threads can unlink
 * nodes without locks. A null or CLOSED next reads as null, and remove leaves such a node alone.
 * remove skips removed neighbours on both sides, joins the live ones and retries if either is
 * removed meanwhile.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeListNode<N extends LockFreeListNode<N>> {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public LockFreeListNode(ListSegment prev) {
        this._prev$volatile = prev;
    }

    /**
     * Dropping the back link lets the predecessor be garbage collected once nothing else refers to
     * it.
     */
    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    public final N getNext() {
        Object next = NEXT_UPDATER.get(this);
        if (next == ListSymbols.CLOSED) {
            return null;
        }
        return (N) next;
    }

    public abstract boolean isRemoved();

    // Unlinks this node by joining its nearest live neighbours
    public final void remove() {
        if (getNext() == null) {
            return;
        }
        outer:
        while (true) {
            AtomicReferenceFieldUpdater prevUpdater = PREV_UPDATER;
            LockFreeListNode prev;
            // Walks back past removed nodes; a null result means there is no live predecessor.
            for (prev = (LockFreeListNode) prevUpdater.get(this); prev != null && prev.isRemoved(); prev = (LockFreeListNode) prevUpdater.get(prev)) {}
            LockFreeListNode next = getNext();
            Intrinsics.checkNotNull(next);
            LockFreeListNode nextNext;
            // Walks forward past removed nodes but stops at one whose next is null, so the last
            // node is kept even when removed.
            for (; next.isRemoved(); next = nextNext) {
                nextNext = next.getNext();
                if (nextNext == null) {
                    break;
                }
            }
            while (true) {
                Object oldPrev = prevUpdater.get(next);
                // A successor whose prev is already null keeps null instead of gaining a
                // predecessor.
                LockFreeListNode newPrev = (LockFreeListNode) oldPrev == null ? null : prev;
                do {
                    if (prevUpdater.compareAndSet(next, oldPrev, newPrev)) {
                        if (prev != null) {
                            NEXT_UPDATER.set(prev, next);
                        }
                        // A neighbour removed during the splice would leave a removed node linked,
                        // so the whole walk starts over.
                        if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                            continue outer;
                        }
                        return;
                    }
                } while (prevUpdater.get(next) == oldPrev);
            }
        }
    }
}
