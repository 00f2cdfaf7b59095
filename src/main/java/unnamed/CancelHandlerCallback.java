/*
 * Single-argument callback that, when invoked, removes the stored runnable from the owner's
 * handler and returns Unit; the Throwable argument's value plays no part.
 */
package unnamed;

public final class CancelHandlerCallback extends LambdaBase implements Function1 {
    public final HandlerOwner owner;

    public final RemovableRunnable callback;

    public CancelHandlerCallback(HandlerOwner owner, RemovableRunnable callback) {
        super(1);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable cause = (Throwable) p1;

        this.owner.handler.removeCallbacks(this.callback);
        return Unit.INSTANCE;
    }
}
