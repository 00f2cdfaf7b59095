/*
 * Deferred call that, when invoked, passes a stored fire time and trigger config to one of two
 * static functions chosen by a fixed index.
 */
package unnamed;

public final class DelayedTriggerTask implements ValueProducer {
    public final com.braze.triggers.config.b config;
    public final int index;
    public final long triggeredFireTimeMs;

    public DelayedTriggerTask(long j, com.braze.triggers.config.b config, int i) {
        this.index = i;
        this.triggeredFireTimeMs = j;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // Index 0 selects h.b; every other index, not just 1, selects h.a.
        if (this.index != 0) {
            return com.braze.triggers.managers.h.a(this.triggeredFireTimeMs, this.config);
        }
        return com.braze.triggers.managers.h.b(this.triggeredFireTimeMs, this.config);
    }
}
