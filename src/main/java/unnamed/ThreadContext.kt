/*
 * Installs a context's ThreadContextElements on the current thread and undoes them:
 * prepareThreadContext applies each element and returns the prior state, and updateThreadContext
 * restores from that state.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

private val sizeFolder = SizeCounter
private val updateFolder = FindThreadElement
private val restoreFolder = UpdateThreadState

internal fun CoroutineContext.updateThreadContext(oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    // Elements are restored in the reverse order of their application.
    when (oldState) {
        is ThreadState -> oldState.elements.indices.reversed().forEach { i ->
            oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
        }
        else -> {
            // A lone element's old value was returned bare, so the fold finds that same element to
            // restore it.
            val element = fold(null, updateFolder) as ThreadContextElement<Any?>
            element.restoreThreadContext(this, oldState)
        }
    }
}

private fun CoroutineContext.threadContextSize(): Any = fold(0, sizeFolder)!!


/**
 * A non-null oldState replaces the size fold; 0 yields the marker, n records n elements in a
 * ThreadState, and any other value is the lone element.
 */
public fun CoroutineContext.prepareThreadContext(oldState: Any?): Any? = when(val countOrElement = oldState ?: threadContextSize()) {
    0 -> NO_THREAD_ELEMENTS
    is Int -> {
        fold(ThreadState(countOrElement, this), restoreFolder)
    }
    else -> {
        (countOrElement as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}
