package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import jp.co.velsalio.tcarapps.R;

/**
 * Base of the bindings of screens whose layout binds no variable and holds the container of the screen's fragment
 * (reached by id). A pass only clears the dirty flags. The subclasses differ only in the layout they are made for.
 */
public abstract class NoVariableContainerBinding extends FragmentContainerBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragmentContainer, 1);
    }

    public long mDirtyFlags = -1L;

    /** For a layout of the root (index 0) and the container (index 1) only. */
    protected NoVariableContainerBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private NoVariableContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (FragmentContainerView) bindings[1]);
        bindRoot(root);
    }

    /** For a layout with more views: the subclass sets its fields, then calls {@link #bindRoot}. */
    protected NoVariableContainerBinding(DataBindingComponent component, View root,
                                         FragmentContainerView fragmentContainer) {
        super(component, root, fragmentContainer);
    }

    /** Clears the root's layout tag, ties this binding to the root and asks for the first pass. */
    protected final void bindRoot(View root) {
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
