/*
 * Folding step that yields the first ThreadContextElement met during a context fold, passing null
 * along until one appears.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object FindThreadElement :  Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(
            wrapperElement: Any?,
            contextElement: CoroutineContext.Element,
        ): Any? = (wrapperElement ?: contextElement) as? ThreadContextElement<*>

}
