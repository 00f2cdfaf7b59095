/*
 * Abstract data-binding class that holds typed references to a layout's button, two text views and
 * constraint root, so callers reach those views without looking them up.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;

    public ButtonTextLayoutBinding(DataBindingComponent component, View view, Button button, TextView titleText, ConstraintLayout rootLayout, TextView subtitleText) {
        // The zero tells ViewDataBinding that this binding watches no observable fields; the
        // component is cast to Object to match the superclass constructor.
        super((Object) component, view, 0);
        this.button = button;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
    }
}
