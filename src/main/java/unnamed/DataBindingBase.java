/*
 * Abstract data-binding base with a bindable nullable count and label. Subclasses must implement
 * both setters.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {

    @Bindable
    public Integer count;

    @Bindable
    public String label;

    public abstract void setLabel(@Nullable String label);

    public abstract void setCount(@Nullable Integer count);

    /**
     * Passes the binding component, root view and local field count straight to ViewDataBinding.
     */
    public DataBindingBase(Object o, View root, int localFieldCount) {
        super(o, root, localFieldCount);
    }
}
