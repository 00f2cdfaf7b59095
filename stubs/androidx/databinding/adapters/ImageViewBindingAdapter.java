// Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter of the androidx.databinding adapters library
// (databinding-adapters), which is not served here. Only what the app's bindings call: setImageDrawable.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    private ImageViewBindingAdapter() {
    }

    /** Shows {@code drawable} in the view. */
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
