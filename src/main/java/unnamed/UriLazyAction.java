/*
 * Defers a Uri operation until invoke, then passes the Uri to one of six Braze helpers chosen by
 * the type given at construction. Type 0 goes to the action parser, 1 and 2 to the image utils, 3
 * and 4 to the web view client, and any other type to the default image loader.
 */
package unnamed;

import android.net.Uri;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

public final class UriLazyAction implements LazyAction {

    public final int type;
    public final Uri uri;

    public UriLazyAction(final Uri inUri, int index) {
        type = index;
        uri = inUri;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: return BrazeActionParser.f(this.uri);
            case 1: return BrazeImageUtils.i(this.uri);
            case 2: return BrazeImageUtils.c(this.uri);
            case 3: return BrazeWebViewClient.g(this.uri);
            case 4: return BrazeWebViewClient.b(this.uri);
            default: return DefaultBrazeImageLoader.g(this.uri);
        }
    }
}
