/*
 * Delayed task built with a delay and a dispatcher. run executes the wrapped block. toString lists
 * the block's simple class name and hex address, the delay and the dispatcher.
 */
package unnamed;

public final class TimedRunnable2 extends TimedRunnable {
    public final Runnable block;
    public TimedRunnable2(final Runnable block, final long timeMillis, final CoroutineDispatcher dispatcher) {
        super(timeMillis, dispatcher);
        this.block = block;
    }
    @Override
    public void run() {
        try {
            this.block.run();
        } finally {
            this.dispatcher.getClass();
        }
    }
    @Override
    public String toString() {
        final Runnable block = this.block;
        return "Task[" + block.getClass().getSimpleName() + '@' + CoroutineLauncher.hexAddress(block) + ", " + this.delayMillis + ", " + this.dispatcher + "]";
    }
}
