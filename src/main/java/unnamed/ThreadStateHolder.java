/*
 * Per-thread ThreadState, created lazily on a thread's first call to current and reused by that
 * thread afterwards.
 */
package unnamed;

public final class ThreadStateHolder {
    public static final ThreadLocal<ThreadState> threadLocal = new ThreadLocal<>();

    public static ThreadState current() {
        ThreadLocal<ThreadState> threadLocal = ThreadStateHolder.threadLocal;
        ThreadState threadState = threadLocal.get();
        // The first call on a thread finds null and creates state bound to Thread.currentThread().
        // This class never removes that state, so a later call on the same thread gets the same
        // object.
        if (threadState == null) {
            threadState = new ThreadStateImpl(Thread.currentThread());
            threadLocal.set(threadState);
        }
        return threadState;
    }
}
