/*
 * Marker type for a function taking five parameters, P1 to P5, and returning R; it adds nothing to
 * BaseFunction.
 */
package unnamed;

public interface Function5<P1, P2, P3, P4, P5, R> extends BaseFunction<R> {
}
