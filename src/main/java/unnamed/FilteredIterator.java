/*
 * Lazy iterator over a FilteredSequence that pulls source items only on demand and yields those
 * whose predicate result equals matchValue. hasNext and next share nextState and nextItem, so
 * repeated hasNext calls look ahead only once.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredIterator implements Iterator, pk {

    public final FilteredSequence sequence;

    public final Iterator iterator;

    public Object nextItem;

    // -1: not computed yet, 0: no more items, 1: nextItem holds the next match
    public int nextState = -1;

    public FilteredIterator(FilteredSequence filteredSequence) {
        this.sequence = filteredSequence;
        this.iterator = filteredSequence.source.iterator();
    }

    /**
     * Advances the source until the first match. For example, source 1, 2, 3 with the predicate
     * "is even" and matchValue false yields 1, then skips 2 and yields 3.
     */
    public final void computeNext() {
        while (true) {
            Iterator it = this.iterator;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            FilteredSequence filteredSequence = this.sequence;
            if (((Boolean) filteredSequence.predicate.invoke(next)).booleanValue() == filteredSequence.matchValue) {
                this.nextItem = next;
                this.nextState = 1;
                return;
            }
        }
        // State 0 is never reset, so once the source runs out hasNext stays false and next keeps
        // throwing.
        this.nextState = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.nextState == -1) {
            computeNext();
        }
        return this.nextState == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.nextState == -1) {
            computeNext();
        }
        if (this.nextState != 0) {
            Object obj = this.nextItem;
            // Clearing nextItem drops the reference, and -1 makes the next call search again.
            this.nextItem = null;
            this.nextState = -1;
            return obj;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
