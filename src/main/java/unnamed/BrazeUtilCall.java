/*
 * Defers one static library call on a single int until invoke runs, with kind choosing among ten
 * targets.
 */
package unnamed;

import com.braze.configuration.BrazeConfig;
import com.braze.enums.Month;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ValidationUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class BrazeUtilCall implements ValueProducer {
    public final int kind;

    /**
     * Passed unchanged to whichever call kind selects.
     */
    public final int value;

    /**
     * The first argument is the value and the second the kind, so new BrazeUtilCall(3, 0) passes 3
     * to BrazeConfig.Builder.a.
     */
    public BrazeUtilCall(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeConfig.Builder.a(this.value);
            case 1:
                return BrazeNotificationUtils.Z(this.value);
            case 2:
                return BrazeNotificationUtils.d(this.value);
            case 3:
                return DefaultInAppMessageViewWrapper.r(this.value);
            case 4:
                return InAppMessageBase.e(this.value);
            case 5:
                return ((Month.Companion) null).a(this.value);
            case 6:
                return PermissionUtils.f(this.value);
            case 7:
                return PermissionUtils.d(this.value);
            case 8:
                return ValidationUtils.b(this.value);
            // Kinds 0 to 8 each have a case; 9 and any other int, negative ones included, call
            // com.braze.managers.n.b.
            default:
                return com.braze.managers.n.b(this.value);
        }
    }
}
