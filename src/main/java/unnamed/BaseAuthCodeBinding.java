package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the vacancy-wait condition screen's binding (fragment_vacancy_select_condition): the
 * range row, the car class row and the confirm button.
 */
public abstract class BaseAuthCodeBinding extends ViewDataBinding {
    /** The range row (its text is the chosen range). */
    @NonNull
    public final Button warningButton;
    /** The car class row (its text is the chosen class). */
    @NonNull
    public final Button messageButton;
    @NonNull
    public final Button confirmButton;
    @Bindable
    protected AuthCodeViewModel viewModel;

    protected BaseAuthCodeBinding(DataBindingComponent component, View root, Button warningButton, Button messageButton, Button confirmButton) {
        super(component, root, 3);
        this.warningButton = warningButton;
        this.messageButton = messageButton;
        this.confirmButton = confirmButton;
    }

    @Nullable
    public AuthCodeViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable AuthCodeViewModel viewModel);
}
