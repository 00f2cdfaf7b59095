package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs each emit of the wrapped collector in the given context without dispatching. The thread
 * context state and the emit lambda are created once and reused.
 */
class UndispatchedContextCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    private val contextState = threadContextElements(context)
    private val emitRef: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T): Unit =
        withContextUndispatched(context, value, contextState, emitRef)
}
