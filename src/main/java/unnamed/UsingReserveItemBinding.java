/*
 * Declares the binding base for a reservation-in-use row. It holds the included car-block binding,
 * the three extension buttons and their container, the action area, the return-place message and
 * the detail controls. Subclasses implement setItem, which binds the row's ReserveConfirmItem. An
 * unattached binding comes from inflate, and the caller places its root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.R;

/**
 * Binding base of a reservation-in-use row (item_using_reserve): the car block, the extension
 * buttons, the return action, the return-place message and the survey button.
 */
public abstract class UsingReserveItemBinding extends ViewDataBinding {
    /**
     * This is the binding of the included car block, and its own views are reached through it
     * rather than through this class.
     */
    @NonNull
    public final CarReserveInfoBinding carInfo;
    @NonNull
    public final Button btExtend15minutes;
    @NonNull
    public final Button btExtend30minutes;
    @NonNull
    public final Button btExtend60minutes;
    @NonNull
    public final ConstraintLayout clExtend;
    @NonNull
    public final LinearLayout llCarInfo;
    @NonNull
    public final Button btAction;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final ConstraintLayout clMessage;
    @NonNull
    public final Button btHelp;
    @NonNull
    public final ConstraintLayout clAction;
    @NonNull
    public final Button btDetail;
    @NonNull
    public final TextView tvDetail;
    @Bindable
    public ReserveConfirmItem item;

    public UsingReserveItemBinding(DataBindingComponent bindingComponent, View root, CarReserveInfoBinding carInfo,
            Button btExtend15minutes, Button btExtend30minutes, Button btExtend60minutes, ConstraintLayout clExtend,
            LinearLayout llCarInfo, Button btAction, TextView tvNote, TextView tvMessage, ConstraintLayout clMessage,
            Button btHelp, ConstraintLayout clAction, Button btDetail, TextView tvDetail) {
        // Two observed local fields: the item and the included car block.
        super((Object) bindingComponent, root, 2);
        // The constructor assigns each view to the field of the same name. Callers must therefore
        // pass the arguments in the declared parameter order.
        this.carInfo = carInfo;
        this.btExtend15minutes = btExtend15minutes;
        this.btExtend30minutes = btExtend30minutes;
        this.btExtend60minutes = btExtend60minutes;
        this.clExtend = clExtend;
        this.llCarInfo = llCarInfo;
        this.btAction = btAction;
        this.tvNote = tvNote;
        this.tvMessage = tvMessage;
        this.clMessage = clMessage;
        this.btHelp = btHelp;
        this.clAction = clAction;
        this.btDetail = btDetail;
        this.tvDetail = tvDetail;
    }

    /**
     * This is abstract here, and each implementation decides how the new item reaches the views.
     */
    public abstract void setItem(@Nullable ReserveConfirmItem item);

    @NonNull
    public static UsingReserveItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's layout_ attributes are not applied. The root
        // is also not attached anywhere, so the caller adds it to a container.
        return DataBindingUtil.inflate(inflater, R.layout.item_using_reserve, null, false);
    }
}
