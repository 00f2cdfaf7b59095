/*
 * Emits through transform on a SafeCollector first, then collects upstream into the original
 * collector.
 */
package unnamed

class OnStartFlow<T>(
    val upstream: Flow<T>,
    val transform: suspend FlowCollector<T>.() -> Unit
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Emit first
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.transform()
        } finally {
            // Runs even when transform throws, in which case upstream is never collected.
            safeCollector.releaseIntercepted()
        }
        // And then collect
        upstream.collect(collector)
    }
}
