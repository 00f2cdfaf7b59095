// Stand-in for androidx.databinding.adapters.ViewBindingAdapter of the androidx.databinding adapters library
// (databinding-adapters), which is not served here. Only what the app's bindings call: setBackground.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /** Sets the view's background drawable. */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
