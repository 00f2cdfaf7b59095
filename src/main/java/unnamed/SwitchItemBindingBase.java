package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the vacancy tutorial (fragment_vacancy_tutorial): the check box bound two ways to
 * the view model's loadingState, the text beside it (primaryButton; tapping it flips the box) and
 * the button under them (secondaryButton). SwitchItemBinding implements it.
 */
public abstract class SwitchItemBindingBase extends ViewDataBinding {
    @NonNull
    public final CheckBox button;
    @NonNull
    public final TextView primaryButton;
    @NonNull
    public final Button secondaryButton;
    @Bindable
    public StatusViewModel viewModel;

    public SwitchItemBindingBase(View root, Button secondaryButton, CheckBox button, TextView primaryButton,
            DataBindingComponent bindingComponent) {
        // One observable field: the view model's loadingState.
        super(bindingComponent, root, 1);
        this.secondaryButton = secondaryButton;
        this.button = button;
        this.primaryButton = primaryButton;
    }

    public abstract void setViewModel(@Nullable StatusViewModel viewModel);
}
