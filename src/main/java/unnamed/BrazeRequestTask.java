/*
 * Defers one of two static calls on a stored request object and a stored long until invoke runs,
 * choosing d for selector 0 and c for any other selector value.
 */
package unnamed;

public final class BrazeRequestTask implements ValueProducer {
    public final int selector;
    public final com.braze.requests.framework.b braze;
    public final long timestamp;

    public BrazeRequestTask(com.braze.requests.framework.b request, long j, int i) {
        this.selector = i;
        this.braze = request;
        this.timestamp = j;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.requests.framework.b.d(this.braze, this.timestamp);
            default:
                return com.braze.requests.framework.b.c(this.braze, this.timestamp);
        }
    }
}
