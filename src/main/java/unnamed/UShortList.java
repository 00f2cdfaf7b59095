/*
 * Read-only Collection view over a short array whose elements appear as UShortBox values. The
 * array is kept by reference, not copied, so later writes to it show through. Every mutating
 * method, including the iterator's remove, throws UnsupportedOperationException. Membership
 * compares the box's short value, hashing and printing use the array contents, and iteration boxes
 * each value afresh.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UShortList implements Collection, MappedMarker {
    public final short[] storage;

    @Override
    public final Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        KotlinChecks.requireParameter(array, "array");
        return CollectionArrays.toTypedArray(this, array);
    }

    public UShortList(short[] storage) {
        this.storage = storage;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object element) {
        // Only a UShortBox can match, so a plain Short holding 5 returns false even when 5 is
        // stored; null returns false too.
        if (!(element instanceof UShortBox)) {
            return false;
        }
        short value = ((UShortBox) element).value;
        for (short it : this.storage) {
            if (value == it) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        KotlinChecks.requireParameter(elements, "elements");
        // An empty argument counts as contained in any list, including an empty one.
        if (elements.isEmpty()) {
            return true;
        }
        for (Object element : elements) {
            // Stops at the first element not found.
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof UShortList ? KotlinChecks.areEqual(this.storage, ((UShortList) other).storage) : false;
    }

    @Override
    public final int hashCode() {
        short[] values = this.storage;
        // Two lists over arrays with the same values give the same hash.
        return Arrays.hashCode(values);
    }

    @Override
    public final boolean isEmpty() {
        short[] values = this.storage;
        return values.length == 0;
    }

    @Override
    public final Iterator<UShortBox> iterator() {
        return new UShortIterator(this.storage);
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final String toString() {
        // For storage {1, 2} this gives UShortArray(storage=[1, 2]); values print as signed
        // shorts.
        return "UShortArray(storage=" + Arrays.toString(this.storage) + ")";
    }

    public static final class UShortIterator implements Iterator, MappedMarker {
        /**
         * Starts at 0 and advances by one per next; hasNext turns false once it reaches the array
         * length.
         */
        public int index;
        public final short[] storage;

        public UShortIterator(short[] storage) {
            this.storage = storage;
        }

        @Override
        public final boolean hasNext() {
            return this.index < this.storage.length;
        }

        @Override
        public final Object next() {
            short[] values = this.storage;
            int i = this.index;
            if (i >= values.length) {
                // With a two-element array the third call to next throws, with the message "2".
                throw new NoSuchElementException(String.valueOf(this.index));
            }
            this.index = i + 1;
            // Each call creates a new box, so repeated passes never share box objects.
            return new UShortBox(values[i]);
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
