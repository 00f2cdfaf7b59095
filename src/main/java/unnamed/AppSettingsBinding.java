/*
 * Holds the settings layout and its three text views for the generated binding, together with the
 * user whose details they show. The concrete subclass supplies the body of setUserInfo.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto;

/**
 * Binding base of the app settings screen: the signed-in member's name, card number and plan,
 * bound from the user set with setUserInfo.
 */
public abstract class AppSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout settingsLayout;
    @NonNull
    public final TextView planView;
    @NonNull
    public final TextView cardIdView;
    @NonNull
    public final TextView nameView;
    @Bindable
    public UserInfoDto mUser;

    public AppSettingsBinding(DataBindingComponent component, View root, ConstraintLayout settingsLayout,
                              TextView planView, TextView cardIdView, TextView nameView) {
        // The 0 is the count of observable local fields: none are tracked, so changes made inside
        // the bound user object are not watched.
        super(component, root, 0);
        this.settingsLayout = settingsLayout;
        this.planView = planView;
        this.cardIdView = cardIdView;
        this.nameView = nameView;
    }

    public abstract void setUserInfo(@Nullable UserInfoDto userInfo);
}
