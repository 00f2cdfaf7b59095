/*
 * Defers a call on a stored request and time: mode 0 calls the static a, any other mode the static
 * b, each with the request and time.
 */
package unnamed;

public final class RequestSupplier implements ValueProducer {

    public final int mode;
    public final com.braze.requests.framework.g request;
    public final long time;

    public RequestSupplier(com.braze.requests.framework.g request, long time, int mode) {
        this.mode = mode;
        this.request = request;
        this.time = time;
    }

    /**
     * The call runs only here, when invoked, not at construction.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return com.braze.requests.framework.g.a(this.request, this.time);
            default:
                return com.braze.requests.framework.g.b(this.request, this.time);
        }
    }
}
