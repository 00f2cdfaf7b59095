/*
 * Function type taking four arguments of independent types and returning R.
 */
package unnamed;

public interface QuadFunction<P1, P2, P3, P4, R> extends BaseFunction<R> {
    R invoke(P1 action, P2 status, P3 msg, P4 debug);
}
