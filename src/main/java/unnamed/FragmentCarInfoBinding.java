/*
 * Abstract base for a car-info layout binding, holding its checkbox, recycler view, root layout
 * and title text view. It also holds two bindable variables, a CarInfoFragment and a MapViewModel,
 * which the getters read back. Concrete subclasses implement the two setters.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.velsalio.tcarapps.map.MapViewModel;
import jp.co.velsalio.tcarapps.stationInfo.CarInfoFragment;

public abstract class FragmentCarInfoBinding extends ViewDataBinding {
    @Bindable
    public CarInfoFragment mCarInfo;
    @Bindable
    public MapViewModel mSelectedMapItem;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;

    public FragmentCarInfoBinding(DataBindingComponent databindingComponent, View view, RecyclerView recyclerView, CheckBox checkbox, ConstraintLayout root, TextView titleText) {
        // The 2 tells ViewDataBinding how many local observable fields to track.
        super((Object)databindingComponent, view, 2);
        this.recyclerView = recyclerView;
        this.checkbox = checkbox;
        this.root = root;
        this.titleText = titleText;
    }

    @Nullable
    public CarInfoFragment getCarInfo() {
        return mCarInfo;
    }

    @Nullable
    public MapViewModel getSelectedMapItem() {
        return mSelectedMapItem;
    }

    public abstract void setCarInfo(@Nullable CarInfoFragment fragmentCarInfo1);

    public abstract void setSelectedMapItem(@Nullable MapViewModel mapViewModel);
}
