/*
 * Flow backed by a suspending block; the constructor casts the block to SuspendLambda3, so any
 * other Function2 throws ClassCastException.
 */
package unnamed;

public final class SuspendFlowBuilder<T> extends AbstractFlow<T>
{
    public final SuspendLambda3 block;

    public SuspendFlowBuilder(final Function2<? super FlowCollector<? super T>, ? super Continuation3<? super UnitValue>, ? extends Object> block) {
        this.block = (SuspendLambda3)block;
    }
    
}
