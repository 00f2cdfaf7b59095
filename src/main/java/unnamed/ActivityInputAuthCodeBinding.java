package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_input_auth_code: the auth-code input screen, a header over the container of
 * InputAuthCodeFragment.
 */
public final class ActivityInputAuthCodeBinding extends NoVariableContainerBinding {
    public ActivityInputAuthCodeBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
    }
}
