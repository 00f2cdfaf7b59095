/*
 * Abstract data-binding class exposing a layout's single FragmentContainerView for hosting
 * fragments; the zero passed to the superclass means no observable fields are tracked.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(DataBindingComponent component, View view, FragmentContainerView fragmentContainer) {
        super((Object) component, view, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
