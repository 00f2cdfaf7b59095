package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_with_link: a scrolling message (binding_1) with a link line under it
 * (binding_2), the content of a dialog. Built by the mapper; its texts and the link's click are set
 * on the views.
 */
public final class DialogWithLinkBinding extends ViewDataBinding {
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ScrollView scrollView;
    /** Non-zero while a pass is pending; read and written under this object's lock. */
    public long mDirtyFlags;

    public DialogWithLinkBinding(DataBindingComponent bindingComponent, View root, TextView linkText, TextView messageText,
            ScrollView scrollView) {
        super(bindingComponent, root, 0);
        this.linkText = linkText;
        this.messageText = messageText;
        this.scrollView = scrollView;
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
