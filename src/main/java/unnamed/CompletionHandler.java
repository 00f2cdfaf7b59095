/*
 * Callback invoked with a Throwable. The nested UserSuppliedCompletionHandler adapts a
 * user-supplied Transformer to this interface by forwarding each handle call to it.
 */
package unnamed;

public interface CompletionHandler {
    void handle(Throwable th);

    public final class UserSuppliedCompletionHandler implements CompletionHandler {
        public final Transformer<Throwable, UnitValue> handler;

        public UserSuppliedCompletionHandler(Transformer<? super Throwable, UnitValue> transformer) {
            this.handler = (Transformer<Throwable, UnitValue>) transformer;
        }

        @Override
        public final void handle(Throwable th) {
            this.handler.invoke(th);
        }

        @Override
        public final String toString() {
            // The text names the wrapped handler's class and this wrapper's identity hash, so two
            // wrappers around the same handler print differently.
            return "InternalCompletionHandler.UserSupplied[" + this.handler.getClass().getSimpleName() + "@" + CoroutineLauncher.identityHash(this) + "]";
        }
    }
}
