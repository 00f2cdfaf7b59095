/*
 * Abstract binding base for a member row: it holds three TextViews and one bindable UserInfoDto,
 * and leaves setUser to a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto;

/**
 * Binding base of the help screen's member row: three texts bound from the logged-in member set
 * with setUser.
 */
public abstract class InfoRowBinding extends DirtyFlagsBinding {
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView firstText;
    @Bindable
    public UserInfoDto mUser;

    /**
     * The three views come already located by the caller and are stored without any check.
     */
    public InfoRowBinding(DataBindingComponent component, View root, TextView thirdText, TextView secondText,
                          TextView firstText) {
        super(component, root, 0, 2L);
        this.thirdText = thirdText;
        this.secondText = secondText;
        this.firstText = firstText;
    }

    public abstract void setUser(@Nullable UserInfoDto user);
}
