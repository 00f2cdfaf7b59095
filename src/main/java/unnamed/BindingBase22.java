/*
 * Abstract data-binding base for a view, adding nothing beyond passing its three constructor
 * arguments through to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingBase22 extends ViewDataBinding {
    public BindingBase22(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
