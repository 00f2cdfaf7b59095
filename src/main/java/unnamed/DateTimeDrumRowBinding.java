package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.R;

/**
 * Binding of date_time_drum_row: one hour or minute row of the date dialog's drums. The layout has
 * no variables; DateDialogConfig writes the row's text itself.
 */
public final class DateTimeDrumRowBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text, 1);
    }

    @NonNull
    public final TextView text;
    /** Non-zero while a pass is pending; read and written under this object's lock. */
    public long mDirtyFlags;

    public DateTimeDrumRowBinding(DataBindingComponent bindingComponent, View root, TextView text) {
        super(bindingComponent, root, 0);
        this.text = text;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables: every id is accepted and ignored.
        return true;
    }
}
