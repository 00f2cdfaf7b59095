/*
 * Channel flow that produces its values by running one stored suspending block against the
 * producer scope it is given. collectTo passes the suspension marker straight back so the caller
 * can resume later, and otherwise returns the unit value. create builds a copy with a new context,
 * capacity and overflow policy that reuses the same block.
 */
package unnamed;

public class BlockCollector<T> extends ChannelFlow<T> {
    public final SuspendLambda3 block;

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }

    public BlockCollector(Function2<? super ProducerScope<? super T>, ? super Continuation3<? super UnitValue>, ? extends Object> suspendLambda3, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        super(coroutineContext, capacity, bufferOverflow);
        this.block = (SuspendLambda3) suspendLambda3;
    }

    @Override
    public Object collectTo(ProducerScope<? super T> producerScope, Continuation3<? super UnitValue> continuation) {
        Object result = ((Function2) this.block).invoke(producerScope, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    @Override
    public ChannelFlow<T> create(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        return new BlockCollector<>((Function2) this.block, coroutineContext, capacity, bufferOverflow);
    }
}
