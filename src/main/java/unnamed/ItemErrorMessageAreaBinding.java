/*
 * Holds the view binding for an error message area; it keeps only the message TextView as a field
 * and passes no observed fields to its base.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.R;

/** Binding of item_error_message_area: an error icon and its message line. Built by the mapper. */
public final class ItemErrorMessageAreaBinding extends NoVariableBinding {
    /**
     * Maps view ids to binding slots, iconText to 1 and messageText to 2; the icon is mapped but
     * not kept as a field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iconText, 1);
        sViewsWithIds.put(R.id.messageText, 2);
    }

    @NonNull
    public final TextView messageText;

    public ItemErrorMessageAreaBinding(DataBindingComponent bindingComponent, View root, TextView messageText) {
        super(bindingComponent, root, 0);
        this.messageText = messageText;
    }
}
