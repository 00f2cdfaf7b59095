package unnamed;

import android.view.View;

/**
 * Binding adapters of the app's own layouts.
 */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /**
     * Shows a view as enabled or greyed out (half transparent); it does not change whether the view
     * takes clicks.
     */
    public static void setEnabledAppearance(View view, boolean enabled) {
        view.setAlpha(enabled ? 1.0f : 0.5f);
    }
}
