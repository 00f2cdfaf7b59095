/*
 * Function of one argument P1 returning R, through invoke.
 */
package unnamed;

public interface Transformer<P1, R> extends BaseFunction<R> {
    R invoke(P1 p1);
}
