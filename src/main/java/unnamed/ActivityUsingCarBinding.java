package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the using-car screen's activity (activity_using_car): its only view field is the container of the
 * screen's fragment.
 */
public final class ActivityUsingCarBinding extends NoVariableContainerBinding {
    public ActivityUsingCarBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
    }
}
