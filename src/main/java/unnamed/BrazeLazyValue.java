/*
 * Holds a DelayedInitializationAnalyticsBehavior and passes it to one of two Braze functions when
 * invoke is called. kind 0 selects Braze.Companion.k.
 */
package unnamed;

import com.braze.Braze;
import com.braze.enums.DelayedInitializationAnalyticsBehavior;

/**
 * Defers a Braze call that takes a delayed initialization analytics behavior until it is invoked.
 */
public final class BrazeLazyValue implements ValueProducer {
    public final int kind;
    public final DelayedInitializationAnalyticsBehavior behavior;

    public BrazeLazyValue(DelayedInitializationAnalyticsBehavior delayedInitializationAnalyticsBehavior, int kind) {
        this.kind = kind;
        this.behavior = delayedInitializationAnalyticsBehavior;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 takes the default branch, so kind 1 and kind 7 both call
        // com.braze.storage.u0.a.
        switch (this.kind) {
            case 0:
                return Braze.Companion.k(this.behavior);
        default:
                return com.braze.storage.u0.a(this.behavior);
        }
    }
}
