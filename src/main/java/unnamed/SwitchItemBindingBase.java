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
 * Base of the vacancy tutorial's binding (fragment_vacancy_tutorial): the "do not show again"
 * check box and the two buttons.
 */
public abstract class SwitchItemBindingBase extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final CheckBox switchView;
    @NonNull
    public final TextView secondaryButton;
    @Bindable
    protected StatusViewModel viewModel;

    protected SwitchItemBindingBase(View root, Button primaryButton, CheckBox switchView, TextView secondaryButton, DataBindingComponent component) {
        super(component, root, 1);
        this.primaryButton = primaryButton;
        this.switchView = switchView;
        this.secondaryButton = secondaryButton;
    }

    @Nullable
    public StatusViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable StatusViewModel viewModel);
}
