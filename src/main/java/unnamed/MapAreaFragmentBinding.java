/*
 * Abstract data binding for a layout with four views (a ConstraintLayout root, a Button, an
 * overlay View and a FrameLayout container) and two nullable bindable variables, a MapViewModel
 * and a MapAreaFragment. The constructor only stores the view references. Concrete subclasses
 * implement the two setters.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.map.MapAreaFragment;
import jp.co.velsalio.tcarapps.map.MapViewModel;

public abstract class MapAreaFragmentBinding extends ViewDataBinding {
    @Bindable
    public MapViewModel mapViewModel;
    @Bindable
    public MapAreaFragment fragment;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button button;
    @NonNull
    public final View overlay;
    @NonNull
    public final FrameLayout container;

    public MapAreaFragmentBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout rootLayout, Button button, View overlay, FrameLayout container) {
        // Passes five as the count of observable local fields the binding can track.
        super((Object) dataBindingComponent, view, 5);
        this.rootLayout = rootLayout;
        this.button = button;
        this.overlay = overlay;
        this.container = container;
    }

    public abstract void setFragment(@Nullable MapAreaFragment fragment);

    public abstract void setMapViewModel(@Nullable MapViewModel mapViewModel);
}
