package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

/**
 * Base of the bindings of a list row (item_reserve_info, item_vacant_info): the row's model (variable 21) and the
 * DTO it shows (its own variable id), and the row's buttons, whose clicks come back to {@link #handleClick}.
 * Bits: 1 model, 2 DTO, 4 everything.
 */
public abstract class ListItemBinding<M, I> extends DirtyFlagsBinding implements ClickDispatcher.ClickHandler {
    public static final int classInit = 0;

    @Bindable
    protected M mModel;
    @Bindable
    protected I mInfo;
    private final int infoVariableId;

    protected ListItemBinding(DataBindingComponent component, View root, int infoVariableId) {
        super(component, root, 0, 4L);
        this.infoVariableId = infoVariableId;
    }

    /** Clears the layout's tags of the root and the row's views, ties this binding to the root, asks for a pass. */
    protected final void bindRoot(View root, Object[] bindings) {
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(@Nullable M model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    protected final void setInfo(@Nullable I info) {
        this.mInfo = info;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(infoVariableId);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (21 == variableId) {
            setModel((M) variable);
        } else if (infoVariableId == variableId) {
            setInfo((I) variable);
        } else {
            return false;
        }
        return true;
    }
}
