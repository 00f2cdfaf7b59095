package jp.co.velsalio.tcarapps.common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * WebViewのデータバインディング処理を行うクラス
 */
public class DataBindingWebView extends WebView {

    /** Constructs a new [DataBindingWebView] with the given arguments. */
    public DataBindingWebView(final Context context, final AttributeSet attrs) {
        // Inflated from XML, so the two-argument constructor is the only one provided.
        super(context, attrs);
        Intrinsics.checkNotNull(context);
    }

    /**
     * Client settings of the WebView.
     *
     * @param bindingClient WebView client.
     */
    public final void setClient(@NonNull final WebViewClient bindingClient) {
        // The client reaches the view through a binding attribute.
        Intrinsics.checkNotNullParameter(bindingClient, "client");
        //Set client.
        this.setWebViewClient(bindingClient);

        //Set setting of Webview.
        final WebSettings webSettings = this.getSettings();
        // Setting the client always turns overview mode on. A later setLoadWithOverviewMode call
        // overrides this, so the order in which bindings run decides the final value.
        webSettings.setLoadWithOverviewMode(true);
    }

    /**
     * Set URL of the WebView.
     * @param url URL.
     */
    public final void setUrl(@Nullable final String url) {
        //Return if there is no url.
        if (url == null || url.length() == 0) {
            // A null or empty URL leaves the current page as it is instead of loading a blank one.
            return;
        }

        //Load url.
        this.loadUrl(url);
    }

    /**
     * Set setting - load with overview mode of the WebView.
     * @param loadWithOverviewMode "Load with Overview Mode" flag.
     */
    public final void setLoadWithOverviewMode(final boolean loadWithOverviewMode) {
        //Set setting of Webview.
        final WebSettings webSettings = this.getSettings();
        webSettings.setLoadWithOverviewMode(loadWithOverviewMode);
    }

    /**
     * Set setting - use wide view port of the WebView.
     * @param useWideViewPort "Use Wide View Port" flag.
     */
    public final void setUseWideViewPort(final boolean useWideViewPort) {
        //Set setting of Webview.
        final WebSettings webSettings = this.getSettings();
        // Wide viewport and overview mode are separate settings and are set independently.
        webSettings.setUseWideViewPort(useWideViewPort); //Make "WIDE VIEW".
    }
}
