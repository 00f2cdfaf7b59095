/*
 * Forwards clicks to a delegate, dropping any that arrive too soon after the last forwarded one.
 */
package unnamed;

import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final View.OnClickListener delegate;

    public DebouncedClickListener(final View.OnClickListener delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void onClick(final View view) {
        // Before any accepted click lastClickTime is 0, so the gap is the whole epoch time and the
        // click passes; a gap of 0 or below also passes.
        final long elapsed = System.currentTimeMillis() - this.lastClickTime;
        // Ignore clicks 1 - 1000 ms after the last accepted one
        if (1L <= elapsed && elapsed < 1000L) {
            return;
        }
        this.lastClickTime = System.currentTimeMillis();
        this.delegate.onClick(view);
    }
}
