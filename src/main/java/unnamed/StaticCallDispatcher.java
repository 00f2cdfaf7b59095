/*
 * Zero-argument value producer that runs one of thirty fixed lookups chosen by an index and
 * returns the result untouched. Most lookups are static calls into the in-app message model and
 * view classes. Nothing runs at construction, and each invoke repeats the lookup, so a value that
 * changes between calls is read fresh every time.
 */
package unnamed;

import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.models.inappmessage.InAppMessageSlideup;
import com.braze.ui.inappmessage.InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1;
import com.braze.ui.inappmessage.InAppMessageManagerBase;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;
import com.braze.ui.inappmessage.views.IInAppMessageBackEventListener;
import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;
import com.braze.ui.inappmessage.views.InAppMessageImageView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.braze.ui.inappmessage.views.InAppMessageModalView;

public final class StaticCallDispatcher implements ValueProducer {
    public final int index;

    public StaticCallDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 27 each call one static no-argument method and 28 returns
        // ConstantHolder.VALUE. Index 29, or any other index including negative ones, returns the
        // descriptor delegate field as it is.
        switch (this.index) {
            case 0:
                // Grouped by owner: 0 is the back-event listener, 1 and 2 the back-animation
                // callback, 3 to 7 InAppMessageBase, and 8 and 9 the control message.
                return IInAppMessageBackEventListener.a();
            case 1:
                return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.d();
            case 2:
                return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.c();
            case 3:
                return InAppMessageBase.h();
            case 4:
                return InAppMessageBase.l();
            case 5:
                return InAppMessageBase.f();
            case 6:
                return InAppMessageBase.c();
            case 7:
                return InAppMessageBase.d();
            case 8:
                return InAppMessageControl.o();
            case 9:
                return InAppMessageControl.m();
            case 10:
                // 10 to 18 cover the full view, the HTML base model and view, its message web view
                // and the image view. 19 to 27 cover the immersive model and view, the manager
                // base, the modal view, the slideup and the view utilities.
                return InAppMessageFullView.i();
            case 11:
                return InAppMessageFullView.l();
            case 12:
                return InAppMessageHtmlBase.n();
            case 13:
                return InAppMessageHtmlBase.q();
            case 14:
                return InAppMessageHtmlBaseView.b();
            case 15:
                return InAppMessageHtmlBaseView.g();
            case 16:
                return InAppMessageHtmlBaseView.c();
            case 17:
                return InAppMessageHtmlBaseView$messageWebView$6.b();
            case 18:
                return InAppMessageImageView.b();
            case 19:
                return InAppMessageImmersiveBase.n();
            case 20:
                return InAppMessageImmersiveBase.m();
            case 21:
                return InAppMessageImmersiveBaseView.h();
            case 22:
                return InAppMessageManagerBase.c();
            case 23:
                return InAppMessageManagerBase.b();
            case 24:
                return InAppMessageManagerBase.h();
            case 25:
                return InAppMessageModalView.j();
            case 26:
                return InAppMessageSlideup.m();
            case 27:
                return InAppMessageViewUtils.c();
            case 28:
                return ConstantHolder.VALUE;
            default:
                // The delegate field itself is returned, not a value obtained from it.
                return JsonObjectSerializer.DESCRIPTOR$delegate;
        }
    }
}
