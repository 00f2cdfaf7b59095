/*
 * Continuation state for collecting a SharedFlow. Its fields keep the collector, subscription,
 * slot and owner across suspensions. On resume, invokeSuspend stores the value, sets the sign bit
 * of label, re-enters sr.j with this object and returns I9.COROUTINE_SUSPENDED.
 */
package unnamed;

@Ka(c = "kotlinx.coroutines.flow.SharedFlowImpl", f = "SharedFlow.kt", l = {382, 389, 392}, m = "collect$suspendImpl")
public final class CollectSuspendContinuation<T> extends u9 {
    public fe collector;
    public ur subscription;
    public kj slot;
    public sr flowOwner;
    public Object result;
    public int label;
    public final sr<T> sharedFlow;

    public CollectSuspendContinuation(sr<T> sharedFlow, Continuation3<? super CollectSuspendContinuation> continuation) {
        super((Continuation3) continuation);
        this.sharedFlow = sharedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        sr.j(this.sharedFlow, null, this);
        return I9.COROUTINE_SUSPENDED;
    }
}
