package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs tasks off the main thread, one worker per task. A task hands its own result back to the main
 * thread (a Handler on the main Looper).
 */
public final class TaskRunner {

    /** A piece of background work. */
    public interface Task {
        void run();
    }

    private static final TaskRunner INSTANCE = new TaskRunner();

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the task on a worker thread.
     *
     * @return the id of the started task (never null), which callers keep while the task is in flight
     */
    public static Long execute(final Task task) {
        final Long id = SEQUENCE.incrementAndGet();
        EXECUTOR.execute(task::run);
        return id;
    }
}
