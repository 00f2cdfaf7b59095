/*
 * Wraps a continuation so that it reports a different coroutine context while every resumption
 * goes unchanged to the wrapped one; as a stack frame it reports the delegate as its caller only
 * when the delegate is itself a frame, and null otherwise.
 */
package unnamed;

public final class ContinuationWrapper<T> implements Continuation3<T>, CoroutineStackFrame {
    public final Continuation3<T> delegate;
    public final CoroutineContext context;

    public ContinuationWrapper(Continuation3<? super T> delegate, CoroutineContext context) {
        this.delegate = (Continuation3<T>) delegate;
        this.context = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation3<T> delegate = this.delegate;
        return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) delegate : null;
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object obj) {
        delegate.resumeWith(obj);
    }
}
