/*
 * Abstract data-binding base whose constructor passes its arguments unchanged to ViewDataBinding;
 * it declares no view fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public EmptyViewBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
