package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.R;

/** Binding of the condition activity (activity_select_condition): no bound values. */
public final class ActivitySelectConditionBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title_label, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    public long mDirtyFlags = -1L;

    public ActivitySelectConditionBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        super(component, view, 0);
        Object[] bindings = mapBindings(component, view, 4, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
