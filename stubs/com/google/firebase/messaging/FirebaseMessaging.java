/*
 * STAND-IN for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging, not
 * served here), only the members the app calls: the app instance's registration token. There is no push
 * service on this machine, so the token is made here: a random id, kept until deleteToken() drops it
 * (the next getToken() then makes a new one), as the real service would issue one.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The registration token of this app instance (a new one after deleteToken). */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }

    /** Drops the registration token. */
    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }
}
