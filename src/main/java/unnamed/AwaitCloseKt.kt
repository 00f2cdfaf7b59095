/*
 * Registers a ResumeCallback with invokeOnClose and suspends the producer coroutine on it. Then it
 * runs block in finally, so block runs whether the wait ends normally or by cancellation. Calling
 * it from any coroutine whose Job is not this producer throws IllegalStateException before
 * anything is registered.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    if (kotlin.coroutines.coroutineContext[Job] !== this) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            invokeOnClose(ResumeCallback(continuation))
        }
    } finally {
        block()
    }
}
