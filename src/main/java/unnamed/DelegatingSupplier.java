/*
 * Produces a value by passing its one stored ValueProducer to one of two Braze functions, which
 * switching_field picks each time invoke runs.
 */
package unnamed;

import com.braze.support.BrazeLogger;

public final class DelegatingSupplier implements ValueProducer {
    public final int switching_field;
    public final ValueProducer delegate;

    public DelegatingSupplier(int i, ValueProducer valueProducer) {
        this.switching_field = i;
        this.delegate = valueProducer;
    }

    @Override
    public final Object invoke() {
        // Zero routes to BrazeLogger.b; every other value, negatives included, falls to the
        // default branch.
        switch (this.switching_field) {
            case 0:
                return BrazeLogger.b(this.delegate);
            default:
                return com.braze.p.a(this.delegate);
        }
    }
}
