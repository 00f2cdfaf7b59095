/*
 * Concrete binding of the comment line. setComment, called directly or through setVariable, stores
 * the text and requests a rebind, and bind copies the text into the line's TextView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of comment_bind (built by the mapper, also for each include of the layout): the line's
 * text (binding_1) shows the comment variable (BR id 8). Dirty bits: 0x1 comment changed, 0x2 full
 * rebind.
 */
public final class CommentBindBindingImpl extends CommentBindBinding {
    @NonNull
    private final TextView commentText;

    public CommentBindBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots: 0 is the root and 1 the text. No id map is passed, so views are found by
        // their binding tags alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CommentBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: the comment is a plain String, so only the setter triggers rebinds.
        super(bindingComponent, root, 0);
        commentText = (TextView) bindings[1];
        commentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bind(long flags) {
        // Either bit is enough, so a full rebind before any comment is set shows an empty line.
        if ((flags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(commentText, comment);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (8 == variableId) {
            setComment((String) value);
            return true;
        }
        // Any id other than 8 returns false and leaves the view unchanged.
        return false;
    }

    @Override
    public void setComment(@Nullable String comment) {
        this.comment = comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
