/*
 * Base for data-binding classes whose layout root is a ConstraintLayout. The constructor passes
 * the component and root view up, declares zero observable local fields, and keeps the
 * ConstraintLayout in a final public field.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractConstraintBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintRoot;

    public AbstractConstraintBinding(DataBindingComponent component, View root, ConstraintLayout constraintRoot) {
        super((Object) component, root, 0);
        this.constraintRoot = constraintRoot;
    }
}
