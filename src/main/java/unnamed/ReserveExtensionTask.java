/*
 * Delivers the outcome of a reservation extension to the handler's listener.
 */
package unnamed;

public final class ReserveExtensionTask implements Runnable {
    public final String message;
    public final ReserveRequestManager.ExtensionHandler handler;

    public ReserveExtensionTask(ReserveRequestManager.ExtensionHandler extensionHandler, String str) {
        this.handler = extensionHandler;
        this.message = str;
    }

    @Override
    public final void run() {
        ReserveRequestManager.ExtensionHandler extensionHandler = this.handler;
        // The pending reservation ID is cleared before either outcome is reported.
        ReserveRequestManager.pendingReserveId = null;
        BaseTask baseTask = extensionHandler.listener;
        String str = this.message;
        // A non-null message is an error, which is saved and then reported; null means success.
        if (str != null) {
            extensionHandler.this$0.saveReserveError(str);
            baseTask.onError(str);
            return;
        }
        baseTask.onComplete("reserveExtension");
    }
}
