/*
 * Abstract data-binding base for the class reservation row. The generated subclass passes the
 * row's five views to the constructor once. The getters return whatever has been written to the
 * fragment and viewModel fields, which is null before that.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.stationInfo.CarInfoFragment;

/** Base of the class reservation row of a car page (item_recommend_reserve). */
public abstract class CarInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView messageText;

    /**
     * Protected, so only subclasses and this package write it; other code reads it through
     * getFragment.
     */
    @Bindable
    protected CarInfoFragment fragment;
    @Bindable
    protected MapViewState viewModel;

    protected CarInfoBindingBase(DataBindingComponent component, View root, TextView infoText, ConstraintLayout containerLayout,
            TextView titleText, Button confirmButton, TextView messageText) {
        // No local fields are observed, so a change inside the fragment or the view model causes
        // no rebind of its own.
        super(component, root, 0);
        this.infoText = infoText;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    @Nullable
    public CarInfoFragment getFragment() {
        return fragment;
    }

    @Nullable
    public MapViewState getViewModel() {
        return viewModel;
    }

    /**
     * Both setters accept null, as their annotations allow.
     */
    public abstract void setFragment(@Nullable CarInfoFragment fragment);

    public abstract void setViewModel(@Nullable MapViewState viewModel);
}
