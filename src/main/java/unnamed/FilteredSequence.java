/*
 * Sequence wrapper that pairs a source Oq with a predicate and matchValue. Every iterator() call
 * returns a fresh FilteredIterator, so the source is iterated anew each time.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredSequence<T> implements Oq<T> {

    public final Oq<T> source;

    public final boolean matchValue;

    public final Sf<T, Boolean> predicate;

    public FilteredSequence(Oq<? extends T> sequence, boolean z, Sf<? super T, Boolean> predicate) {
        this.source = (Oq<T>) sequence;
        this.matchValue = z;
        this.predicate = (Sf<T, Boolean>) predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        return new FilteredIterator(this);
    }
}
