/*
 * Abstract data binding holding a bindable text string that subclasses bind through setText.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StringBindingBase extends ViewDataBinding {
    public StringBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable public String text;
    public abstract void setText(@Nullable String text);
    public static final int DEFAULT_ID = 0;
}
