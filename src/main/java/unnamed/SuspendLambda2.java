/*
 * Suspend lambda base that records its parameter count for FunctionWithArity. It chooses its
 * toString text by whether a completion is attached.
 */
package unnamed;

public abstract class SuspendLambda2 extends SuspendLambda implements FunctionWithArity<Object> {
    private final int arity;

    @Override
    public int getArity() {
        return arity;
    }

    /**
     * Arity is fixed here, and completion may be null, which is what the one-argument constructor
     * passes.
     */
    public SuspendLambda2(int arity, Continuation3<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public SuspendLambda2(int arity) {
        this(arity, null);
    }

    @Override
    public String toString() {
        String renderLambdaToString;
        // Without a completion, LambdaRenderer builds the text; otherwise the superclass toString
        // is kept.
        if (getCompletion() == null) {
            renderLambdaToString = LambdaRenderer.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        } else {
            renderLambdaToString = super.toString();
        }

        return renderLambdaToString;
    }
}
