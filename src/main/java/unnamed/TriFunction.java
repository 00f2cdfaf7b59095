package unnamed;

/**
 * Represents a functional interface (callback) using three arguments that returns a value.
 */
public interface TriFunction<P1, P2, P3, R> extends TypedFunction<R> {

    /**
     * Invokes the function with the specified arguments.
     */
    R invoke(final P1 arg1, final P2 arg2, final P3 arg3);
}
