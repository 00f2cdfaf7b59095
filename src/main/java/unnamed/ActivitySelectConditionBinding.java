/*
 * Binds the condition-selection activity's layout with no variables: the constructor maps four
 * slots (the root, back button, title label and fragment container) and prepares only the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.R;

/** Binding of the condition activity (activity_select_condition): no bound values. */
public final class ActivitySelectConditionBinding extends NoVariableBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The three id-only views take slots 1-3 after the root at 0, which is why mapBindings is
        // asked for 4 slots.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title_label, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    public ActivitySelectConditionBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        super(component, view, 0);
        Object[] bindings = mapBindings(component, view, 4, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Only the root's tag was cleared above; the id-only views keep theirs.
        setRootTag(view);
        invalidateAll();
    }
}
