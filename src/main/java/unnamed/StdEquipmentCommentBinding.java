/*
 * Data binding for a layout whose StdEquipmentCommentLinearLayout shows a string list, plus two
 * included comment_bind layouts carrying fixed comment texts. setList, or setVariable with id 32,
 * marks the list dirty and requests a rebind. executeBindings then takes and clears dirtyFlags
 * under a lock, updates only the parts those bits cover, and runs both child bindings.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.reserve.confirm.base.StdEquipmentCommentLinearLayout;

public final class StdEquipmentCommentBinding extends CarCommentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Bit 1 means the list changed and is set by setList; bit 2 means everything must be rebound
     * and is set by invalidateAll.
     */
    public long dirtyFlags;
    @Nullable
    public final CommentBindBinding firstCommentBinding;
    @NonNull
    public final StdEquipmentCommentLinearLayout mboundView0;
    @Nullable
    public final CommentBindBinding secondCommentBinding;

    static {
        // Four binding slots; slot 0 includes two comment_bind layouts, bound at slots 2 and 3.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        INCLUDED_LAYOUTS = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"comment_bind", "comment_bind"}, new int[]{2, 3}, new int[]{R.layout.comment_bind, R.layout.comment_bind});
    }

    public StdEquipmentCommentBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        // The -1 is overwritten by invalidateAll at the end of the constructor, which sets the
        // flags to 2.
        this.dirtyFlags = -1L;
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, INCLUDED_LAYOUTS, null);
        CommentBindBinding commentBindBinding = (CommentBindBinding) mapBindings[2];
        this.firstCommentBinding = commentBindBinding;
        setContainedBinding(commentBindBinding);
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        linearLayout.setTag(null);
        CommentBindBinding commentBindBinding2 = (CommentBindBinding) mapBindings[3];
        this.secondCommentBinding = commentBindBinding2;
        setContainedBinding(commentBindBinding2);
        StdEquipmentCommentLinearLayout stdEquipmentCommentLinearLayout = (StdEquipmentCommentLinearLayout) mapBindings[1];
        // Slot 1 holds the StdEquipmentCommentLinearLayout; the LinearLayout at slot 0 is untagged
        // but not kept in a field.
        this.mboundView0 = stdEquipmentCommentLinearLayout;
        stdEquipmentCommentLinearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setList(@Nullable List<String> list) {
        this.list = list;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        List<String> list = this.list;
        // A null or empty list gives visibility 8 (View.GONE) and any other list gives 0
        // (View.VISIBLE). For example, a list of 2 strings gives size 2 and empty 0, so i stays 0.
        long j2 = j & 3;
        int i = 0;
        if (j2 != 0) {
            int size = list != null ? list.size() : 0;
            int empty = size == 0 ? 1 : 0;
            if (j2 != 0) {
                j |= empty != 0 ? 8L : 4L;
            }
            if (empty != 0) {
                i = 8;
            }
        }
        // Only bit 2 sets the comment texts, so setList alone rebinds visibility and list but not
        // the texts. After setList the flags are 1, so 1 & 2 is 0 and 1 & 3 is 1.
        if ((2 & j) != 0) {
            this.firstCommentBinding.setComment(getRoot().getResources().getString(R.string.equipment_comment_confirm_1));
            this.secondCommentBinding.setComment(getRoot().getResources().getString(R.string.equipment_comment_confirm_2));
        }
        if ((j & 3) != 0) {
            this.mboundView0.setVisibility(i);
            this.mboundView0.setList(list);
        }
        // Children are executed on every pass, whatever the flags, so their own pending changes
        // are applied here.
        ViewDataBinding.executeBindingsOn(this.firstCommentBinding);
        ViewDataBinding.executeBindingsOn(this.secondCommentBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, since executeBindings runs both.
        if (this.firstCommentBinding.hasPendingBindings()) {
            return true;
        }
        return this.secondCommentBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.firstCommentBinding.invalidateAll();
        this.secondCommentBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Always false, so no field change triggers a rebind through this path.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstCommentBinding.setLifecycleOwner(lifecycleOwner);
        this.secondCommentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 32, the same id notified by setList, is handled; any other id returns
        // false.
        if (32 != i) {
            return false;
        }
        setList((List) obj);
        return true;
    }
}
