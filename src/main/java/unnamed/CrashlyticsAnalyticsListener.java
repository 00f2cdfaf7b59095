/*
 * Serves four unrelated roles. Each is chosen by the constructor that builds it, and the four
 * Object fields are reread with a different type in each role. The ExecutorService form is a
 * serial queue: runAsync and runAsyncWithTask chain each callable after pendingTask under lock, so
 * callables run in the order they were submitted. The OriginEventLogger form is a blocking logger:
 * logExceptionEvent logs an event, then waits until onAnalyticsEvent sees "_ae" or a timeout
 * passes. The provider form builds a WorkStartup in get(). The Throwable form snapshots a
 * throwable and its cause chain. Each method's casts only hold for the role whose constructor set
 * the fields.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Shared holder for several roles, chosen by the constructor: a serial task queue, a blocking
 * analytics event logger, a throwable snapshot and a provider.
 */
public final class CrashlyticsAnalyticsListener implements ExceptionEventLogger, AnalyticsEventListener, Provider {
    public final Object analyticsConnector;
    public Object analyticsLatch;
    public final Object lock;
    public Object pendingTask;

    public CrashlyticsAnalyticsListener(ExecutorService executorService) {
        // Starts the chain with an already completed task, so the first callable can run as soon
        // as the executor picks it up.
        this.pendingTask = Tasks.forResult(null);
        this.lock = new Object();
        this.analyticsLatch = new ThreadLocal();
        this.analyticsConnector = executorService;
        // Runs a WorkerThreadMarker on the executor right away, passing this instance.
        executorService.execute(new WorkerThreadMarker(this));
    }

    public CrashlyticsAnalyticsListener(@NonNull OriginEventLogger originEventLogger, TimeUnit timeUnit) {
        this.lock = new Object();
        this.analyticsConnector = originEventLogger;
        // In the logger role the TimeUnit is stored in pendingTask. logExceptionEvent later uses
        // it as the unit for its 500 wait.
        this.pendingTask = timeUnit;
    }

    public CrashlyticsAnalyticsListener(Provider2 executorProvider, Provider2 storeProvider, InstanceProvider listenerProvider, Provider2 guardProvider) {
        this.analyticsConnector = executorProvider;
        this.pendingTask = storeProvider;
        this.lock = listenerProvider;
        this.analyticsLatch = guardProvider;
    }

    public CrashlyticsAnalyticsListener(Throwable throwable, CrossProcessLock crossProcessLock) {
        this.analyticsConnector = throwable.getLocalizedMessage();
        this.pendingTask = throwable.getClass().getName();
        // The stack frames pass through crossProcessLock.filter before being stored.
        this.lock = crossProcessLock.filter(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        // Recurses down the cause chain, so a throwable with two nested causes yields three nested
        // snapshots. The innermost one has a null analyticsLatch.
        this.analyticsLatch = cause != null ? new CrashlyticsAnalyticsListener(cause, crossProcessLock) : null;
    }

    public Task runAsync(Callable callable) {
        synchronized (this.lock) {
            // The callable runs on the executor only after the previous pendingTask completes,
            // which keeps submissions serial.
            Task continueWith = ((Task) this.pendingTask).continueWith((ExecutorService) this.analyticsConnector, new CallableContinuation(callable, 0));
            CoroutineLauncher launcher = new CoroutineLauncher(3);
            // The next submission chains after this extra continuation, while the caller receives
            // continueWith itself and so sees the callable's own outcome.
            this.pendingTask = continueWith.continueWith((ExecutorService) this.analyticsConnector, launcher);
            return continueWith;
        }
    }

    @Override
    public void onAnalyticsEvent(@NonNull String name, @NonNull Bundle bundle) {
        // The latch is null outside a logExceptionEvent wait, so callbacks that arrive at other
        // times are ignored.
        CountDownLatch latch = (CountDownLatch) this.analyticsLatch;
        if (latch == null) {
            return;
        }
        // Only the "_ae" event releases the waiting thread; any other event name leaves the latch
        // as it is.
        if ("_ae".equals(name)) {
            latch.countDown();
        }
    }

    public Task runAsyncWithTask(Callable callable) {
        synchronized (this.lock) {
            // Chains the same way as runAsync, but uses continueWithTask, so the returned task
            // follows the task that the continuation produces.
            Task continueWithTask = ((Task) this.pendingTask).continueWithTask((ExecutorService) this.analyticsConnector, new CallableContinuation(callable, 0));
            CoroutineLauncher launcher = new CoroutineLauncher(3);
            this.pendingTask = continueWithTask.continueWith((ExecutorService) this.analyticsConnector, launcher);
            return continueWithTask;
        }
    }

    @Override
    public void logExceptionEvent(@Nullable Bundle bundle) {
        synchronized (this.lock) {
            CoroutineLauncher logger = CoroutineLauncher.INSTANCE;
            logger.debug("Logging event _ae to Firebase Analytics with params " + bundle);
            // The latch is created before logEvent, so a callback that fires while logEvent is
            // still running still counts it down.
            this.analyticsLatch = new CountDownLatch(1);
            ((OriginEventLogger) this.analyticsConnector).logEvent(bundle);
            logger.debug("Awaiting app exception callback from Analytics...");
            try {
                // Blocks for at most 500 units of the stored TimeUnit. With MILLISECONDS, for
                // example, the caller waits up to half a second while holding the lock.
                if (((CountDownLatch) this.analyticsLatch).await(500, (TimeUnit) this.pendingTask)) {
                    logger.debug("App exception callback received from Analytics listener.");
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                // An interrupt is only logged; the method still goes on to clear the latch and
                // return normally.
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Resetting the latch to null turns any late "_ae" callback into a no-op until the
            // next call.
            this.analyticsLatch = null;
        }
    }

    @Override
    public Object get() {
        // All four providers are resolved on every call, so each get() builds a new WorkStartup.
        Executor executor = (Executor) ((Provider2) this.analyticsConnector).get();
        EventRecordStore store = (EventRecordStore) ((Provider2) this.pendingTask).get();
        SelectionListener selectionListener = (SelectionListener) ((InstanceProvider) this.lock).get();
        SyncGuard guard = (SyncGuard) ((Provider2) this.analyticsLatch).get();
        return new WorkStartup(executor, store, selectionListener, guard);
    }
}
