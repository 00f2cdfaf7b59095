/*
 * Runs the producer block through ChannelFlowBuilder, then fails collection if the block returned
 * while the scope was still open for send; create rebuilds the flow with the same block.
 */
package unnamed

class CallbackFlowBuilder<T>(block: suspend ProducerScope<T>.() -> Unit, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) :
    ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {
    val block = block

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // super.collectTo has already run the block, so an open channel here means it returned
        // without closing, and error throws IllegalStateException.
        if (!scope.isClosedForSend) {
            error(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
            )
        }
    }

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
}
