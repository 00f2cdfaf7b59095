package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.R;

/** Binding of item_list_text (built by the mapper). No variables: the adapter writes the text. */
public final class ItemListTextBindingImpl extends ItemListTextBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView, 1);
    }

    public ItemListTextBindingImpl(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables: every id is accepted and ignored.
        return true;
    }
}
