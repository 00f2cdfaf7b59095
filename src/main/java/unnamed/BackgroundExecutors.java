/*
 * Builds a single-thread background ExecutorService and registers a JVM shutdown hook that
 * receives the executor, its name and a seconds time unit. Each call creates a new executor, a new
 * thread counter starting at 1 and one more shutdown hook.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class BackgroundExecutors {
    public static ExecutorService createExecutorWithShutdownHook(final String str) {
        final AtomicLong atomicLong = new AtomicLong(1L);
        final NamedThreadFactory threadFactory = new NamedThreadFactory(str, atomicLong);

        // The queue is unbounded, so tasks are rejected only after shutdown, and this policy then
        // drops them without throwing RejectedExecutionException.
        final ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();

        // Wrapping in unconfigurableExecutorService stops callers from casting back to
        // ThreadPoolExecutor to change the pool.
        final ExecutorService executor = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory, discardPolicy));

        final TimeUnit unit = TimeUnit.SECONDS;
        final ExecutorShutdownHook executorShutdownHook = new ExecutorShutdownHook(str, executor, unit);
        final String str2 = "Crashlytics Shutdown Hook for ";
        final Thread thread = new Thread(executorShutdownHook, str2.concat(str));

        final Runtime runtime = Runtime.getRuntime();
        // The hook thread is named "Crashlytics Shutdown Hook for " plus the given name.
        runtime.addShutdownHook(thread);

        return executor;
    }

}
