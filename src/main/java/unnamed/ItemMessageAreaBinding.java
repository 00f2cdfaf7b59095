/*
 * Holds the view binding for a message box: the title and message TextViews and a
 * ConstraintLayout, with no observed fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.R;

/** Binding of item_message_area: a message box with a title line and a message line. Built by the mapper. */
public final class ItemMessageAreaBinding extends NoVariableBinding {
    /**
     * Maps view ids to binding slots: messageLayout to 1, titleText to 2 and messageText to 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.messageLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.messageText, 3);
    }

    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Views are stored as passed, so rootLayout is whatever ConstraintLayout the caller supplies;
     * the 0 is the count of observed local fields.
     */
    public ItemMessageAreaBinding(DataBindingComponent bindingComponent, View root, TextView messageText, TextView titleText,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.messageText = messageText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
