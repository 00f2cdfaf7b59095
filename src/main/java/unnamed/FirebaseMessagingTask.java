/*
 * Runnable that, when run, passes a FirebaseMessaging instance and a TaskCompletionSource to one
 * of two static FirebaseMessaging functions chosen by kind.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging firebaseMessaging;
    public final TaskCompletionSource source;

    public FirebaseMessagingTask(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, int kind) {
        this.kind = kind;
        this.firebaseMessaging = firebaseMessaging;
        this.source = taskCompletionSource;
    }

    @Override
    public final void run() {
        // kind 0 calls FirebaseMessaging.a; any other value calls FirebaseMessaging.c, so kind 1
        // and kind 5 behave alike.
        switch (this.kind) {
            case 0:
                FirebaseMessaging.a(this.firebaseMessaging, this.source);
                return;
        default:
                FirebaseMessaging.c(this.firebaseMessaging, this.source);
                return;
        }
    }
}
