/*
 * Abstract data binding base for the item_coming_soon_reserve layout. It keeps the bound view
 * references, including an included CarReserveInfoBinding, and a bindable ComingSoonReserveItem,
 * and leaves setViewModel to a subclass. inflate builds an instance from a LayoutInflater.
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

public abstract class FragmentBinding extends ViewDataBinding {

    public static final int STABILITY;

    @Bindable
    public ComingSoonReserveItem viewModel;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final CarReserveInfoBinding includedLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        STABILITY = 0;
    }

    public FragmentBinding(DataBindingComponent bindingComponent, View root, Button cancelButton, CarReserveInfoBinding includedLayout, Button submitButton, TextView titleText, ConstraintLayout rootLayout) {
        // The third argument to ViewDataBinding is the count of observable local fields this
        // binding tracks, here 2.
        super((Object)bindingComponent, root, 2);
        this.cancelButton = cancelButton;
        this.includedLayout = includedLayout;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable ComingSoonReserveItem viewModel);

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the row is not attached, and the root's
        // layout_ attributes are not applied by the inflater.
        return DataBindingUtil.inflate(inflater, R.layout.item_coming_soon_reserve, null, false);
    }
}
