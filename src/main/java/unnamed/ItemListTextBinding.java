/*
 * Abstract base binding for a single-TextView row; inflate builds it from item_list_text through
 * DataBindingUtil, which picks the concrete binding by layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import jp.co.velsalio.tcarapps.R;

/**
 * Base binding of item_list_text, one text row of TextItemAdapter's lists (plan packs, tickets).
 * ItemListTextBindingImpl implements it.
 */
public abstract class ItemListTextBinding extends DirtyFlagsBinding {
    @NonNull
    public final TextView textView;

    protected ItemListTextBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0, 1L);
        this.textView = textView;
    }

    @NonNull
    public static ItemListTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false, the caller adds the view while parent still supplies layout
        // params; a layout whose binding is not this type fails the cast.
        return DataBindingUtil.inflate(inflater, R.layout.item_list_text, parent, attachToParent);
    }
}
