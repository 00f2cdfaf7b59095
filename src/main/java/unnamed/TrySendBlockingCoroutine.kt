/*
 * Suspends until the element is sent, returning success, or returns a closed result carrying
 * whatever exception send threw.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
internal suspend fun trySendBlockingCoroutine(channel : SendChannel<Unit>, element: Unit) : ChannelResult<Unit> {
    return try {
        channel.send(element)
        ChannelResult.success(Unit)
    } catch (ex: Throwable) {
        ChannelResult.closed(ex)
    }
}
