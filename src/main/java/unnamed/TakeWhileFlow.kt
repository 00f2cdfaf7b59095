package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Collects [upstream] through a [TakeWhileCollector]; an abort raised by that collector
 * ends the collection quietly, any other abort is rethrown.
 */
class TakeWhileFlow<T>(
    val upstream: OnStartFlow<T>,
    val predicate: suspend (T) -> Boolean,
) : Flow2<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A fresh collector per collect call gives each collection its own identity as abort
        // owner.
        val takeWhileCollector = TakeWhileCollector<T>(collector, predicate)

        try {
            upstream.collect(takeWhileCollector)
        } catch (e: AbortFlowException) {
            // An abort owned by another collector, such as an inner take, must keep propagating.
            if (e.a != takeWhileCollector) throw e
        }
    }
}
