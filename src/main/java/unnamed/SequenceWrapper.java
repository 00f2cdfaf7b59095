/*
 * Adapts either an Iterable or a SuspendBlock into a LazySequence. The constructor chosen sets
 * kind, and iterator() casts source back according to it. An Iterable hands out its own iterator,
 * while a SuspendBlock is turned into a new one by RangeBase.buildSequence on each call.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceWrapper implements LazySequence {

    /**
     * 0 means source is an Iterable and 1 means a SuspendBlock; the casts in iterator() rely on
     * this pairing.
     */
    public final int kind;
    public final Object source;

    public SequenceWrapper(Iterable source) {
        this.kind = 0;
        this.source = source;
    }

    public SequenceWrapper(SuspendBlock source) {
        this.kind = 1;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        Iterator result = null;
        switch (this.kind) {
            case 0:
                result = ((Iterable) this.source).iterator();
                break;
            default:
                result = RangeBase.buildSequence((SuspendBlock) this.source);
                break;
        }
        return result;
    }
}
