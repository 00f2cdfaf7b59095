/*
 * Abstract data binding for the preferential filter list item layout. It holds the button, check
 * box and title views and a bindable item view model. inflate builds the layout through
 * DataBindingUtil with no parent and without attaching it, so the caller must add the root view
 * itself; subclasses supply setItem.
 */
package unnamed;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import jp.co.velsalio.tcarapps.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    @NonNull
    public final Button button;
    @NonNull
    public final CheckBox checkBox;
    @Bindable
    public PreferentialFilterItemViewModel item;
    @NonNull
    public final TextView title;

    public ItemBindingBase(final View view, final Button button, final CheckBox checkBox, final TextView title, final DataBindingComponent dataBindingComponent) {
        // The final argument reserves one observable local field slot for the subclass's bound
        // data.
        super((Object)dataBindingComponent, view, 1);
        this.button = button;
        this.checkBox = checkBox;
        this.title = title;
    }

    @NonNull
    public static ItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_condition_item_preferential_info, null, false);
    }

    public abstract void setItem(@Nullable final PreferentialFilterItemViewModel p0);
}
