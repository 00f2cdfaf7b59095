/*
 * Wraps a flow and forwards collection to it unchanged. fuse delegates to FlowKt.fuse with this
 * wrapper as the upstream, passing the requested context, capacity and overflow policy.
 */
package unnamed;

/**
 * Read-only view that forwards collection to the wrapped flow.
 */
public final class FlowWrapper<T> implements Source2<T>, Flow2, FusibleSource<T> {
    public final Matcher2 flow;
    public FlowWrapper(Matcher2 flow) {
        this.flow = flow;
    }
    @Override
    public Flow2<T> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return FlowKt.fuse(this, context, capacity, onBufferOverflow);
    }
    @Override
    public Object collect(FlowCollector collector, Continuation3 continuation) {
        return flow.collect(collector, continuation);
    }
}
