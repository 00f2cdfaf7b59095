/*
 * Binding base for one row of the condition screen's plan and pack list, holding a recommend
 * button, a check box and a name text, plus the bindable PackInfo the row shows. inflate builds
 * the concrete binding from item_condition_pack_info, and that binding supplies setItem.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.R;

/** Base of a plan or pack row's binding on the condition screen (item_condition_pack_info). */
public abstract class ConditionPackBinding extends ViewDataBinding {
    @NonNull
    public final Button recommendButton;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView nameText;
    @Bindable
    public PackInfo item;

    protected ConditionPackBinding(View view, Button recommendButton, CheckBox checkBox, TextView nameText, DataBindingComponent component) {
        // The 1 tells the binding base that the concrete binding observes one local field.
        super(component, view, 1);
        this.recommendButton = recommendButton;
        this.checkBox = checkBox;
        this.nameText = nameText;
    }

    @NonNull
    public static ConditionPackBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the row comes back detached, so the list that
        // uses it must add the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_condition_pack_info, null, false);
    }

    /**
     * Null is accepted, per the annotation; the concrete binding decides how the row shows it.
     */
    public abstract void setItem(@Nullable PackInfo item);
}
