/*
 * Yields ints from first toward last by step, ending on last itself.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class BaseIntRangeIterator extends BaseIntIterator {

    public boolean hasNextElement;
    public final int finalElement;

    public int nextElement;
    public final int step;

    public BaseIntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        // Empty when the range runs against the sign of step; e.g. first 5, last 1, step 1 gives
        // no elements.
        this.hasNextElement = step > 0 ? first <= last : first >= last;
        this.nextElement = this.hasNextElement ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextElement;
    }

    @Override
    public final int nextInt() {
        int value = this.nextElement;
        // Reaching finalElement clears hasNextElement instead of advancing; e.g. 1 to 5 by 2
        // yields 1, 3, 5, and a further call throws NoSuchElementException.
        if (value != this.finalElement) {
            this.nextElement = this.step + value;
        } else {
            if (!this.hasNextElement) {
                throw new NoSuchElementException();
            }
            this.hasNextElement = false;
        }
        return value;
    }
}
