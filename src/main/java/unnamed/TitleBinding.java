/*
 * Abstract data binding that holds one title TextView and a @Bindable title string, which
 * subclasses set through setTitle.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    
    @NonNull
    public final TextView titleView;
    @Bindable
    public String title;
    
    public TitleBinding(final DataBindingComponent _bindingComponent, final View _root, final TextView titleView) {
        // The 0 is the count of observed local fields, so this binding registers none.
        super((Object) _bindingComponent, _root, 0);
        this.titleView = titleView;
    }
    
    public abstract void setTitle(@Nullable String title);
    
}
