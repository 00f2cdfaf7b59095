package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.common.view.dialog.DateDialogConfig;
import jp.co.velsalio.tcarapps.map.parts.drum.CustomScrollView;

/**
 * Base binding of the date and time picker dialog (date_setting_dialog): the notice title, the
 * reset and confirm buttons, and one drum (a scroll view around a row container) each for the
 * date, the hour and the minute. TimePickerDialogBinding implements it; DateDialogConfig fills the
 * drums and reads their scroll positions.
 */
public abstract class BindingBase extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final CustomScrollView dateScroll;
    @NonNull
    public final LinearLayout dayContainer;
    @NonNull
    public final CustomScrollView hourScroll;
    @NonNull
    public final LinearLayout hourContainer;
    @NonNull
    public final CustomScrollView minuteScroll;
    @NonNull
    public final LinearLayout minuteContainer;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView titleText;
    @Bindable
    public DateDialogConfig dialog;

    public BindingBase(DataBindingComponent bindingComponent, View root, Button button,
            CustomScrollView dateScroll, LinearLayout dayContainer, CustomScrollView hourScroll,
            LinearLayout hourContainer, CustomScrollView minuteScroll, LinearLayout minuteContainer,
            Button secondButton, TextView titleText) {
        // No observable fields: the dialog variable is read on each pass.
        super(bindingComponent, root, 0);
        this.button = button;
        this.dateScroll = dateScroll;
        this.dayContainer = dayContainer;
        this.hourScroll = hourScroll;
        this.hourContainer = hourContainer;
        this.minuteScroll = minuteScroll;
        this.minuteContainer = minuteContainer;
        this.secondButton = secondButton;
        this.titleText = titleText;
    }

    public abstract void setDialog(@Nullable DateDialogConfig dialog);
}
