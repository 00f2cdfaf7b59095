/*
 * Records in one flag whether a WebView reported any failure. A resource error, an HTTP error
 * response or an SSL error each runs the platform default handler first and then sets
 * receivedError. Nothing in this class resets the flag, so once set it stays true until other code
 * clears it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ErrorTrackingWebViewClient extends WebViewClient {
    public boolean receivedError;

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        Intrinsics.checkNotNullParameter(webResourceError, "error");
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        this.receivedError = true;
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        // The response argument is not null-checked, unlike the other arguments of these
        // callbacks.
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        this.receivedError = true;
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(sslErrorHandler, "handler");
        Intrinsics.checkNotNullParameter(sslError, "error");
        // The platform default cancels the load on an SSL error, so that page stays unloaded and
        // the flag is set.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        this.receivedError = true;
    }
}
