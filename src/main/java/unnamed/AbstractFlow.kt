package unnamed

/**
 * Base flow whose [collect] runs the block of a [SafeFlow] against a [SafeCollector]
 * wrapping the given collector.
 */
abstract class AbstractFlow<out T : Any?> : Flow<T> {
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        // Every subclass must be a SafeFlow. Any other subclass fails this cast with
        // ClassCastException.
        try {
            (this as SafeFlow<T>).block(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
