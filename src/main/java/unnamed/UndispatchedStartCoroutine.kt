/*
 * Creates a coroutine for block with receiver and completion, without interception and without
 * starting it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal fun <R, T> startUndispatched(receiver: R, completion: Continuation<T>, block: suspend R.() -> T): Continuation<Unit> {
    return block.createCoroutineUnintercepted(receiver, completion)
}
