/*
 * Abstract data-binding base that only forwards its component, root view and local field count to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {

    public BaseDataBinding(Object inComponent, View inRoot, int inLocalFieldCount) {
        super(inComponent, inRoot, inLocalFieldCount);
    }
}
