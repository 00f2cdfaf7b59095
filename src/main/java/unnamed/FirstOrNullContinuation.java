/*
 * Continuation state for firstOrNull on a flow. invokeSuspend stores the resumed value, sets the
 * sign bit of label, re-enters hl.I with itself and returns whatever that call returns.
 */
package unnamed;

@Ka(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = {179}, m = "firstOrNull")
public final class FirstOrNullContinuation<T> extends u9 {
    public Object result;
    public int label;
    public Oo collector;
    public se stateMachine;

    public FirstOrNullContinuation(Continuation3 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return hl.I(null, this);
    }
}
