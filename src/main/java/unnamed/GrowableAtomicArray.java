/*
 * A grow-on-demand array of atomic references: reads past the end return null and writes past the
 * end allocate a larger array and copy the old slots over.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray<T> {
    private volatile AtomicReferenceArray<T> array;

    public GrowableAtomicArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int size() {
        return this.array.length();
    }

    public final T get(int i) {
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        return i < atomicReferenceArray.length() ? atomicReferenceArray.get(i) : null;
    }

    public final void set(int i, WorkerPool.Worker value) {
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, (T) value);
            return;
        }

        // The new length is the larger of i + 1 and twice the old length: with length 4, i = 5
        // gives 8, and i = 20 gives 21.
        int newSize = i + 1;
        int doubledLength = length * 2;
        int calculatedSize = newSize < doubledLength ? doubledLength : newSize;

        AtomicReferenceArray<T> newArray = new AtomicReferenceArray<>(calculatedSize);
        for (int j = 0; j < length; j++) {
            newArray.set(j, atomicReferenceArray.get(j));
        }
        newArray.set(i, (T) value);
        // The volatile field is swapped only after the copy and the new value are in place, so
        // readers see either the old array or the filled new one.
        this.array = newArray;
    }
}
