/*
 * Base class for event loops that expose their thread. Delayed resumes are scheduled on the shared
 * DefaultExecutorImpl rather than on the loop itself.
 */
package unnamed;

public abstract class EventLoopBase extends LimitedDispatcher {
    public abstract Thread getThread();

    public void scheduleResumeAfterDelay(long now, EventLoopCore.DelayedTask delayedTask) {
        DefaultExecutorImpl.INSTANCE.schedule(now, delayedTask);
    }
}
