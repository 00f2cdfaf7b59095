/*
 * Holds a start and an end, both as longs.
 */
package unnamed;

public final class Interval {

    public final long start;

    public final long end;

    public Interval(long j, long j2, int i) {
        this.start = j;
        this.end = j2;
    }
}
