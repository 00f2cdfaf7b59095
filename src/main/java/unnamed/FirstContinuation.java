/*
 * Holds the suspended state of a flow "first" call between resumptions: the collector, the
 * iterating collector, the last resume value and a label.
 */
package unnamed;

@DebugInfo(className = "kotlinx.coroutines.flow.FlowKt__ReduceKt", sourceFile = "Reduce.kt", lineNumbers = {179}, methodName = "first")
public final class FirstContinuation<GenericBinding> extends ContinuationImpl {
    public ValueHolder collector;
    public FirstMatchCollector flowIterator;
    public Object result;
    public int label;

    public FirstContinuation() {
        super(null);
        throw null;
    }

    public FirstContinuation(Resumable completion) {
        super(completion);
    }

    // Records the resume value and sets the top bit of label, then re-enters KotlinHelpers.firstOf
    // with a null first argument and this object.
    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        return KotlinHelpers.firstOf(null, this);
    }
}
