/*
 * Binds a settings screen layout that holds two included comment_bind layouts and fills them with
 * a "previous" and a "next" comment string from resources. The constructor maps the inflated view
 * tree into a 9-slot array, keeps the two included bindings and links them as children.
 * invalidateAll sets a dirty flag and asks for a rebind, and executeBindings consumes that flag to
 * push the strings once. Each pass also runs both child bindings so their own pending changes are
 * applied, and lifecycle owner and pending checks are forwarded to both children.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.velsalio.tcarapps.R;

public final class CommentSettingsBinding extends AbstractConstraintBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the comment strings must be set again; the -1 start value is replaced by 1 when
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final CommentBindBinding commentBindingOne;
    @Nullable
    public final CommentBindBinding commentBindingTwo;

    static {
        sIncludes.setIncludes(2, new String[]{"comment_bind", "comment_bind"}, new int[]{3, 4}, new int[]{R.layout.comment_bind, R.layout.comment_bind});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchCommentList, 5);
        sViewsWithIds.put(R.id.textCommentList, 6);
        sViewsWithIds.put(R.id.textSwitchLabel, 7);
        sViewsWithIds.put(R.id.textSwitch, 8);
    }

    public CommentSettingsBinding(@NonNull View view, @Nullable DataBindingComponent bindingComp) {
        this(bindingComp, view, ViewDataBinding.mapBindings(bindingComp, view, 9, sIncludes, sViewsWithIds));
    }

    private CommentSettingsBinding(DataBindingComponent bindingComp, View view, Object[] mapBindings) {
        // Slot 1 becomes the parent's constraint root and slot 0 is the outer root; their binding
        // tags are cleared before setRootTag tags the root view.
        super(bindingComp, view, (ConstraintLayout) mapBindings[1]);
        TextView textSwitch = (TextView) mapBindings[8];
        TextView textSwitchLabel = (TextView) mapBindings[7];
        Switch commentSwitch = (Switch) mapBindings[5];
        TextView commentListText = (TextView) mapBindings[6];
        this.constraintRoot.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        ((LinearLayout) mapBindings[2]).setTag(null);
        this.commentBindingOne = (CommentBindBinding) mapBindings[3];
        // Registering the include as a contained binding ties it to this binding's rebind cycle.
        setContainedBinding(this.commentBindingOne);
        this.commentBindingTwo = (CommentBindBinding) mapBindings[4];
        setContainedBinding(this.commentBindingTwo);
        setRootTag(view);
        // This must run after both child bindings are assigned, since invalidateAll calls into
        // them.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        // The flags are read and cleared under the lock, so a change made while views are being
        // set lands in the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((j & 1) != 0) {
            this.commentBindingOne.setComment(this.getRoot().getResources().getString(R.string.comment_list_previous));
            this.commentBindingTwo.setComment(this.getRoot().getResources().getString(R.string.comment_list_next));
        }
        // Children are executed on every pass, not only when bit 1 was set, so they apply their
        // own pending changes.
        ViewDataBinding.executeBindingsOn(this.commentBindingOne);
        ViewDataBinding.executeBindingsOn(this.commentBindingTwo);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.commentBindingOne.hasPendingBindings()) {
            return true;
        }
        return this.commentBindingTwo.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.commentBindingOne.invalidateAll();
        this.commentBindingTwo.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object object, int i2) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.commentBindingOne.setLifecycleOwner(lifecycleOwner);
        this.commentBindingTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object object) {
        // Reports success for any variable id while storing nothing.
        return true;
    }
}
