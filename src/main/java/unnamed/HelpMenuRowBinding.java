package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.velsalio.tcarapps.R;

/**
 * Binding of one help menu row (help_menu_row): the title at 1 (binding_1) is bound from the title
 * variable; the row's button (2) and arrow (3) only have ids.
 */
public final class HelpMenuRowBinding extends TitleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.helpItemButton, 2);
        sViewsWithIds.put(R.id.helpItemArrow, 3);
    }

    /** The title view under the name the mapper reads; the same view as titleView. */
    @NonNull
    public final TextView menuTitleText;
    /** Bit 1: title changed; bit 2: everything invalidated. */
    public long mDirtyFlags;

    public HelpMenuRowBinding(DataBindingComponent bindingComponent, View root, TextView menuTitleText) {
        super(bindingComponent, root, menuTitleText);
        this.menuTitleText = menuTitleText;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // 36 is the title variable's id, the id setVariable accepts.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (36 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(menuTitleText, title);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }
}
