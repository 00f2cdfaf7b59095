/*
 * Callback that ignores its argument and resumes the stored continuation with Unit.
 */
package unnamed;

public final class ResumeCallback extends LambdaBase implements Transformer {
    public final Continuation2 continuation;
    
    public ResumeCallback(final Continuation2 continuation) {
        super(1);
        this.continuation = continuation;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // The same Unit value is passed to the continuation and returned.
        final UnitValue instance = UnitValue.INSTANCE;
        this.continuation.resumeWith(instance);
        return instance;
    }
}
