/*
 * Gives typed access to the biometric login layout's buttons, member list container, error panel
 * and text views for the generated binding, along with the fragment variable the layout binds to.
 * inflate creates an instance from fragment_biometric_login through DataBindingUtil, which selects
 * the concrete subclass for that layout. setFragment, implemented by that subclass, is how the
 * fragment is passed in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.login.BiometricLoginFragment;

/**
 * Binding base of the biometric login screen: the list of registered members, the login, contact
 * and cancel controls, the privacy link and the error panel; the fragment is its one variable.
 */
public abstract class BiometricLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final Button okButton;
    @NonNull
    public final ConstraintLayout errorLayout;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView errorText;
    @Bindable
    public BiometricLoginFragment fragment;

    public BiometricLoginBinding(DataBindingComponent component, View root, Button backButton,
                                 LinearLayout itemContainer, Button okButton, ConstraintLayout errorLayout,
                                 TextView cancelButton, TextView linkText, TextView errorText) {
        // No observable local fields are tracked, so the fragment variable is read when bindings
        // run rather than observed.
        super(component, root, 0);
        this.backButton = backButton;
        this.itemContainer = itemContainer;
        this.okButton = okButton;
        this.errorLayout = errorLayout;
        this.cancelButton = cancelButton;
        this.linkText = linkText;
        this.errorText = errorText;
    }

    public abstract void setFragment(@Nullable BiometricLoginFragment fragment);

    @NonNull
    public static BiometricLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root at once. With false, root only
        // supplies layout parameters and the caller adds the view later.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_biometric_login, root, attachToRoot);
    }
}
