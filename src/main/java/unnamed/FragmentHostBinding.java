/*
 * Data-binding base for a layout whose one exposed view is a fragment container; the super call
 * passes zero as the number of observed local fields.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding(DataBindingComponent dataBindingComponent, View view, FragmentContainerView fragmentContainerView) {
        super((Object) dataBindingComponent, view, 0);
        this.fragmentContainer = fragmentContainerView;
    }
}
