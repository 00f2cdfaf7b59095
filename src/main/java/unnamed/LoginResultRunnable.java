package unnamed;

/**
 * Hands a login check's result to its handler on the main thread and ends the check in flight, so that
 * the next startLogin can run.
 */
public final class LoginResultRunnable implements Runnable {

    public final LoginManager.LicenseCheckTask task;
    public final LoginManager.LoginResult result;

    public LoginResultRunnable(LoginManager.LicenseCheckTask task, LoginManager.LoginResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        LoginManager.pendingLogin = null;
        task.callback.onResult(result);
    }
}
