/*
 * Base coroutine dispatcher that keeps a use count and an optional queue of tasks, running one
 * queued task per call and calling shutdown once the count runs out after a close was requested.
 */
package unnamed;

public abstract class LimitedDispatcher extends CoroutineDispatcher {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public boolean closeRequested;
    // uses flagged with true are counted in the upper 32 bits
    public long refCount;
    public TaskQueue<Task2<?>> taskQueue;


    public final void decrementUseCount(boolean z10) {
        // Example: one true use and two false uses give 4294967298; a later
        // decrementUseCount(false) leaves 4294967297.
        long j3 = this.refCount - (z10 ? 4294967296L : 1L);
        this.refCount = j3;
        // shutdown runs only when the combined count has dropped to zero or below and
        // closeRequested is set.
        if (j3 > 0) {
            return;
        }
        if (this.closeRequested) {
            shutdown();
        }
    }

    public final void incrementUseCount(boolean z10) {
        this.refCount = (z10 ? 4294967296L : 1L) + this.refCount;
        if (z10) {
            return;
        }
        this.closeRequested = true;
    }

    public long nextWorkDelay() {
        // 0 asks to be polled again right away after a task ran; Long.MAX_VALUE signals that no
        // task was run.
        return !runNextTask() ? Long.MAX_VALUE : 0L;
    }

    public final boolean runNextTask() {
        TaskQueue<Task2<?>> taskQueue = this.taskQueue;
        if (taskQueue == null) {
            return false;
        }
        Task2<?> poll = taskQueue.isEmpty() ? null : taskQueue.removeFirst();
        if (poll == null) {
            return false;
        }
        poll.run();
        return true;
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int i) {
        // The limit is validated and then ignored, since this dispatcher returns itself.
        ParallelismChecks.checkParallelism(i);
        return this;
    }

    public void shutdown() {
    }
}
