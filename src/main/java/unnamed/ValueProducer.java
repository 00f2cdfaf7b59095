package unnamed;

/**
 * A function that accepts no arguments and just returns a value.
 *
 * @param <R> The type of value to return.
 */
public interface ValueProducer<R> extends BaseFunction<R> {
    /**
     * The implementations shown here do their work on each call and keep no result.
     */
    R invoke();
}
