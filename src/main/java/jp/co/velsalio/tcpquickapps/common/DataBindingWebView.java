/*
 * Wraps WebView with setter-style methods that load a URL and adjust its WebSettings. setClient
 * also turns overview mode on, so a later setLoadWithOverviewMode(false) turns it back off.
 */
package jp.co.velsalio.tcpquickapps.common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DataBindingWebView extends WebView {

    public DataBindingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public final void setUrl(String url) {
        // A null or empty URL is skipped, so nothing is loaded and whatever the view already shows
        // stays.
        if (url != null && url.length() != 0) {
            loadUrl(url);
        }
    }

    @SuppressWarnings("unused")
    public final void setClient(WebViewClient client) {
        setWebViewClient(client);
        getSettings().setLoadWithOverviewMode(true);
    }

    @SuppressWarnings("unused")
    public final void setLoadWithOverviewMode(boolean load) {
        getSettings().setLoadWithOverviewMode(load);
    }

    @SuppressWarnings("unused")
    public final void setUseWideViewPort(boolean wide) {
        getSettings().setUseWideViewPort(wide);
    }
}
