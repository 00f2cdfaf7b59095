/*
 * Iterator adapter that wraps each element of another iterator in an rh, paired with its
 * zero-based position counted in index.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator<T> implements Iterator, pk {
    public int index;

    public final Iterator<T> iterator;

    public IndexedIterator(Iterator<? extends T> it) {
        fi.f(it, "iterator");
        this.iterator = (Iterator<T>) it;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        int i = this.index;
        // index advances before the wrapped next() runs, so it moves even if that call throws. It
        // turns negative only after Integer.MAX_VALUE elements, and that path goes to r7.H()
        // instead of returning an element.
        this.index = i + 1;
        if (i >= 0) {
            return new rh<>(i, this.iterator.next());
        }
        r7.H();
        throw null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
