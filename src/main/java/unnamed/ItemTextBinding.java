/*
 * Binding for a layout with six text views and no bound variables, so its binding pass only tracks
 * whether a rebind is pending. invalidateAll sets the dirty flag and requests a rebind,
 * executeBindings clears the flag without touching any view, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.R;

public final class ItemTextBinding extends TextViewsBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; it is read and written only while holding the lock on
     * this.
     */
    public long dirtyFlags;

    static {
        viewIdIndexes.put(R.id.text1, 1);
        viewIdIndexes.put(R.id.text2, 2);
        viewIdIndexes.put(R.id.text3, 3);
        viewIdIndexes.put(R.id.text4, 4);
        viewIdIndexes.put(R.id.text5, 5);
        viewIdIndexes.put(R.id.text6, 6);
    }

    public ItemTextBinding(DataBindingComponent bindingComponent, View root,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(bindingComponent, root, textView1, textView2, textView3, textView4, textView5, textView6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Reports every variable as accepted while ignoring its value.
        return true;
    }
}
