/*
 * Coroutine that feeds a channel and closes it when it ends: with no cause when it completes, or
 * with the cause when it is cancelled.
 */
package unnamed;

public final class ChannelCollector<E> extends ProducerCoroutine implements ProducerScope<E> {
    
    public ChannelCollector(final CoroutineContext parentContext, final Channel channel) {
        super(parentContext, channel);
    }
    
    @Override
    public final void onCancelled(final Throwable cause, final boolean handled) {
        // When close returns false and handled is false, the cause goes to
        // CoroutineExceptions.handleException with this coroutine's context.
        if (!this.channel.close(cause, false) && !handled) {
            CoroutineExceptions.handleException(context, cause);
        }
        
    }
    
    @Override
    public final void onCompleted(final Object value) {
        this.channel.close(null);
    }
    
}
