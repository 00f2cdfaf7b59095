/*
 * WebView client that updates an observable once a page finishes loading: type 0 treats it as
 * ObservableFlags, and any other type as ReserveInputViewModel. Each path clears one flag, then
 * sets one of two others depending on the inherited receivedError, notifying a property id after
 * each change.
 */
package unnamed;

import android.webkit.WebView;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewPageFinishedListener extends ErrorTrackingWebViewClient {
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
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                // The superclass hook runs before any flag changes.
                super.onPageFinished(webView, str);
                // The cast throws ClassCastException if the observable given with type 0 is not an
                // ObservableFlags.
                ObservableFlags observableFlags = (ObservableFlags) this.observable;
                observableFlags.enabled = false;
                observableFlags.notifyPropertyChanged(19);
                if (receivedError) {
                    observableFlags.pending = true;
                    observableFlags.notifyPropertyChanged(26);
                } else {
                    observableFlags.selected = true;
                    observableFlags.notifyPropertyChanged(4);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                super.onPageFinished(webView, str);
                // For example, with receivedError false, showDialog becomes false with id 18
                // notified, then showNextButton becomes true with id 4 notified.
                ReserveInputViewModel reserveInputViewModel = (ReserveInputViewModel) this.observable;
                reserveInputViewModel.showDialog = false;
                reserveInputViewModel.notifyPropertyChanged(18);
                if (receivedError) {
                    reserveInputViewModel.showNotice = true;
                    reserveInputViewModel.notifyPropertyChanged(25);
                } else {
                    reserveInputViewModel.showNextButton = true;
                    reserveInputViewModel.notifyPropertyChanged(4);
                }
                return;
        }
    }
}
