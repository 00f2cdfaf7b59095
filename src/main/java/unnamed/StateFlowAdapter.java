/*
 * Wraps a SourceFlow as a read-only state flow, delegating collect and getValue to it, and fusing
 * without a new buffer where conflation already covers the request.
 */
package unnamed;

public final class StateFlowAdapter<T> implements StateValue<T>, Flow2, ValueHolder<T> {

    public final SourceFlow source;

    public StateFlowAdapter(SourceFlow sourceFlow) {
        this.source = sourceFlow;
    }

    @Override
    public final Flow2<T> fuse(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        // Capacities 0 and 1, or the default -2, combined with DROP_OLDEST add nothing to a
        // conflated state flow, so the flow itself is returned; other combinations are delegated.
        if (((i >= 0 && i < 2) || i == -2) && bufferOverflow == BufferOverflow.DROP_OLDEST) {
            return this;
        }
        return FlowUtils.fuseStateFlow(this, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation3 continuation3) {
        return this.source.collect(flowCollector, continuation3);
    }

    @Override
    public final T getValue() {
        return (T) this.source.getValue();
    }
}
