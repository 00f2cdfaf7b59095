/*
 * Function type of seven typed parameters returning R, adding nothing to BaseFunction.
 */
package unnamed;

public interface ParameterizedFunction7<P1, P2, P3, P4, P5, P6, P7, R> extends BaseFunction<R> {
}
