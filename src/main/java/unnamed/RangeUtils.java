/*
 * Range helpers: a clamp for longs and a half-open int range.
 */
package unnamed;

public class RangeUtils extends RangeBase {
    public static long clampLong(long value){
        return value < -4611686018427387903L ? -4611686018427387903L :
                value > 4611686018427387903L ? 4611686018427387903L : value;
    }

    public static EmptyableIntRange rangeUntil(int start, int end){
        // end - 1 would overflow at Integer.MIN_VALUE, so that case returns EMPTY; otherwise
        // rangeUntil(2, 5) gives 2 to 4.
        if(end <= Integer.MIN_VALUE){
            EmptyableIntRange empty = EmptyableIntRange.EMPTY;
            return empty;
        }
        return new EmptyableIntRange(start, end - 1, 1);
    }

    protected RangeUtils() {
        super(0);
    }
}
