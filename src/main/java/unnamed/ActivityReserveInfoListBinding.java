package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout activity_reserve_info_list: a header over the container of the screen's fragment. */
public final class ActivityReserveInfoListBinding extends HeaderContainerBinding {
    public ActivityReserveInfoListBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
    }
}
