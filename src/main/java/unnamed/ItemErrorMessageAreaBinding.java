package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.R;

/** Binding of item_error_message_area: an error icon and its message line. Built by the mapper. */
public final class ItemErrorMessageAreaBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iconText, 1);
        sViewsWithIds.put(R.id.messageText, 2);
    }

    @NonNull
    public final TextView messageText;
    /** Non-zero while a pass is pending; read and written under this object's lock. */
    public long mDirtyFlags;

    public ItemErrorMessageAreaBinding(DataBindingComponent bindingComponent, View root, TextView messageText) {
        super(bindingComponent, root, 0);
        this.messageText = messageText;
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
