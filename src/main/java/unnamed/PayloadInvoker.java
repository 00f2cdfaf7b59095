/*
 * Holds a push notification payload and a selector; invoke() passes the payload to the call the
 * selector picks. Selector 1 calls BrazeNotificationUtils.I, and selector 0 goes through
 * BrazeNotificationFactory.Companion. Every other value calls BrazePushReceiver.Companion.w.
 */
package unnamed;

import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeNotificationFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;

public final class PayloadInvoker implements Invocable {
    public final int selector;
    public final BrazeNotificationPayload payload;

    public PayloadInvoker(BrazeNotificationPayload payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            // default is written first, but switch matching does not depend on order, so 0 and 1
            // still reach their own cases.
            default:
                return BrazePushReceiver.Companion.w(this.payload);
            case 1:
                return BrazeNotificationUtils.I(payload);
            case 0:
                return ((BrazeNotificationFactory.Companion) null).a(this.payload);
        }
    }
}
