/*
 * Cancellation handler that disposes the wrapped resource whenever cancellation is reported. The
 * cause passed to onCancel is ignored, and toString names the wrapped resource.
 */
package unnamed;

public final class DisposeOnCancel implements CancelHandler {

    public final DisposableResource disposable;

    public DisposeOnCancel(final DisposableResource inDisposable) {
        this.disposable = inDisposable;
    }

    @Override
    public final void onCancel(Throwable throwable) {
        this.disposable.dispose();
    }

    @Override
    public final String toString() {
        return "DisposeOnCancel[" + this.disposable + "]";
    }
}
