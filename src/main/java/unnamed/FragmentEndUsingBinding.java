/*
 * Keeps the end-using check marks and return button in step with EndUsingViewModel. setData marks
 * bit 32 and requests a rebind. The five LiveData are observed in local fields 0 to 4, and
 * onFieldChange turns a new value in field n into dirty bit 1<<n. executeBindings redoes only the
 * views whose bits are set, re-registering each LiveData so a swapped view model takes the
 * observers with it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

/**
 * Binding of the end-using screen (fragment_end_using): one check mark for each thing the return
 * needs (location, access token, Bluetooth, network) and the return button, enabled once all four
 * are ready. Dirty bits 1 to 16 are the view model's five LiveData, 32 the view model, 64 a full
 * rebind.
 */
public final class FragmentEndUsingBinding extends ItemBinding {
    public long dirtyFlags = -1L;
    @NonNull
    public final View[] readyMarks = new View[4];

    public FragmentEndUsingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 slots: 1 to 3 hold the button, image and text, and 4 to 7 the four check marks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private FragmentEndUsingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        root.setTag(null);
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        // Mark i takes slot 4+i; the order location, access token, Bluetooth, network must match
        // the LiveData array built in executeBindings.
        for (int i = 0; i < 4; i++) {
            this.readyMarks[i] = (View) bindings[4 + i];
            this.readyMarks[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setData(@Nullable EndUsingViewModel data) {
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EndUsingViewModel data = this.data;
        // With no view model the array holds four nulls, so every mark is hidden and every
        // registration is dropped.
        LiveData<?>[] ready = data == null ? new LiveData<?>[4] : new LiveData<?>[]{
                data.locationReady, data.accessTokenReady, data.bluetoothReady, data.networkReady};
        for (int i = 0; i < 4; i++) {
            // Mask 96 | 1<<i: mark i is redrawn for its own LiveData, a new view model (32) or a
            // full rebind (64); e.g. i=2 gives 96|4 = 100.
            if ((flags & (96L | (1L << i))) != 0L) {
                updateLiveDataRegistration(i, ready[i]);
                // A null LiveData or value counts as false, hiding the mark with INVISIBLE so the
                // layout keeps its space.
                boolean value = ready[i] != null && safeUnbox((Boolean) ready[i].getValue());
                this.readyMarks[i].setVisibility(value ? View.VISIBLE : View.INVISIBLE);
            }
        }
        // 112 = 16|32|64: the submitEnabled LiveData in field 4, a new model or a full rebind.
        if ((flags & 112L) != 0L) {
            LiveData<Boolean> submitEnabled = data == null ? null : data.submitEnabled;
            updateLiveDataRegistration(4, submitEnabled);
            // The button follows submitEnabled, not the four marks directly.
            this.button.setEnabled(submitEnabled != null && safeUnbox(submitEnabled.getValue()));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 4 are the five LiveData; only a new value (field id 0) counts.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            // E.g. a bluetoothReady change (field 2) sets bit 4, so only mark 2 is redrawn.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // 37 is the data variable's id, the same property id setData notifies.
        if (37 != variableId) {
            return false;
        }
        setData((EndUsingViewModel) value);
        return true;
    }
}
