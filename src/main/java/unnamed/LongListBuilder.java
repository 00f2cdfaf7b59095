/*
 * Growable buffer of longs. ensureCapacity reallocates values, size counts the filled slots, and
 * toLongArrayHolder wraps a copy cut to size.
 */
package unnamed;

import java.util.Arrays;

public final class LongListBuilder extends ArrayBuilder {

    /**
     * values.length is the capacity, and only the first size entries hold data.
     */
    public long[] values;
    public int size;

    @Override
    public final Object toLongArrayHolder() {
        long[] vals = Arrays.copyOf(this.values, this.size);
        KotlinCompat.checkNotNullExpressionValue(vals, "copyOf(...)");
        return new LongArrayHolder(vals);
    }

    @Override
    public final void ensureCapacity(int min) {
        if (this.values.length < min) {
            int newSize = min;
            int newCapacity = this.values.length * 2;
            // Grows to the larger of min and double the length, e.g. length 4, min 5 gives 8, and
            // length 4, min 20 gives 20.
            if (newSize < newCapacity)
                newSize = newCapacity;
            long[] newValues = Arrays.copyOf(this.values, newSize);
            KotlinCompat.checkNotNullExpressionValue(newValues, "copyOf(...)");
            this.values = newValues;
        }
    }
    @Override
    public final int count() {
        return this.size;
    }
}
