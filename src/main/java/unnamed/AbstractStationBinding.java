/*
 * Abstract data-binding class for a reserve item layout that holds two buttons, a root
 * ConstraintLayout and an included reserve-info binding. The bindable stationInfo item is applied
 * by subclasses through setStationInfo. inflate builds an instance from the item_available_reserve
 * layout through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.R;

public abstract class AbstractStationBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    public static final int NO_FLAGS;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CarReserveInfoBinding includedLayout;
    @Bindable
    public AvailableReserveItem stationInfo;

    static {
        NO_FLAGS = 0;
    }

    public AbstractStationBinding(DataBindingComponent dataBindingComponent, View view, Button button, CarReserveInfoBinding carReserveInfoBinding, Button button2, ConstraintLayout constraintLayout) {
        // The 2 tells ViewDataBinding how many locally observed fields to reserve for this
        // binding.
        super((Object) dataBindingComponent, view, 2);
        this.cancelButton = button;
        this.includedLayout = carReserveInfoBinding;
        this.actionButton = button2;
        this.rootLayout = constraintLayout;
    }

    public abstract void setStationInfo(@Nullable AvailableReserveItem availableReserveItem);

    @NonNull
    public static AbstractStationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached binding, so the caller must
        // add its root view to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_available_reserve, null, false);
    }
}
