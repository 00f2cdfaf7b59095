package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the end-using screen's activity (activity_end_using), which binds no variable.
 */
public final class ActivityEndUsingBinding extends NoVariableBinding {
    public ActivityEndUsingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
