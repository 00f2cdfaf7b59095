/*
 * Abstract data binding that keeps the map screen layout's root ConstraintLayout; subclasses
 * supply the binding logic.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of the map screen's fragment binding (fragment_map_base): its root layout. */
public abstract class FragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    protected FragmentBindingBase(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        // The 0 is the local field count, so this binding observes no LiveData or observable
        // fields.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
