/*
 * Data binding for a screen with a button, close views, a comment text, a scroll view and two
 * included comment_bind layouts, each given a fixed string resource. The constructor maps the view
 * tree into a 10-slot array, passes the button, close text, slot-1 layout and comment to the base
 * class, and registers the two included bindings. dirtyFlags tracks pending work: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it, writes the two comment strings and
 * runs the child bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.velsalio.tcarapps.R;

public final class ScreenCommentBinding extends ButtonTextLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    @Nullable
    public final CommentBindBinding firstCommentBinding;
    @Nullable
    public final CommentBindBinding secondCommentBinding;

    static {
        // Slot 2, the LinearLayout, holds the two comment_bind includes, mapped to slots 3 and 4.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"comment_bind", "comment_bind"}, new int[]{3, 4}, new int[]{R.layout.comment_bind, R.layout.comment_bind});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Views with ids but no binding expressions, mapped to slots 5 to 9.
        sparseIntArray.put(R.id.button, 5);
        sparseIntArray.put(R.id.closeButton, 6);
        sparseIntArray.put(R.id.comment, 7);
        sparseIntArray.put(R.id.scrollView, 8);
        sparseIntArray.put(R.id.closeTextView, 9);
    }

    @Override // unnamed.ButtonTextLayoutBinding
    public final void executeBindings() {
        long j;
        // The flags are read and cleared under the lock, so an invalidateAll arriving mid-pass
        // sets them again and is handled by the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The strings are written only when bit 1 is dirty, which invalidateAll sets. The child
        // bindings run on every pass.
        if ((j & 1) != 0) {
            this.firstCommentBinding.setComment(getRoot().getResources().getString(R.string.cardless_device_comment_1));
            this.secondCommentBinding.setComment(getRoot().getResources().getString(R.string.cardless_device_comment_2));
        }
        ViewDataBinding.executeBindingsOn(this.firstCommentBinding);
        ViewDataBinding.executeBindingsOn(this.secondCommentBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when this binding or either included binding still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstCommentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.secondCommentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Invalidating cascades to both included bindings before the rebind is requested.
        this.firstCommentBinding.invalidateAll();
        this.secondCommentBinding.invalidateAll();
        requestRebind();
    }

    @Override // unnamed.ButtonTextLayoutBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override // unnamed.ButtonTextLayoutBinding
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that both included bindings use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstCommentBinding.setLifecycleOwner(lifecycleOwner);
        this.secondCommentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // unnamed.ButtonTextLayoutBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for every variable id without storing anything.
        return true;
    }

    public ScreenCommentBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private ScreenCommentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] mapBindings) {
        // The base class receives the button (slot 5), closeTextView (9), the slot-1
        // ConstraintLayout and the comment (7).
        super(dataBindingComponent, view, (Button) mapBindings[5], (TextView) mapBindings[9], (ConstraintLayout) mapBindings[1], (TextView) mapBindings[7]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        ((LinearLayout) mapBindings[2]).setTag(null);
        CommentBindBinding commentBindBinding = (CommentBindBinding) mapBindings[3];
        this.firstCommentBinding = commentBindBinding;
        // Registering each included binding ties it to this one as its containing binding.
        setContainedBinding(commentBindBinding);
        CommentBindBinding commentBindBinding2 = (CommentBindBinding) mapBindings[4];
        this.secondCommentBinding = commentBindBinding2;
        setContainedBinding(commentBindBinding2);
        setRootTag(view);
        // Marks everything dirty so that the first executeBindings writes the comment strings.
        invalidateAll();
    }
}
