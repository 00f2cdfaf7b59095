/*
 * Returns one of thirty results, chosen by an integer fixed at construction, so that one class can
 * serve as many zero-argument functions. invoke() maps kinds 0 to 25 onto static calls into the
 * in-app message, view, intent and JSON support classes. Kinds 26 to 28 map onto the descriptor
 * fields of three JSON serializers. Any other kind, negative ones included, goes to JsonUtils.g().
 * Nothing is cached, so each call to invoke repeats the lookup or call for its kind.
 */
package unnamed;

import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.models.inappmessage.InAppMessageSlideup;
import com.braze.support.IntentUtils;
import com.braze.support.JsonUtils;
import com.braze.ui.inappmessage.InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1;
import com.braze.ui.inappmessage.InAppMessageManagerBase;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;
import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;
import com.braze.ui.inappmessage.views.InAppMessageImageView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.braze.ui.inappmessage.views.InAppMessageSlideupView;

public final class ClassSupplier implements NoArgFunction {

    /**
     * Final and set once, so a given instance always takes the same branch of invoke.
     */
    public final int kind;

    public ClassSupplier(int i) {
        kind = i;
    }

    @Override
    public final Object invoke() {
        // Example: new ClassSupplier(27).invoke() yields JsonArraySerializer.descriptor, while new
        // ClassSupplier(29) or new ClassSupplier(-1) falls through to the default branch.
        switch (kind) {
            case 0:
                return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.a();
            case 1:
                return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.b();
            case 2:
                return InAppMessageBase.i();
            case 3:
                return InAppMessageBase.k();
            case 4:
                return InAppMessageBase.j();
            case 5:
                return InAppMessageBase.g();
            case 6:
                return InAppMessageControl.n();
            case 7:
                return InAppMessageControl.p();
            case 8:
                return InAppMessageFullView.k();
            case 9:
                return InAppMessageHtmlBase.m();
            case 10:
                return InAppMessageHtmlBaseView.h();
            case 11:
                return InAppMessageHtmlBaseView.a();
            case 12:
                return InAppMessageHtmlBaseView.d();
            case 13:
                return InAppMessageHtmlBaseView$messageWebView$6.d();
            case 14:
                return InAppMessageImageView.a();
            case 15:
                return InAppMessageImmersiveBase.o();
            case 16:
                return InAppMessageImmersiveBase.p();
            case 17:
                return InAppMessageImmersiveBaseView.g();
            case 18:
                return InAppMessageManagerBase.g();
            case 19:
                return InAppMessageManagerBase.f();
            case 20:
                return InAppMessageManagerBase.d();
            case 21:
                return InAppMessageSlideup.n();
            case 22:
                return InAppMessageSlideupView.d();
            case 23:
                return InAppMessageViewUtils.b();
            case 24:
                return InAppMessageViewUtils.a();
            case 25:
                return IntentUtils.a();
            // Kinds 26 to 28 read static descriptor fields instead of calling methods.
            case 26:
                return JsonObjectSerializer2.descriptor;
            case 27:
                return JsonArraySerializer.descriptor;
            case 28:
                return JsonPrimitiveSerializer.descriptor;
            // Reached for every kind outside 0 to 28, so an unexpected value returns this result
            // instead of throwing.
            default:
                return JsonUtils.g();
        }
    }
}
