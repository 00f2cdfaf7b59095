/*
 * Runs heartbeat work for a set of consumers on a single background thread and tracks a last-used
 * date in storage. getToken and sendHeartBeatsAsync both check that the user is unlocked before
 * submitting callables to the shared executor; otherwise they finish at once without touching
 * storage. count updates the stored date when the storage says it is due and reports 3 in that
 * case, 1 otherwise.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeartBeatController implements TokenProvider, Countable {
    public static final HeartbeatThreadFactory threadFactory = new HeartbeatThreadFactory();

    public final ProviderFactory storage;
    public final Set<HeartBeatConsumer> providers;
    public final ThreadPoolExecutor executor;
    public final LazyValue<UserAgentPublisher> userAgentProvider;
    public final Context context;

    public HeartBeatController(final Context context, final String str, final Set<HeartBeatConsumer> set, final LazyValue<UserAgentPublisher> userAgentProvider) {
        ProviderFactory storage = new ProviderFactory(1, context, str);
        // Single worker thread, idle for at most 30 seconds
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatController.threadFactory);
        this.storage = storage;
        this.providers = set;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    @VisibleForTesting
    public HeartBeatController() {
        throw null;
    }

    @Override
    public final Task<String> getToken() {
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            // A locked user gets an already-completed task holding an empty string.
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new HeartBeatCallable(this, 0));
    }

    @Override
    @NonNull
    public final synchronized int count() {
        final long currentTimeMillis = System.currentTimeMillis();
        final HeartBeatStorage heartBeatStorage = (HeartBeatStorage) this.storage.get();
        boolean shouldUpdate;
        // The check and the write each hold the storage object's lock; commit writes the
        // preference synchronously before onDateUpdated runs.
        synchronized (heartBeatStorage) {
            shouldUpdate = heartBeatStorage.shouldUpdateDate(currentTimeMillis);
        }
        if (shouldUpdate) {
            synchronized (heartBeatStorage) {
                final String date = heartBeatStorage.formatDate(System.currentTimeMillis());
                heartBeatStorage.prefs.edit().putString("last-used-date", date).commit();
                heartBeatStorage.onDateUpdated(date);
            }
            return 3;
        }
        return 1;
    }

    public final void sendHeartBeatsAsync() {
        // With no consumers or a locked user nothing is scheduled; the completed tasks built on
        // these paths are not returned.
        if (this.providers.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            Tasks.forResult(null);
            return;
        }
        Tasks.call(this.executor, new HeartBeatTask(this, 1));
    }
}
