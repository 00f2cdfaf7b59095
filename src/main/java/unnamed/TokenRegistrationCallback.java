/*
 * Lr callback that completes a TaskCompletionSource: a() fails the task with the given exception,
 * and b() completes it with a K2 built from a registered response.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenRegistrationCallback implements Lr {
    public final hv listener;
    public final TaskCompletionSource<Gh> taskSource;

    public TokenRegistrationCallback(hv listener, TaskCompletionSource<Gh> taskCompletionSource) {
        this.listener = listener;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final boolean a(Exception exception) {
        this.taskSource.trySetException(exception);
        return true;
    }

    @Override
    public final boolean b(R2 response) {
        un.a registered = un.a.REGISTERED;
        // Returns false and leaves the task untouched when the status is not REGISTERED or
        // listener.a(response) is true.
        if (response.f() != registered || this.listener.a(response)) {
            return false;
        }
        String token = response.d;
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        K2 result = new K2(token, response.f, response.g);
        // setResult throws IllegalStateException if the task is already complete, unlike
        // trySetException in a().
        this.taskSource.setResult(result);
        return true;
    }
}
