/*
 * Defers handling of a WebView ConsoleMessage until invoke is called. It then hands the message to
 * one of two Braze UI helpers, chosen by the type given at construction.
 */
package unnamed;

import android.webkit.ConsoleMessage;

import com.braze.ui.BrazeWebViewActivity$createWebChromeClient$1;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;

public final class ConsoleMessageLazyAction implements LazyAction {

    public final int type;
    public final ConsoleMessage message;

    public ConsoleMessageLazyAction(final ConsoleMessage inMessage, int index) {
        type = index;
        message = inMessage;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                return BrazeWebViewActivity$createWebChromeClient$1.a(this.message);
            }
            // Any type other than 0 goes to the in-app message view helper.
            default: {
                return InAppMessageHtmlBaseView$messageWebView$6.e(this.message);
            }
        }
    }
}
