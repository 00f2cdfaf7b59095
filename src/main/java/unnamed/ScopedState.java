package unnamed;

/**
 * A StateSource that also gives a default StateContext and a next ScopedState of the same type.
 */
public interface ScopedState<S> extends StateSource<S> {
    StateContext getDefault();

    ScopedState<S> next();
}
