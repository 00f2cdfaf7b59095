package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the start-using screen's activity (activity_start_using), which binds no variable.
 */
public final class ActivityStartUsingBinding extends NoVariableBinding {
    public ActivityStartUsingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
