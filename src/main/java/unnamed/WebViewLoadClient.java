package unnamed;

import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewLoadClient extends ErrorTrackingWebViewClient {
    public final ReserveTimeViewModel loadState;

    public WebViewLoadClient(ReserveTimeViewModel viewModel) {
        this.loadState = viewModel;
    }

    /**
     * Every finished load sets carImageLoading to false. The inherited receivedError flag then picks
     * which flag becomes true: noCarImage after an error, carImageShown otherwise.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);
        this.loadState.carImageLoading.setValue(Boolean.FALSE);
        boolean z = this.receivedError;
        ReserveTimeViewModel reserveTimeViewModel = this.loadState;
        if (z) {
            reserveTimeViewModel.noCarImage.setValue(Boolean.TRUE);
        } else {
            reserveTimeViewModel.carImageShown.setValue(Boolean.TRUE);
        }
    }
}
