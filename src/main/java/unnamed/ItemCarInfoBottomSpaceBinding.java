package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of the space at the end of a car page's list (item_car_info_bottom_space). */
public final class ItemCarInfoBottomSpaceBinding extends NoVariableBinding {
    public ItemCarInfoBottomSpaceBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        super(view, component);
    }
}
