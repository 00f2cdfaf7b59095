/*
 * Callable that writes a name and time to the owner's store writer when run, unless the owner has
 * a session that is already closed; it always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredLogTask implements Callable {
    public final long conversionTime;
    public final EventLogger owner;
    public final String name;

    public DeferredLogTask(EventLogger owner, long conversionTime, String name) {
        this.owner = owner;
        this.conversionTime = conversionTime;
        this.name = name;
    }

    @Override
    public final Object call() {
        EventLogger owner = this.owner;
        LoggingSession session = owner.session;
        // A missing session counts as open, so the entry is still written.
        if (session == null || !session.closed.get()) {
            owner.store.writer.log(this.conversionTime, this.name);
        }
        return null;
    }
}
