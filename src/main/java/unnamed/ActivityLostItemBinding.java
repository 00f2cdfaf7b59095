package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the lost-item screen's activity (activity_lost_item): its only view field is the container of the
 * screen's fragment.
 */
public final class ActivityLostItemBinding extends NoVariableContainerBinding {
    public ActivityLostItemBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
    }
}
