/*
 * Integer range whose equality, hash and emptiness depend only on the first and last values kept
 * by IntProgression, with every empty range equal to every other empty range.
 */
package unnamed;

/**
 * A range of values of type `Int`.
 */
public final class EmptyableIntRange extends IntProgression implements ClosedRange {
    
    /**
     * An empty range of values of type Int.
     */
    public static final EmptyableIntRange EMPTY = new EmptyableIntRange(1, 0, 1);
    
    public EmptyableIntRange(final int start, final int end, final int step) {
        super(start, end, step);
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (!(other instanceof EmptyableIntRange)) {
            return false;
        } else {
            // Bounds are compared only when at least one side is non-empty, and step is never
            // compared; a range with first 1, last 0 and one with first 5, last 3 are both empty
            // and so equal.
            if (!this.isEmpty() || !((EmptyableIntRange) other).isEmpty()) {
                if (this.first != ((EmptyableIntRange) other).first) {
                    return false;
                }
                
                if (this.last != ((EmptyableIntRange) other).last) {
                    return false;
                }
            }
            
            return true;
        }
    }
    
    @Override
    public final Comparable getEndInclusive() {
        return this.last;
    }
    
    @Override
    public final Comparable getStart() {
        return this.first;
    }
    
    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, which matches equals; first 2 and last 5 give 2*31+5 =
        // 67.
        return this.isEmpty() ? -1 : this.first * 31 + this.last;
    }
    
    @Override
    public final boolean isEmpty() {
        // Empty when first exceeds last, so EMPTY, with first 1 and last 0, is empty.
        return this.first > this.last;
    }
    
    /**
     * @return a string representation of the range.
     */
    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
    
}
