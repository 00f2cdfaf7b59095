package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_cardless_use_setting: the cardless-use setting screen, a header over the container of
 * CardlessUseSettingFragment.
 */
public final class ActivityCardlessUseSettingBinding extends NoVariableContainerBinding {
    public ActivityCardlessUseSettingBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
    }
}
