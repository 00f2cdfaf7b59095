/*
 * Data binding for a reservation that starts soon. setViewModel or setVariable stores a
 * ComingSoonReserveItem and marks it dirty. executeBindings then turns the item's flags into the
 * start button's visibility and enabled state and the visibility of the title text and the notes
 * layout, and forwards the item to the included car block. Taps return through two
 * ClickDispatchers to handleClick, which calls the item's dataSource. The included binding shares
 * this binding's invalidation, pending check and lifecycle owner.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.velsalio.tcarapps.R;

/**
 * Binding of a reservation that starts soon (item_coming_soon_reserve): the car block, the start
 * button (shown when cardless use works here, enabled when it may be used now), the cancel button
 * and the station notes. Dirty bits: 1 the item, 2 the included block, 4 a full rebind.
 */
public final class ItemComingSoonReserveBinding extends FragmentBinding implements ClickDispatcher.ClickHandler {
    /**
     * There are six binding slots, and setIncludes below puts the include in slot 5 so mapBindings
     * builds its binding there.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    /**
     * The field starts at -1, but the constructor's invalidateAll overwrites it with 4 before any
     * pass; every read and write happens inside synchronized(this).
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ClickDispatcher submitClickListener;
    @NonNull
    public final ClickDispatcher cancelClickListener;

    static {
        // The root hosts the car block's include, whose binding takes slot 5.
        INCLUDES.setIncludes(0, new String[]{"item_car_reserve_info"}, new int[]{5}, new int[]{R.layout.item_car_reserve_info});
    }

    public ItemComingSoonReserveBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, null));
    }

    private ItemComingSoonReserveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (CarReserveInfoBinding) bindings[5], (Button) bindings[2],
                (TextView) bindings[3], (ConstraintLayout) bindings[4]);
        // Makes a rebind request from the included binding go through this binding, so both passes
        // run together.
        setContainedBinding(this.includedLayout);
        root.setTag(null);
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Id 1 starts using the car, id 2 asks to cancel the reservation.
        this.submitClickListener = new ClickDispatcher(this, 1);
        this.cancelClickListener = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public final void handleClick(int id) {
        // A tap before setViewModel, or on an item without a dataSource, does nothing, and ids
        // other than 1 and 2 are ignored.
        ComingSoonReserveItem item = this.viewModel;
        if (item == null || item.dataSource == null) {
            return;
        }
        if (id == 1) {
            item.dataSource.startUsing(item.reserveInfo);
        } else if (id == 2) {
            item.dataSource.confirmCancel(item.reserveInfo);
        }
    }

    @Override
    public final void setViewModel(@Nullable ComingSoonReserveItem viewModel) {
        // Observing slot 0 makes property changes of the item reach onFieldChange with
        // localFieldId 0; a null item drops the observation.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Flags are read and cleared together under the lock, so a change made during this pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ComingSoonReserveItem item = this.viewModel;
        // This runs for bit 1 (item set or changed) or bit 4 (full rebind), and bit 2 alone skips
        // it. A null item makes every boolean false, hiding the start button, the title text and
        // the notes layout.
        if ((flags & 5L) != 0L) {
            boolean cardlessEnabled = item != null && item.cardlessEnabled;
            boolean cardlessOperable = item != null && item.cardlessOperable;
            boolean cardlessUnavailable = item != null && item.cardlessUnavailable;
            boolean stationNotes = item != null && (item.cautionMechanical || item.gsensor);
            this.includedLayout.setViewModel(item);
            this.includedLayout.setReserveInfo(item != null ? item.reserveInfo : null);
            this.submitButton.setVisibility(cardlessEnabled ? View.VISIBLE : View.GONE);
            // Visibility and enabled state are separate: cardlessEnabled true with
            // cardlessOperable false leaves the button visible but disabled.
            this.submitButton.setEnabled(cardlessOperable);
            this.titleText.setVisibility(cardlessUnavailable ? View.VISIBLE : View.GONE);
            this.rootLayout.setVisibility(stationNotes ? View.VISIBLE : View.GONE);
        }
        // The listeners never change, so they are set on a full rebind only.
        if ((flags & 4L) != 0L) {
            this.submitButton.setOnClickListener(this.submitClickListener);
            this.cancelButton.setOnClickListener(this.cancelClickListener);
        }
        // Runs the included block's pending bindings now, in the same pass, after it has received
        // the new item above.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item and slot 1 the included block; only a whole-object change counts.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized (this) {
            // Example: a whole change of the included block (localFieldId 1, fieldId 0) sets bit
            // 2, which only reaches executeBindingsOn.
            this.dirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        if (37 != variableId) {
            return false;
        }
        setViewModel((ComingSoonReserveItem) value);
        return true;
    }
}
