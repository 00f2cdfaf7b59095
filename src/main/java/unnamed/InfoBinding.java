/*
 * Abstract data binding over a layout with two TextViews, titleView and subtitleView, a
 * ConstraintLayout root and one bindable int. The constructor passes zero local fields, so no
 * observable fields are tracked. The concrete subclass implements setValue.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {
    @Bindable
    public int value;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public InfoBinding(DataBindingComponent dataBindingComponent, View view, TextView titleView, TextView subtitleView, ConstraintLayout rootLayout) {
        super((Object) dataBindingComponent, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
    }

    public abstract void setValue(int value);
}
