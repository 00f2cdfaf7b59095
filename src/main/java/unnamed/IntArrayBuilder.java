/*
 * Growable int buffer in which data holds the elements and count says how many leading slots are
 * filled.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends ArrayBuilder<int[]> {
    public int[] data;
    public int count;

    @Override
    public Object toArray() {
        // The result is cut to count, so unused capacity is never exposed.
        int[] copyOf = Arrays.copyOf(data, count);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override
    public void ensureCapacity(int capacity) {
        if (data.length < capacity) {
            // If data has length 0, doubling gives 0 and the requested capacity is used instead.
            // Otherwise length 8 asked for 9 becomes 16.
            int newSize = data.length * 2;
            if (capacity < newSize)
                capacity = newSize;

            int[] copyOf = Arrays.copyOf(data, capacity);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            data = copyOf;
        }
    }

    @Override
    public int size() {
        return count;
    }
}
