/*
 * Cancellation handler for a continuation that takes its cancel cause from the job; a reusable
 * continuation first tries to hand that cause to its dispatched delegate's state instead of
 * cancelling at once.
 */
package unnamed

class ResumeCancelHandler(val cancellableContinuation: Continuation2<*>): CancelHandlerBase() {

    override fun invoke(cause: Throwable?) {
        val cancelCause = cancellableContinuation.getContinuationCancellationCause(job)
        if (cancellableContinuation.isReusable()) {
            // A reusable continuation that is still claimed keeps the cause and is cancelled later
            val dispatched = cancellableContinuation.delegate as DispatchedDelegate<*>
            val updater = DispatchedDelegate.stateUpdater
            while (true) {
                val state = updater.get(dispatched)
                if (state == REUSABLE_CLAIMED) {
                    // A failed compare-and-set means the state changed concurrently, so the loop
                    // rereads it.
                    if (updater.compareAndSet(dispatched, REUSABLE_CLAIMED, cancelCause)) return
                    continue
                }
                // A Throwable already stored means a cause is pending, so nothing more is done.
                if (state is Throwable) return
                // Any other state is cleared to null, and then cancellation proceeds directly.
                if (updater.compareAndSet(dispatched, state, null)) break
            }
        }
        cancellableContinuation.cancel(cancelCause)
        // Only non-reusable continuations are detached from their parent.
        if (!cancellableContinuation.isReusable()) {
            cancellableContinuation.detachChild()
        }
    }
}
