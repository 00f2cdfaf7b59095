/*
 * Declares the binding base for a car row: the car's texts, a mark, a reserve button and a
 * timetable block with its label and button. Two @Bindable variables are set through the abstract
 * setters: the CarInfoDto shown and the CarInfoFragment that lists it. Their getters read the
 * stored fields.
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

import jp.co.velsalio.tcarapps.common.view.timetable.TimetableView;
import jp.co.velsalio.tcarapps.stationInfo.CarInfoFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto;

/** Base of a car row's binding (item_car_info_no_image): the car and the page it is listed on. */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView carModelText;
    @NonNull
    public final TextView carNameText;
    @NonNull
    public final View markView;
    @NonNull
    public final Button reserveButton;
    @NonNull
    public final TimetableView timetableView;
    @NonNull
    public final ConstraintLayout timetableLayout;
    @NonNull
    public final TextView timetableLabel;
    @NonNull
    public final Button timetableButton;

    /**
     * Protected, so the subclass's setCarInfo can store the value.
     */
    @Bindable
    protected CarInfoDto carInfo;
    /**
     * This fragment is the page that lists the row.
     */
    @Bindable
    protected CarInfoFragment fragment;

    protected ViewDataBindingBase(DataBindingComponent component, View root, View dividerView, TextView carModelText,
            TextView carNameText, View markView, Button reserveButton, TimetableView timetableView,
            ConstraintLayout timetableLayout, TextView timetableLabel, Button timetableButton) {
        // Passes zero observed fields.
        super(component, root, 0);
        // Each view is assigned to the field of the same name. Callers must pass the views in the
        // constructor's parameter order.
        this.dividerView = dividerView;
        this.carModelText = carModelText;
        this.carNameText = carNameText;
        this.markView = markView;
        this.reserveButton = reserveButton;
        this.timetableView = timetableView;
        this.timetableLayout = timetableLayout;
        this.timetableLabel = timetableLabel;
        this.timetableButton = timetableButton;
    }

    @Nullable
    public CarInfoDto getCarInfo() {
        // Returns null until setCarInfo has stored a car.
        return carInfo;
    }

    @Nullable
    public CarInfoFragment getFragment() {
        // Returns null until setFragment has stored a fragment.
        return fragment;
    }

    /**
     * Subclasses decide how the new car reaches the row's views.
     */
    public abstract void setCarInfo(@Nullable CarInfoDto carInfo);

    public abstract void setFragment(@Nullable CarInfoFragment fragment);
}
