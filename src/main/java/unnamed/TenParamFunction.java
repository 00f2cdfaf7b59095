/*
 * Typed marker for ten-parameter functions returning R; declares no members itself.
 */
package unnamed;

public interface TenParamFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends BaseFunction<R> {

}
