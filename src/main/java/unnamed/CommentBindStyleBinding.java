/*
 * Binds a label's text and, separately, its text appearance. Each setter stores its value, sets
 * its own dirty bit and requests a rebind. bind applies only what that bit marks, and for the text
 * also the full-rebind bit.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of layout comment_bind_style: a label row whose text appearance the host sets (the
 * "additional drivers" label of the reserve confirm screen).
 */
public final class CommentBindStyleBinding extends DirtyFlagsBinding {
    @NonNull
    public final TextView labelText;

    @Bindable
    public String label;
    /** Text appearance of the label, 0 for the layout's own. */
    @StyleRes
    public int title;

    // Dirty-flag bits: 1 label, 2 text appearance, 4 everything.
    public CommentBindStyleBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Two slots, the root and the label, found by their binding tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private CommentBindStyleBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, 4L);
        ((View) bindings[0]).setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /** Sets the label's text appearance (a style resource). */
    public void setTitle(@StyleRes int title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (18 == variableId) {
            setLabel((String) variable);
        } else if (36 == variableId) {
            // A null Integer unboxes to 0, which bind treats as keeping the current appearance.
            setTitle(ViewDataBinding.safeUnbox((Integer) variable));
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void bind(long dirtyFlags) {
        // Mask 5 is bits 4 and 1, so the text is set on a label change or on a full rebind.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(labelText, label);
        }
        // The full-rebind bit alone does not apply the appearance, since 4 & 2 is 0. A title of 0
        // skips the call, so going back to 0 keeps the style applied last.
        if ((dirtyFlags & 2L) != 0L && title != 0) {
            TextViewCompat.setTextAppearance(labelText, title);
        }
    }
}
