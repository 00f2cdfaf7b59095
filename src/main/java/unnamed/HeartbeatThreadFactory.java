package unnamed;

import java.util.concurrent.ThreadFactory;

public final class HeartbeatThreadFactory implements ThreadFactory {
    /**
     * Creates a new named thread for each runnable.
     */
    @Override
    public final Thread newThread(final Runnable runnable) {
        // Every thread gets the same name, which makes these threads recognizable in thread dumps.
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
