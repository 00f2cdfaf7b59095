/*
 * Abstract binding for one returned-reservation row. It keeps eight references to the row's views
 * and to its included car block, plus one public bindable ActivityFlags field. The generated
 * subclass implements setReserveInfo, and inflate creates the row through DataBindingUtil without
 * attaching it to a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
 * Binding base of a returned reservation's row (item_returned_reserve): the car block, the
 * lost-item controls and the survey button.
 */
public abstract class ReturnedReserveItemBinding extends ViewDataBinding {
    /**
     * This is the included layout's binding rather than a view, so the car block's views are
     * reached through its own fields.
     */
    @NonNull
    public final CarReserveInfoBinding item;
    @NonNull
    public final TextView cancelTextView;
    @NonNull
    public final Button useCarButton;
    @NonNull
    public final ConstraintLayout consoleLayout;
    @NonNull
    public final ConstraintLayout emptyHeader;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final Button requestButton;
    @NonNull
    public final TextView statusTextView;
    /**
     * Public, so callers read it directly; no getter is declared.
     */
    @Bindable
    public ActivityFlags viewModel;

    public ReturnedReserveItemBinding(DataBindingComponent bindingComponent, View root, CarReserveInfoBinding item,
            TextView cancelTextView, Button useCarButton, ConstraintLayout consoleLayout,
            ConstraintLayout emptyHeader, ConstraintLayout itemLayout, Button requestButton,
            TextView statusTextView) {
        // Two observed local fields: the row's flags and the included car block.
        super((Object) bindingComponent, root, 2);
        this.item = item;
        this.cancelTextView = cancelTextView;
        this.useCarButton = useCarButton;
        this.consoleLayout = consoleLayout;
        this.emptyHeader = emptyHeader;
        this.itemLayout = itemLayout;
        this.requestButton = requestButton;
        this.statusTextView = statusTextView;
    }

    /**
     * Takes the row's flags; what it stores is up to the generated subclass.
     */
    public abstract void setReserveInfo(@Nullable ActivityFlags flags);

    @NonNull
    public static ReturnedReserveItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the view is not attached, so the caller adds
        // it where needed. The binding DataBindingUtil creates for item_returned_reserve must be
        // of this type, or the return throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_returned_reserve, null, false);
    }
}
