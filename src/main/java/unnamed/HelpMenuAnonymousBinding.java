package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.R;

/**
 * Binding of the help menu's block for visitors who are not logged in (help_menu_anonymous): a
 * message (1) and two buttons (2, 3), all with ids only; the layout binds no variable.
 */
public final class HelpMenuAnonymousBinding extends BaseDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.helpAnonymousMessage, 1);
        sViewsWithIds.put(R.id.helpHowToUseLayout, 2);
        sViewsWithIds.put(R.id.helpFaqLayout, 3);
    }

    public long mDirtyFlags;

    public HelpMenuAnonymousBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        return true;
    }
}
