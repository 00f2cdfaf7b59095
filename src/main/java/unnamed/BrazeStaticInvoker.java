/*
 * Pairs an int argument with a kind code; invoke passes value to one of fifteen static Braze SDK
 * methods chosen by kind and returns its result. Kinds 0 to 13 have their own case, and every
 * other code shares the default.
 */
package unnamed;

import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeLogger;
import com.braze.support.PermissionUtils;
import com.braze.support.ValidationUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

public final class BrazeStaticInvoker implements ValueProducer {
    public final int kind;
    public final int value;

    /**
     * Value comes first and kind second, the opposite of field order, so swapping them silently
     * selects another call.
     */
    public BrazeStaticInvoker(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Value is passed through unchecked in every branch.
                return BrazeLogger.f(this.value);
            case 1:
                return BrazeNotificationUtils.s(this.value);
            case 2:
                return BrazeNotificationUtils.Y(this.value);
            case 3:
                return BrazePushReceiver.Companion.h(this.value);
            case 4:
                return ContentCardAdapter.i(this.value);
            case 5:
                return ContentCardAdapter.j(this.value);
            case 6:
                return DefaultInAppMessageViewWrapper.k(this.value);
            case 7:
                return InAppMessageBase.a(this.value);
            case 8:
                return InAppMessageHtmlBaseView.e(this.value);
            case 9:
                return InAppMessageImmersiveBaseView.d(this.value);
            case 10:
                return PermissionUtils.b(this.value);
            case 11:
                return ValidationUtils.c(this.value);
            case 12:
                return com.braze.triggers.managers.c.a(this.value);
            case 13:
                return com.braze.managers.n.a(this.value);
            // Reached by kind 14 and by any other code, such as -1 or 99.
            default:
                return com.braze.support.o.a(this.value);
        }
    }
}
