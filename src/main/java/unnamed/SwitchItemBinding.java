/*
 * Binds the button's checked state to the view model's loadingState LiveData in both directions.
 * Setting a view model, a LiveData change or invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then consumes those bits, re-registers the LiveData observer
 * and pushes the value onto the button. After invalidateAll it also installs the listener that
 * writes user toggles back to the LiveData. mDirtyFlags is read and written only under the object
 * lock.
 */
package unnamed;

import jp.co.velsalio.tcarapps.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class SwitchItemBinding extends SwitchItemBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final InverseBindingListener buttoncheckedAttrChanged;
    /**
     * The bits are 0x1 when the observed loadingState changed, 0x2 when a new view model was set,
     * and 0x4 for a full invalidation; 0 means no binding is pending.
     */
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = sViewsWithIds = new SparseIntArray();
        sparseIntArray.put(R.id.divider10, 2);
        sparseIntArray.put(R.id.strong_war_1_3, 3);
        sparseIntArray.put(R.id.strong_abend_1_3, 4);
        sparseIntArray.put(R.id.strong_war_3_6, 5);
        sparseIntArray.put(R.id.strong_abend_3_6, 6);
        sparseIntArray.put(R.id.divider11, 7);
        sparseIntArray.put(R.id.strong_war_6_9, 8);
        sparseIntArray.put(R.id.strong_abend_6_9, 9);
        sparseIntArray.put(R.id.divider12, 10);
        sparseIntArray.put(R.id.strong_war_9, 11);
        sparseIntArray.put(R.id.strong_abend_9, 12);
        sparseIntArray.put(R.id.divider13, 13);
        sparseIntArray.put(R.id.strong_all, 14);
        sparseIntArray.put(R.id.imageView9, 15);
        sparseIntArray.put(R.id.reset_button, 16);
    }

    public SwitchItemBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, null, SwitchItemBinding.sViewsWithIds));
    }

    private SwitchItemBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] array) {
        super(view, (Button)array[16], (CheckBox)array[1], (TextView)array[15], dataBindingComponent);
        // Writes the button's checked state back into loadingState after a toggle; if there is no
        // view model or no LiveData, the change is dropped.
        this.buttoncheckedAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final boolean checked = button.isChecked();
                final StatusViewModel viewModel = SwitchItemBinding.this.viewModel;
                if (viewModel != null) {
                    final MutableLiveData<Boolean> loadingState = viewModel.loadingState;
                    if (loadingState != null) {
                        loadingState.setValue(checked);
                    }
                }
            }
        };
        // invalidateAll then replaces this value with 0x4, so the first binding pass reads the
        // value and installs the listener.
        this.mDirtyFlags = -1L;
        this.button.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so any invalidation that arrives during
            // this pass is kept for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StatusViewModel viewModel = this.viewModel;
        boolean checked = false;
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            MutableLiveData<Boolean> loadingState;
            if (viewModel != null) {
                loadingState = viewModel.loadingState;
            }
            else {
                loadingState = null;
            }
            // Moves the slot 0 observer to the current LiveData, so that a new view model's
            // loadingState drives later onFieldChange calls.
            this.updateLiveDataRegistration(0, (LiveData)loadingState);
            Boolean value;
            if (loadingState != null) {
                value = (Boolean)loadingState.getValue();
            }
            else {
                value = null;
            }
            // A missing view model, LiveData or value unboxes to false, which unchecks the button.
            checked = ViewDataBinding.safeUnbox(value);
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.button, checked);
        }
        // Only invalidateAll sets 0x4, so listeners are attached only on a pass that follows it,
        // not after a view model change or a value change.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            CompoundButtonBindingAdapter.setListeners(this.button, null, this.buttoncheckedAttrChanged);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0 with field id 0 marks the LiveData as dirty; any other notification returns
        // false and triggers no rebind.
        if (localFieldId != 0) {
            return false;
        }
        final MutableLiveData loadingState = (MutableLiveData)object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only variable id 37 is accepted, the same id that setViewModel notifies.
        if (37 == variableId) {
            this.setViewModel((StatusViewModel)variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable final StatusViewModel viewModel) {
        // Sets 0x2 so that the next executeBindings re-registers the observer and re-reads the
        // value.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }
}
