/*
 * Draw listener that runs an action once, on the main thread, after the view's first draw. On that
 * draw it also registers a DrawListenerRemover on the view's tree observer.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicReference<View> pendingView;
    public final FirstDrawAction action;

    public OneShotDrawListener(View view, FirstDrawAction action) {
        this.pendingView = new AtomicReference<>(view);
        this.action = action;
    }

    @Override
    public final void onDraw() {
        // getAndSet(null) lets only the first onDraw call take the view, even if draws race each
        // other.
        View view = pendingView.getAndSet(null);
        if (view == null) {
            // 既にDrawされているので処理しない
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new DrawListenerRemover(this, view));
        handler.postAtFrontOfQueue(action);
    }
}
