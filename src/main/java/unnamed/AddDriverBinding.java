/*
 * Abstract base of the additional-driver layout's binding. It holds the ten inputs, the check box
 * and the included label binding as final views, and keeps the activity, fragment and reserve view
 * model as bindable fields. Subclasses implement the three setters and do the rebinding; this
 * class only stores the views and reserves the observed-field slots.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;

/**
 * Binding of layout item_add_driver (the additional drivers' IC card numbers on the reserve
 * confirm screen); ReserveConfirmBindingImpl binds it.
 */
public abstract class AddDriverBinding extends ViewDataBinding {
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final EditText fourthInput;
    @NonNull
    public final EditText fifthInput;
    @NonNull
    public final EditText sixthInput;
    @NonNull
    public final EditText seventhInput;
    @NonNull
    public final EditText eighthInput;
    @NonNull
    public final EditText ninthInput;
    @NonNull
    public final EditText lastInput;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final CommentBindStyleBinding labelBinding;

    /**
     * Bindable fields that the subclass setters assign; each stays null until its setter runs.
     */
    @Bindable
    public CommonBaseActivity activity;
    @Bindable
    public ReserveConfirmBaseFragment fragment;
    @Bindable
    public BaseReserveViewModel viewModel;

    /**
     * Every view comes from the subclass, which maps it from the layout. Each one is stored as
     * given, with no null check here.
     */
    protected AddDriverBinding(@Nullable DataBindingComponent component, View root,
                               EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput,
                               EditText fifthInput, EditText sixthInput, EditText seventhInput, EditText eighthInput,
                               EditText ninthInput, EditText lastInput, CheckBox checkBox, CommentBindStyleBinding labelBinding) {
        // Local fields 0-21: the view model's LiveData and the included label binding (8).
        super(component, root, 22);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.eighthInput = eighthInput;
        this.ninthInput = ninthInput;
        this.lastInput = lastInput;
        this.checkBox = checkBox;
        this.labelBinding = labelBinding;
    }

    public abstract void setActivity(@Nullable CommonBaseActivity activity);

    public abstract void setFragment(@Nullable ReserveConfirmBaseFragment fragment);

    public abstract void setViewModel(@Nullable BaseReserveViewModel viewModel);

    /**
     * Returns the last view model passed to setViewModel, or null if none has been set.
     */
    @Nullable
    public BaseReserveViewModel getViewModel() {
        return viewModel;
    }
}
