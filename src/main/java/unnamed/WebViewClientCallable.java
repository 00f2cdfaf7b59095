/*
 * Defers a call to one of two default web-view-client listener helpers with a Uri and a string.
 * Kind 0 uses the banner helper and any other kind the in-app message helper.
 */
package unnamed;

import android.net.Uri;

import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

public final class WebViewClientCallable implements ValueProducer {
    public final int kind;

    public final Uri s1;
    public final String s2;

    public WebViewClientCallable(Uri uri, String str, int i) {
        this.kind = i;
        this.s1 = uri;
        this.s2 = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultBannerWebViewClientListener.a(this.s1, this.s2);
            default:
                return DefaultInAppMessageWebViewClientListener.g(this.s1, this.s2);
        }
    }
}
