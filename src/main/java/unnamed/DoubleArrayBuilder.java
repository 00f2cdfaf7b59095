/*
 * Growable double buffer in which data holds the elements and count says how many leading slots
 * are filled.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayBuilder extends ArrayBuilder<double[]> {
    public double[] data;
    public int count;

    @Override
    public Object toArray() {
        // The copy is trimmed to count, so spare capacity never reaches the caller.
        double[] copyOf = Arrays.copyOf(data, count);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override
    public void ensureCapacity(int capacity) {
        if (data.length < capacity) {
            // Growth is at least double the current length, which keeps repeated small requests
            // cheap. For example, length 4 asked for 5 grows to 8, and asked for 20 grows to 20.
            int newSize = data.length * 2;
            if (capacity < newSize)
                capacity = newSize;

            double[] copyOf = Arrays.copyOf(data, capacity);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            data = copyOf;
        }
    }

    @Override
    public int size() {
        return count;
    }
}
