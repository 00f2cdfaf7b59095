/*
 * Data-binding base for the map header area: it keeps the bound views, two containers, a layout,
 * two buttons, a custom edit text, a footer and two text views, and declares setters for the
 * fragment and view model. A subclass implements the setters and the binding logic.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.map.CustomEditText;
import jp.co.velsalio.tcarapps.map.MapHeaderAreaFragment;
import jp.co.velsalio.tcarapps.map.MapViewModel;

public abstract class MapHeaderAreaBinding extends ViewDataBinding
{
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button confirmButton;
    /**
     * Bindable, so layout expressions can read it; it is updated only through setFragment.
     */
    @Bindable
    public MapHeaderAreaFragment fragment;
    @NonNull
    public final ConstraintLayout mapLayout;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final CustomEditText searchInput;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout detailLayout;
    @Bindable
    public MapViewModel viewModel;
    @NonNull
    public final TextView subtitleText;
    
    public MapHeaderAreaBinding(final DataBindingComponent dataBindingComponent, final View view, final LinearLayout container, final Button confirmButton, final ConstraintLayout mapLayout, final Button cancelButton, final CustomEditText searchInput, final LinearLayout footerLayout, final TextView titleText, final LinearLayout detailLayout, final TextView subtitleText) {
        // 3 is the count of observable local fields this binding tracks, passed to
        // ViewDataBinding.
        super((Object)dataBindingComponent, view, 3);
        this.container = container;
        this.confirmButton = confirmButton;
        this.mapLayout = mapLayout;
        this.cancelButton = cancelButton;
        this.searchInput = searchInput;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.detailLayout = detailLayout;
        this.subtitleText = subtitleText;
    }
    
    /**
     * Implementations should store the value and trigger a rebind; a null argument is allowed.
     */
    public abstract void setFragment(@Nullable final MapHeaderAreaFragment fragment);
    
    public abstract void setViewModel(@Nullable final MapViewModel viewModel);
}
