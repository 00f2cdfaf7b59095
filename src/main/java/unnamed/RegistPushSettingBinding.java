package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.setting.RegistPushSettingFragment;

/**
 * Binding base of the push-notification setting row: the button that opens the system settings
 * and the panel around it; the fragment is the binding's one variable.
 */
public abstract class RegistPushSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button gpsSettingActionView;
    @NonNull
    public final ConstraintLayout locationSuggestView;
    @Bindable
    public RegistPushSettingFragment fragment;

    public RegistPushSettingBinding(DataBindingComponent component, View root, Button gpsSettingActionView,
                                    ConstraintLayout locationSuggestView) {
        super(component, root, 0);
        this.gpsSettingActionView = gpsSettingActionView;
        this.locationSuggestView = locationSuggestView;
    }

    public abstract void setFragment(@Nullable RegistPushSettingFragment fragment);
}
