package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the help menu's group row (help_menu_group_row): one title text, bound to the text
 * variable. TitleTextBinding implements it; help layouts include it (HelpMenuBinding, UserInfoBinding2).
 */
public abstract class ContentViewModel extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @Bindable
    public String text;

    public ContentViewModel(DataBindingComponent bindingComponent, View root, TextView titleView) {
        // No observable fields.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }

    public abstract void setText(@Nullable String text);
}
