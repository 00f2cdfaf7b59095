/*
 * Layout callback that detaches the given draw listener from the view's tree observer each time a
 * global layout is reported.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final OneShotDrawListener listener;

    public DrawListenerRemover(final OneShotDrawListener oneShotDrawListener, final View view) {
        this.listener = oneShotDrawListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // Listen after layout has completed, remove the listener
        final OneShotDrawListener oneShotDrawListener = this.listener;
        // The observer is fetched at callback time rather than stored, so removal targets whatever
        // observer the view holds then.
        this.view.getViewTreeObserver().removeOnDrawListener(oneShotDrawListener);
    }
}
