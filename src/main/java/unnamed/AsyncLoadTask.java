package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.velsalio.tcarapps.exception.IORuntimeException;

/**
 * A background load in the shape of AsyncTask: execute(params) calls onPreExecute, then doInBackground on
 * a worker thread, then on the main thread onPostExecute(result) (by default: onSuccess(result)). An
 * IORuntimeException from doInBackground ends in onNetworkError(), any other exception in onFailure(),
 * and cancel() before the end in onCancelled().
 */
public abstract class AsyncLoadTask {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AsyncLoadTask");
        thread.setDaemon(true);
        return thread;
    });

    private volatile AsyncTask.Status status = AsyncTask.Status.PENDING;
    private volatile boolean cancelled;
    private Future<?> future;
    private final AtomicBoolean started = new AtomicBoolean();

    public abstract Object doInBackground(Object... params);

    public void onPreExecute() {
    }

    public void onPostExecute(Object result) {
        onSuccess(result);
    }

    public void onSuccess(Object resultObject) {
    }

    public void onNetworkError() {
    }

    public void onFailure() {
    }

    public void onCancelled() {
    }

    /** The activity this load belongs to (null if none). */
    public Context getActivityContext() {
        return null;
    }

    /** The context this load works in (null if none). */
    public Context getContext() {
        return getActivityContext();
    }

    public final AsyncTask.Status getStatus() {
        return status;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    /** Starts the load; call it once, on the main thread. */
    public final AsyncLoadTask execute(final Object... params) {
        if (status != AsyncTask.Status.PENDING) {
            throw new IllegalStateException("Cannot execute task: the task is already " + status);
        }
        status = AsyncTask.Status.RUNNING;
        onPreExecute();
        final Handler main = new Handler(Looper.getMainLooper());
        future = EXECUTOR.submit(() -> {
            if (!started.compareAndSet(false, true)) {
                return;
            }
            Object result = null;
            Throwable error = null;
            try {
                result = doInBackground(params);
            } catch (Throwable e) {
                error = e;
            }
            final Object finalResult = result;
            final Throwable finalError = error;
            main.post(() -> finish(finalResult, finalError));
        });
        return this;
    }

    /** Stops the load: its outcome is dropped and onCancelled() is called instead. */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (status == AsyncTask.Status.FINISHED || cancelled) {
            return false;
        }
        cancelled = true;
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
        if (started.compareAndSet(false, true)) {
            // Not begun: nothing will post the end, so it is posted here.
            new Handler(Looper.getMainLooper()).post(() -> finish(null, null));
        }
        return true;
    }

    private void finish(Object result, Throwable error) {
        status = AsyncTask.Status.FINISHED;
        if (cancelled) {
            onCancelled();
        } else if (error instanceof IORuntimeException) {
            onNetworkError();
        } else if (error != null) {
            onFailure();
        } else {
            onPostExecute(result);
        }
    }
}
