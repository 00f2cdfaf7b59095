/*
 * Runs a coroutine that begins only when onStart is called: the constructor just builds the
 * continuation for the block, and onStart dispatches it through its interceptor with the unit
 * value. If starting throws, the failure is first recorded on this coroutine and then rethrown.
 */
package unnamed;

public final class ContinuationRunner<T> extends AbstractCoroutine<T> {
    public final Continuation3<UnitValue> completion;

    public ContinuationRunner(final CoroutineContext parentContext, final Function2<? super CoroutineScope, ? super Continuation3<? super T>, ?> block) {
        super(parentContext, false);
        this.completion = CoroutineUtils.createCoroutineUnintercepted(this, this, block);
    }

    @Override
    public final void onStart() {
        final Continuation3<UnitValue> completion = this.completion;
        try {
            CoroutineLauncher.intrinsics(CoroutineUtils.intercepted(completion), UnitValue.INSTANCE, null);
            return;
        } catch (Throwable exception) {
            resumeWith(ResultUtils.createFailure(exception));
            throw exception;
        }
    }
}
