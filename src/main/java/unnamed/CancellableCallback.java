/*
 * One-argument callback that hands a pending channel element to the channel's undelivered-element
 * handler, ignoring its own argument. It returns UnitValue.INSTANCE whether or not a value was
 * handed over.
 */
package unnamed;

import kotlinx.coroutines.internal.UndeliveredElementException;

public final class CancellableCallback extends LambdaBase implements Transformer {
    public final Object value;
    public final Channel2<Object> continuation;
    public final SelectClause<?> context;
    
    public CancellableCallback(final Object value, final Channel2<Object> continuation, final SelectClause<?> context) {
        super(1);
        this.value = value;
        this.continuation = continuation;
        this.context = context;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // ChannelUtils.EMPTY marks that no element is held, so nothing is delivered in that case.
        if (this.value != ChannelUtils.EMPTY) {
            final Channel2<Object> continuation = this.continuation;
            // Calling getClass throws NullPointerException if context is null.
            this.context.getClass();
            // A failure inside the handler comes back as an exception rather than being thrown,
            // and is then passed to the coroutine exception handler with no context.
            final UndeliveredElementException h = UndeliveredElements.callUndeliveredElementCatchingException(continuation.onUndeliveredElement, this.value, null);
            if (h != null) {
                CoroutineExceptions.handleCoroutineException(null, h);
            }
        }
        return UnitValue.INSTANCE;
    }
}
