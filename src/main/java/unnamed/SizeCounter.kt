/*
 * Folding step that yields 0 when there is no ThreadContextElement, the lone element when there is
 * one, and otherwise their count.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object SizeCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(value: Any?, element: CoroutineContext.Element): Any? =
        if (element is ThreadContextElement<*>) (value as? Int ?: 1).let { if (it == 0) element else it + 1 } else value

}
