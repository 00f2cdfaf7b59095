package unnamed;

import android.webkit.WebView;

import androidx.databinding.BaseObservable;

/**
 * type 0 drives ObservableFlags and any other value drives ReserveInputViewModel. The observable
 * passed in must match that class, or the cast throws.
 */
public final class WebViewPageFinishedListener extends BaseWebViewClient {
    public final int type;

    public final BaseObservable observable;

    public WebViewPageFinishedListener(BaseObservable baseObservable, int i) {
        this.type = i;
        this.observable = baseObservable;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (this.type) {
            case 0:
                fi.f(webView, "view");
                fi.f(str, "url");
                super.onPageFinished(webView, str);
                ObservableFlags observableFlags = (ObservableFlags) this.observable;
                observableFlags.isLoading = false;
                // Loading is cleared first, then exactly one of error or loaded is set. The
                // property ids belong to each class's binding and differ between the two branches.
                observableFlags.notifyPropertyChanged(19);
                if (hasError) {
                    observableFlags.isError = true;
                    observableFlags.notifyPropertyChanged(26);
                } else {
                    observableFlags.isLoaded = true;
                    observableFlags.notifyPropertyChanged(4);
                }
                return;
            default:
                fi.f(webView, "view");
                fi.f(str, "url");
                super.onPageFinished(webView, str);
                ReserveInputViewModel reserveInputViewModel = (ReserveInputViewModel) this.observable;
                reserveInputViewModel.isLoading = false;
                reserveInputViewModel.notifyPropertyChanged(18);
                if (hasError) {
                    reserveInputViewModel.isError = true;
                    reserveInputViewModel.notifyPropertyChanged(25);
                } else {
                    reserveInputViewModel.isLoaded = true;
                    reserveInputViewModel.notifyPropertyChanged(4);
                }
                return;
        }
    }
}
