/*
 * Walks an array from index 0 upward, handing out each element once through next while hasNext
 * reports whether the cursor is still below the array length; remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only iterator over the elements of an array.
 */
public final class ArrayIterator<T> implements Iterator<T>, ReadOnlyMarker {
	public final T[] array;
	/**
	 * Cursor for the next element to return; starts at 0 and equals array.length once every
	 * element has been handed out.
	 */
	public int index;

	public ArrayIterator(T[] array) {
		Intrinsics.checkNotNullParameter(array, "array");
		this.array = array;
	}

	public boolean hasNext() {
		return this.index < this.array.length;
	}

	public T next() {
		try {
			T[] tArr = this.array;
			int i = this.index;
			// The cursor advances before the read, so for a three-element array the fourth call
			// reads index 3 and lands in the catch below.
			this.index = i + 1;
			return tArr[i];
		} catch (ArrayIndexOutOfBoundsException e) {
			// Undoes the increment made before the failed read, so the cursor stays at
			// array.length and later hasNext calls keep returning false.
			this.index--;
			throw new NoSuchElementException(e.getMessage());
		}
	}

	/**
	 * An unsupported read-only Collections Operation
	 *
	 * @throws UnsupportedOperationException
	 */
	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
