/*
 * Base for runnables that carry a delay in milliseconds and an execution mode; subclasses supply
 * run, and the no-argument constructor uses zero delay with ExecutionModes.defaultMode.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable {
    public long delayMillis;
    public ExecutionMode dispatcher;

    public TimedRunnable() {
        this(0L, ExecutionModes.defaultMode);
    }

    public TimedRunnable(long delayMillis, ExecutionMode dispatcher) {
        super();
        this.delayMillis = delayMillis;
        this.dispatcher = dispatcher;
    }
}
