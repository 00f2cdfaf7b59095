package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.exception.IORuntimeException;
import jp.co.velsalio.tcpapps.logic.LogicException;

/**
 * One server call. {@link #setCallback} starts it: {@link #load()} runs on a worker thread and hands the
 * response to {@link #setResult}; the callback then hears, on the main thread, {@link BaseTask#onComplete()}
 * (read the response from {@link #result}) or {@link BaseTask#onError(String)} with the code: the
 * LogicException's code, "CLIENT_E001" for an IORuntimeException (network, also a call that outlives
 * timeoutSeconds), "CLIENT_E002" for anything else.
 * <p>
 * Polling: after a response, while fewer than retryCount repeats were made and the callback's
 * {@link BaseTask#isEnabled()} returns true (it may change the request first), the call is sent again.
 * Calls wait for a worker by priority (higher first). With showProgress and an Activity as context, a
 * progress dialog is shown while the call runs.
 *
 * @param <T> the response type
 */
public abstract class ApiCall<T> {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    /** Workers that run the calls; waiting calls are taken by priority, then in order. */
    private static final ThreadPoolExecutor WORKERS = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), runnable -> {
                Thread thread = new Thread(runnable, "ApiCall");
                thread.setDaemon(true);
                return thread;
            });

    /** Runs a call that has a time limit, so that the worker can stop waiting for it. */
    private static final ExecutorService TIMED = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ApiCall-timed");
        thread.setDaemon(true);
        return thread;
    });

    static {
        WORKERS.allowCoreThreadTimeOut(true);
    }

    /** Where a progress dialog goes (may be null). */
    public final Context context;

    /** The response of the last call. */
    public T result;

    /** Show a progress dialog (needs an Activity as context) while the call runs. */
    public boolean showProgress;

    /** Time limit of one call in seconds; 0 = none. */
    public int timeoutSeconds;

    /** How many times the call may be sent again while the callback's isEnabled() says so. */
    public int retryCount;

    /** Calls with a higher priority leave the queue first. */
    public int priority;

    /** Who hears the outcome. */
    public BaseTask callback;

    /** Set when a newer call replaces this one: its outcome is then handed to no one. */
    public volatile boolean isCancelled;

    private ProgressDialog progressDialog;

    public ApiCall() {
        this(null);
    }

    public ApiCall(Context context) {
        this.context = context;
    }

    /** The call itself: runs on a worker thread and hands the response to setResult. */
    public abstract void load();

    public void setResult(T result) {
        this.result = result;
    }

    /** Starts the call; the callback hears the outcome on the main thread. */
    public void setCallback(BaseTask callback) {
        this.callback = callback;
        if (showProgress && context instanceof Activity) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(context.getString(R.string.progress_dialog_message_connecting));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        WORKERS.execute(new Job(this, SEQUENCE.incrementAndGet()));
    }

    private void send() throws Throwable {
        if (timeoutSeconds <= 0) {
            load();
            return;
        }
        Future<?> future = TIMED.submit(this::load);
        try {
            future.get(timeoutSeconds, TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            future.cancel(true);
            throw new IORuntimeException(e);
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }

    private void run() {
        String errorCode = null;
        int repeats = 0;
        while (true) {
            try {
                send();
            } catch (LogicException e) {
                errorCode = e.getErrorCode();
                break;
            } catch (IORuntimeException e) {
                errorCode = "CLIENT_E001";
                break;
            } catch (Throwable e) {
                errorCode = "CLIENT_E002";
                break;
            }
            if (repeats < retryCount && callback.isEnabled()) {
                repeats++;
                continue;
            }
            break;
        }
        final String code = errorCode;
        new Handler(Looper.getMainLooper()).post(() -> deliver(code));
    }

    private void deliver(String errorCode) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        if (isCancelled) {
            return;
        }
        if (errorCode != null) {
            callback.onError(errorCode);
        } else {
            callback.onComplete();
        }
    }

    /** A queued call, ordered by priority (higher first), then by the order of setCallback. */
    private static final class Job implements Runnable, Comparable<Job> {
        final ApiCall<?> call;
        final long sequence;

        Job(ApiCall<?> call, long sequence) {
            this.call = call;
            this.sequence = sequence;
        }

        @Override
        public void run() {
            call.run();
        }

        @Override
        public int compareTo(Job other) {
            if (call.priority != other.call.priority) {
                return Integer.compare(other.call.priority, call.priority);
            }
            return Long.compare(sequence, other.sequence);
        }
    }
}
