/*
 * Abstract data binding base that only forwards its constructor arguments to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingBase2 extends ViewDataBinding {
    public BindingBase2(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
