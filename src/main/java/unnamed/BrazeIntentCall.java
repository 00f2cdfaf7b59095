/*
 * Defers one of two static Braze calls on the stored intent and Braze instance until invoke runs:
 * selector 0 picks H1 and any other selector picks N0.
 */
package unnamed;

import android.content.Intent;

import com.braze.Braze;

public final class BrazeIntentCall implements ValueProducer {
    public final Intent intent;
    public final Braze braze;
    public final int selector;

    public BrazeIntentCall(Intent intent, Braze braze, int i) {
        this.selector = i;
        this.intent = intent;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return Braze.H1(this.intent, this.braze);
            default:
                return Braze.N0(this.intent, this.braze);
        }
    }
}
