package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_cardless_use_setting_comp: the cardless registration completion screen, a header over the
 * container of CardlessUseSettingCompFragment.
 */
public final class ActivityCardlessUseSettingCompBinding extends NoVariableContainerBinding {
    public ActivityCardlessUseSettingCompBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
    }
}
