/*
 * Keeps one shared task that loads a record from storage on the given executor, and offers a
 * bounded blocking wait on any task. getTask returns the same task while it is running or has
 * succeeded. It starts a new load only when none exists or the last one failed or was cancelled.
 * awaitTask registers one listener for all three outcomes and blocks on its latch.
 */
package unnamed;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@AnyThread
public final class ConfigCacheClient {

    @GuardedBy("ConfigCacheClient.class")
    public static final HashMap cache = new HashMap<>();
    public static final TaskExecutor directExecutor = new TaskExecutor(1);
    public final ExecutorService executor;
    @GuardedBy("this")
    @Nullable
    public Task<TokenRecord> cacheTask;
    public final ConfigStorageKey storage;

    public ConfigCacheClient(ExecutorService executorService, ConfigStorageKey configStorageKey) {
        this.executor = executorService;
        this.storage = configStorageKey;
        this.cacheTask = null;
    }

    /**
     * Synchronized so that two concurrent callers cannot both start a load.
     */
    public final synchronized Task<TokenRecord> getTask() {
        // Example: a failed task is complete but not successful, so the next call replaces it; a
        // pending task is shared as is.
        if (cacheTask == null || (cacheTask.isComplete() && !cacheTask.isSuccessful())) {
            this.cacheTask = Tasks.call(executor, new StorageCallable(this.storage, 0));
        }
        return this.cacheTask;
    }

    public static Object awaitTask(Task task, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        AwaitListener awaitListener = new AwaitListener();
        task.addOnSuccessListener(directExecutor, awaitListener);
        task.addOnFailureListener(directExecutor, awaitListener);
        task.addOnCanceledListener(directExecutor, awaitListener);
        // The wait is fixed at 5 units of the caller's timeUnit. A cancelled task is not
        // successful, so it also ends as an ExecutionException.
        if (awaitListener.latch.await(5, timeUnit)) {
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw new ExecutionException(task.getException());
        }
        throw new TimeoutException("Task await timed out.");
    }

    public static final class AwaitListener<TResult> implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
        /**
         * Starts at one, so whichever outcome arrives first releases the waiting thread.
         */
        public final CountDownLatch latch;

        public AwaitListener() {
            this.latch = new CountDownLatch(1);
        }

        @Override
        public final void onCanceled() {
            this.latch.countDown();
        }

        @Override
        public final void onFailure(@NonNull Exception exc) {
            this.latch.countDown();
        }

        @Override
        public final void onSuccess(TResult tResult) {
            this.latch.countDown();
        }
    }
}
