/*
 * Holds a coroutine context as a left-leaning chain: each node pairs one element with the context
 * to its left, and the innermost left is a plain element. Lookups walk from the outer node inward,
 * while fold visits elements leftmost first. plus rebuilds the chain so that a new element
 * replaces any element with the same key, and a ContinuationInterceptor sits outermost. Equality
 * and hashing ignore element order.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element, val left: CoroutineContext
) :
    CoroutineContext, Serializable {

    private fun size(): Int {
        var current = this
        // The count starts at 2 because the last node holds both its element and a left side that
        // is not a chain.
        var count = 2

        while(true) {
            val next = current.left
            if (next is CombinedContext) {
                count ++
                current = next
                continue
            }
            break
        }
        return count
    }

    private fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var current = context
        while (true) {
            if (!contains(current.element)) {
                return false
            }
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var current = this
        while (true) {
            current.element[key]?.let { return it }
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                return next[key]
            }
        }
    }

    override fun <X> fold(initial: X, operation: (X, CoroutineContext.Element) -> X): X = operation(left.fold(initial, operation), element)
    /**
     * Equal sizes, plus every element of this being found in other, means the two contexts hold
     * the same elements in any order.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * Summing the element hashes down the chain gives the same value in any order, which matches
     * equals.
     */
    override fun hashCode(): Int = this.left.hashCode() + this.element.hashCode()
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val currentLeft = left
        val currentElement = element

        // A match on this node removes it by returning the left side unchanged.
        element[key]?.let {
            return currentLeft
        }
        // An unchanged left returns this same object; an emptied left leaves the lone element
        // rather than a node with an empty side.
        return currentLeft.minusKey(key).let {
            if (it === currentLeft) this
            else if (it === EmptyCoroutineContext) currentElement
            else CombinedContext(currentElement, it)
        }
    }

    override operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(this) {
                acc, element ->
            // drop any element with the same key, then add the new one
            acc.minusKey(element.key).let {
                if (it === EmptyCoroutineContext) element
                else {
                    val interceptor = it[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(element, it)
                    else {
                        val left = it.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(
                            interceptor,
                            element
                        ) else CombinedContext(
                            interceptor,
                            CombinedContext(
                                element,
                                left
                            )
                        )
                    }
                }
            }
        }

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
