/*
 * Folding step that applies each ThreadContextElement to the ThreadState's context, storing the
 * element and its previous value at the next index.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object UpdateThreadState : Function2 <Any?, CoroutineContext.Element, Any?>{
    override fun invoke(threadState: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST") val ce = element as ThreadContextElement<Any?>
            val oldValue = ce.updateThreadContext((threadState as ThreadState).context)
            threadState.values[threadState.index] = oldValue
            // The index advances only for thread elements, so the arrays fill in fold order.
            threadState.elements[threadState.index++] = ce
        }
        return threadState
    }
}
