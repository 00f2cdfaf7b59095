/*
 * Passes new-token callbacks and task-success results to static FirebaseMessaging helpers together
 * with the wrapped instance; a success result that is not a TokenRequest throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenListener implements FirebaseInstanceIdInternal.NewTokenListener, OnSuccessListener{
    public final FirebaseMessaging messaging;


    public TokenListener(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }

    @Override
    public void onNewToken(String str) {
        FirebaseMessaging.i(this.messaging, str);
    }

    @Override 
    public void onSuccess(Object obj) {
        FirebaseMessaging.j(this.messaging, (TokenRequest) obj);
    }
}
