/*
 * Shared collector that ignores each emitted value and returns Unit at once, without suspending.
 */
package unnamed;

public final class NoOpFlowCollector implements FlowCollector<Object> {

    public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
