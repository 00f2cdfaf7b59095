/*
 * Binds a check box both ways to a MutableLiveData<Boolean>, and one way to a label and a required
 * flag. Each setter marks its dirty bit and requests a rebind. bind then updates only the views
 * whose bits, or the full-rebind bit 16, are set. Taps flow back through checkedListener into the
 * LiveData, and that value change sets bit 1, which brings the value back to the box.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

/**
 * Binding of layout check_box: a check box two-way bound to a LiveData, its label and a
 * "required" mark.
 */
public final class CheckBoxBinding extends DirtyFlagsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView requiredText;

    @Bindable
    public MutableLiveData<Boolean> checked;
    @Bindable
    public String label;
    @Bindable
    public Boolean required;

    // Dirty-flag bits: 1 checked value changed, 2 checked LiveData, 4 label, 8 required, 16 everything.
    /** A tap on the box writes the new state into the checked LiveData. */
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If no LiveData is set, the tap is dropped and only the view holds the new state.
            boolean isChecked = checkBox.isChecked();
            MutableLiveData<Boolean> data = checked;
            if (data != null) {
                data.setValue(isChecked);
            }
        }
    };

    public CheckBoxBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Four slots: 0 is the root ConstraintLayout, 1 the box, 2 the label and 3 the required
        // mark.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private CheckBoxBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, 16L);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.requiredText = (TextView) bindings[3];
        this.requiredText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setChecked(@Nullable MutableLiveData<Boolean> checked) {
        // Observes the new LiveData in local field 0 and drops the observer of the previous one,
        // so later value changes reach this binding.
        updateLiveDataRegistration(0, checked);
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setRequired(@Nullable Boolean required) {
        this.required = required;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setChecked((MutableLiveData<Boolean>) variable);
        } else if (18 == variableId) {
            setLabel((String) variable);
        } else if (29 == variableId) {
            setRequired((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void bind(long dirtyFlags) {
        MutableLiveData<Boolean> checked = this.checked;
        // Mask 19 is bits 16, 2 and 1. setLabel alone sets bit 4, and 4 & 19 is 0, so the box is
        // not touched.
        if ((dirtyFlags & 19L) != 0L) {
            updateLiveDataRegistration(0, checked);
            // safeUnbox turns a null LiveData or a null value into false. The adapter only calls
            // setChecked when the state differs, so a value that came from a tap does not loop
            // back.
            CompoundButtonBindingAdapter.setChecked(checkBox, ViewDataBinding.safeUnbox(checked != null ? checked.getValue() : null));
        }
        if ((dirtyFlags & 20L) != 0L) {
            TextViewBindingAdapter.setText(labelText, label);
        }
        if ((dirtyFlags & 24L) != 0L) {
            // A null required also unboxes to false, which hides the mark.
            requiredText.setVisibility(ViewDataBinding.safeUnbox(required) ? View.VISIBLE : View.GONE);
        }
        // The listener is installed only on a full rebind; later partial rebinds keep it.
        if ((dirtyFlags & 16L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(checkBox, null, checkedListener);
        }
    }
}
