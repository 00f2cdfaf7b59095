/*
 * Produces a value by passing the stored response to one of two static request methods. Selector 0
 * picks requests.d.b, and any other selector picks requests.w.a.
 */
package unnamed;

public final class BrazeRequestInvoker implements ValueProducer {

    public final int selector;
    public final com.braze.models.response.d response;

    public BrazeRequestInvoker(final com.braze.models.response.d response, final int selector) {
        super();
        this.selector = selector;
        this.response = response;
    }

    @Override
    public final Object invoke() {

        switch (selector) {

            case 0:

                return com.braze.requests.d.b(response);
            default:
                return com.braze.requests.w.a(response);
        }
    }
}
