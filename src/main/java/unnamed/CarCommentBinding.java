package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * Binding of layout item_car_comment (the standard equipment notes of a car class);
 * StdEquipmentCommentBinding binds it.
 */
public abstract class CarCommentBinding extends ViewDataBinding {
    @Bindable
    public List<String> list;

    protected CarCommentBinding(@Nullable DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setList(@Nullable List<String> list);
}
