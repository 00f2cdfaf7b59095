/*
 * Binds one biometric registration row. Each setter stores its value, sets its dirty bit and
 * requests a rebind, and executeBindings later applies only the parts whose bits, or the
 * full-rebind bit 16, are set. The flags are read and cleared under the binding's lock, so a
 * setter that races a rebind only re-marks its bit for the next pass. No variable ids or observed
 * fields are handled: setVariable and onFieldChange always return false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Row of the biometric login list (fragment_biometric_login_selector): the check box carries the
 * registration's key (text) as its tag and selects the row; the title shows the card number and
 * the subtitle the plan of the registration (item).
 */
public final class FragmentBiometricLoginSelectorBinding extends ItemCheckBinding {
    /**
     * Null because no view is reached by id alone; all four slots of the bindings array come from
     * bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /** Bit 1 click listener, 2 item, 4 secondary click listener, 8 text, 16 full rebind. */
    public long mDirtyFlags = -1L;

    public FragmentBiometricLoginSelectorBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        // 4 is the size of the bindings array: slot 0 the ConstraintLayout root, 1 the check box,
        // 2 the title, 3 the subtitle.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private FragmentBiometricLoginSelectorBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (CheckBox) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags mapBindings used; the check box tag is later reused to carry
        // mText.
        checkBox.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        setRootTag(root);
        // Sets bit 16 so the first executeBindings applies every part.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        mClickListener = onClickListener;
        markDirty(1L);
    }

    @Override
    public void setItem(@Nullable BiometricRegistration biometricRegistration) {
        mItem = biometricRegistration;
        markDirty(2L);
    }

    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener onClickListener) {
        mSecondaryClickListener = onClickListener;
        markDirty(4L);
    }

    @Override
    public void setText(@Nullable String str) {
        mText = str;
        markDirty(8L);
    }

    /**
     * Shared by the four setters: the bit is ORed in under the lock, then requestRebind schedules
     * executeBindings, so several setter calls before the next frame are applied in one pass.
     */
    private void markDirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each mask is the part's own bit plus 16, e.g. 17 = 1|16: a new click listener or a full
        // rebind reassigns it. After invalidateAll (flags 16) every branch runs.
        if ((dirtyFlags & 17L) != 0) {
            checkBox.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 18L) != 0) {
            BiometricRegistration item = mItem;
            // A null item clears both texts instead of leaving the previous row's values.
            TextViewBindingAdapter.setText(title, item != null ? item.dispIcCardId : null);
            TextViewBindingAdapter.setText(subtitle, item != null ? item.planNm : null);
        }
        if ((dirtyFlags & 20L) != 0) {
            subtitle.setOnClickListener(mSecondaryClickListener);
        }
        if ((dirtyFlags & 24L) != 0) {
            // A null mText clears the tag.
            checkBox.setTag(mText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since the flags start at -1
            // and invalidateAll sets 16.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can make this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variable ids are handled; the setters above are called directly.
        return false;
    }
}
