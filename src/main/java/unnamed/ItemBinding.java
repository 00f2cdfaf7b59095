/*
 * Base binding for an item layout with a button, an image and a text view, bound to an
 * EndUsingViewModel that subclasses supply through setData.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @Bindable
    public EndUsingViewModel data;

    public ItemBinding(DataBindingComponent dataBindingComponent, View view, Button button, ImageView imageView, TextView textView) {
        // 5 is the number of observable field slots reserved for the subclass's updateRegistration
        // calls.
        super((Object) dataBindingComponent, view, 5);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setData(@Nullable EndUsingViewModel endUsingViewModel);
}
