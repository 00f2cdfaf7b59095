package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout activity_pre_message: a header over the container of the screen's fragment. */
public final class ActivityPreMessageBinding extends HeaderContainerBinding {
    public ActivityPreMessageBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
    }
}
