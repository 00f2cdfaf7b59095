package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Base of the bindings whose layout binds no variable and no expression: a pass only clears the dirty flags.
 */
public abstract class NoVariableBinding extends DirtyFlagsBinding {
    public NoVariableBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount, 1L);
    }

    /** For a layout of the root view only: clears its layout tag, ties the binding to it, asks for the first pass. */
    protected NoVariableBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, 0);
        View rootView = (View) mapBindings(bindingComponent, root, 1, null, null)[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
