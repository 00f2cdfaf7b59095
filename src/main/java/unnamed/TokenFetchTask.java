/*
 * Callable that builds a TokenRequest from the messaging instance, the token store, the options,
 * the context and the executor, after first obtaining the process-wide IdStore. The IdStore is
 * held through a weak reference guarded by the IdStore class lock. Concurrent calls therefore
 * share one instance while it is reachable. A new instance, backed by a queue over the app-id
 * shared preferences and the executor, is built on first use or after the old one has been
 * collected.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenFetchTask implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final FirebaseMessaging messaging;
    public final TokenStore store;
    public final TokenOptions options;

    public TokenFetchTask(final Context context, final ScheduledThreadPoolExecutor executor, final FirebaseMessaging messaging, final TokenStore store, final TokenOptions options) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.store = store;
        this.options = options;
    }
    @Override
    public Object call() {
        final Context context = this.context;
        final ScheduledThreadPoolExecutor executor = this.executor;
        final FirebaseMessaging messaging = this.messaging;
        final TokenStore store = this.store;
        final TokenOptions options = this.options;
        IdStore idStore;
        // Reuses the shared store while it is still reachable, otherwise creates it once
        synchronized (IdStore.class) {
            final Reference reference = IdStore.instanceRef;
            if (reference != null) {
                idStore = (IdStore) reference.get();
            } else {
                idStore = null;
            }
            if (idStore == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                final SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                idStore = new IdStore();
                // The queue is assigned while holding the instance's own lock, before the instance
                // is published through instanceRef.
                synchronized (idStore) {
                    idStore.queue = PrefsQueue.create(preferences, executor);
                }
                // Only a weak reference is kept, so the store can be collected once nothing else
                // holds it; a later call then rebuilds it.
                IdStore.instanceRef = new WeakReference<>(idStore);
            }
        }
        return new TokenRequest(messaging, store, idStore, options, context, executor);
    }
}
