package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of a car row with a picture (item_car_info): no bound values. */
public final class ItemCarInfoBinding extends NoVariableBinding {
    public ItemCarInfoBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        super(view, component);
    }
}
