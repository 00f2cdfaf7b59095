package unnamed

/**
 * Flow that invokes [action] after [upstream] has completed.
 *
 * On normal completion the action gets a `null` cause. On failure it gets the
 * caught [Throwable], which is then rethrown.
 */
class OnCompletionFlow<T>(
    val upstream: Flow<T>,
    val action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit
) : Flow<T> {

    /**
     * Upstream failures are caught here. A failure thrown later by the action itself is not routed
     * back into this catch block.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // The action runs before the rethrow so it sees the failure cause. Then e propagates.
            ThrowingCollector(e).invokeSafely(action, e)
            throw e
        }
        // Only reached when upstream completed normally, so the cause is null
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.action(null)
        } finally {
            // The finally block releases the collector even when the action throws.
            safeCollector.releaseIntercepted()
        }
    }
}
