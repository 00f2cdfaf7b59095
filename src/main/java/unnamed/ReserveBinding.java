/*
 * Binds an AvailableReserveItem to a reservation row. Its flags show or hide the cancel button,
 * action button, root, left and right layouts and spacer, and the item and its reserveInfo are fed
 * to the included item_car_reserve_info binding. Changes are kept as bits in dirtyFlags: 1 for the
 * item, 2 for the included binding and 4 for a full invalidation. executeBindings copies and
 * clears those bits, then applies them. Clicks on the two buttons come back through
 * ClickDispatcher into handleClick, which calls stationInfo's dataSource.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcarapps.R;

public final class ReserveBinding extends AbstractStationBinding implements ClickDispatcher.ClickHandler {
    @Nullable
    public final ClickDispatcher primaryClickListener;
    @Nullable
    public final ClickDispatcher secondaryClickListener;
    @NonNull
    public final ConstraintLayout leftLayout;
    @NonNull
    public final ConstraintLayout rightLayout;
    @NonNull
    public final Space spacer;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 4 before
     * any binding pass runs.
     */
    public long dirtyFlags = -1;

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // The layout has 12 binding slots. View slot 0 holds the include of item_car_reserve_info,
        // whose binding lands in slot 7.
        INCLUDES = new IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[]{"item_car_reserve_info"}, new int[]{7}, new int[]{R.layout.item_car_reserve_info});
        // These four views get slots 8 to 11 by id; mapBindings fills those slots, but this class
        // keeps none of them.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.center_car_icon, 8);
        SPARSE_VIEW_IDS.put(R.id.center_car_text, 9);
        SPARSE_VIEW_IDS.put(R.id.right_car_icon, 10);
        SPARSE_VIEW_IDS.put(R.id.left_car_icon, 11);
    }

    public ReserveBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, INCLUDES, SPARSE_VIEW_IDS));
    }

    private ReserveBinding(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        // Slots 6, 7, 5 and 2 go to the parent constructor. Slots 1, 3 and 4 become spacer,
        // leftLayout and rightLayout here, and slot 0 is the outer LinearLayout.
        super(dataBindingComponent, view, (Button) objArr[6], (CarReserveInfoBinding) objArr[7], (Button) objArr[5], (ConstraintLayout) objArr[2]);
        this.cancelButton.setTag(null);
        setContainedBinding(this.includedLayout);
        ((LinearLayout) objArr[0]).setTag(null);
        this.spacer = (Space) objArr[1];
        this.spacer.setTag(null);
        this.leftLayout = (ConstraintLayout) objArr[3];
        this.leftLayout.setTag(null);
        this.rightLayout = (ConstraintLayout) objArr[4];
        this.rightLayout.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Id 2 is attached to the cancel button and id 1 to the action button in executeBindings;
        // handleClick branches on these ids.
        this.primaryClickListener = new ClickDispatcher(this, 2);
        this.secondaryClickListener = new ClickDispatcher(this, 1);
        // Sets dirtyFlags to 4, so the first pass attaches the click listeners and applies every
        // visibility.
        invalidateAll();
    }

    /**
     * Id 1 (action button) calls startUsing and id 2 (cancel button) calls confirmCancel, each
     * with stationInfo's reserveInfo. Any other id, a null stationInfo or a null dataSource does
     * nothing.
     */
    @Override
    public final void handleClick(int i) {
        if (i != 1) {
            if (i == 2 ) {
                ReserveInputViewModel reserveInputViewModel = this.stationInfo;
                if (reserveInputViewModel != null) {
                    ReserveActionHandler reserveActionHandler = reserveInputViewModel.dataSource;
                    if (reserveActionHandler != null) {
                        reserveActionHandler.confirmCancel(reserveInputViewModel.reserveInfo);
                    }
                }
            }
            return;
        }
        ReserveInputViewModel reserveInputViewModel2 = this.stationInfo;
        if (reserveInputViewModel2 != null) {
            ReserveActionHandler dataSource = reserveInputViewModel2.dataSource;
            if (dataSource != null) {
                ReserveInfoDto reserveInfo = reserveInputViewModel2.reserveInfo;
                dataSource.startUsing(reserveInfo);
            }
        }
    }

    @Override
    public final void setStationInfo(@Nullable AvailableReserveItem availableReserveItem) {
        // Registers the item under local field id 0, so its later change notifications reach
        // onFieldChange with i == 0.
        updateRegistration(0, availableReserveItem);
        this.stationInfo = availableReserveItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 24 is the same variable id that setVariable accepts.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change recorded after this point
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AvailableReserveItem availableReserveItem = this.stationInfo;
        // Nonzero when the item changed (bit 1) or after invalidateAll (bit 4). A change reported
        // only by the included binding (bit 2) skips the view updates but still reaches
        // executeBindingsOn at the end.
        long j = dirtyFlags & 5L;
        ReserveInfoDto reserveInfo = null;
        boolean rightVisible;
        boolean rootVisible;
        int actionVisibility;
        int cancelVisibility;
        int rootVisibility;
        boolean leftVisible;
        int leftVisibility;
        int rightVisibility;
        if (j != 0L) {
            boolean actionVisible;
            boolean cancelVisible;
            // cardlessEnabled drives the action button, cancelable the cancel button,
            // cardlessUnavailable the root layout, cautionMechanical the left layout and gsensor
            // the right layout. A null item hides all of them and passes a null reserveInfo on.
            if (availableReserveItem != null) {
                actionVisible = availableReserveItem.cardlessEnabled;
                reserveInfo = availableReserveItem.reserveInfo;
                rightVisible = availableReserveItem.gsensor;
                cancelVisible = availableReserveItem.cancelable;
                rootVisible = availableReserveItem.cardlessUnavailable;
                leftVisible = availableReserveItem.cautionMechanical;
            } else {
                reserveInfo = null;
                leftVisible = false;
                actionVisible = false;
                rightVisible = false;
                cancelVisible = false;
                rootVisible = false;
            }
            if (j != 0L) {
                // These bits only record which branch was taken. None of them overlaps bits 1, 2
                // or 4 (65792 is 65536 + 256 and 32896 is 32768 + 128), so the later tests against
                // 4 and 5 are unchanged.
                dirtyFlags |= actionVisible ? 262144L : 131072L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= rightVisible ? 4096L : 2048L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= cancelVisible ? 16384L : 8192L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= rootVisible ? 65792L : 32896L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= leftVisible ? 64L : 32L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            actionVisibility = actionVisible ? 0 : 8;
            cancelVisibility = cancelVisible ? 0 : 8;
            rootVisibility = rootVisible ? 0 : 8;
            leftVisibility = leftVisible ? 0 : 8;
            rightVisibility = rightVisible ? 0 : 8;
        } else {
            // Placeholders only: when bits 1 and 4 are both clear, no visibility is applied.
            actionVisibility = 0;
            leftVisibility = 0;
            rootVisibility = 0;
            rightVisibility = 0;
            rightVisible = false;
            cancelVisibility = 0;
            rootVisible = false;
            leftVisible = false;
        }
        long j2 = dirtyFlags & 5L;
        if (j2 != 0L) {
            // From here leftVisible and rightVisible act as running ORs for the spacer. The left
            // and right layout visibilities were fixed above, so they are unaffected.
            if (rootVisible) {
                leftVisible = true;
            }
            if (j2 != 0L) {
                dirtyFlags |= leftVisible ? 16L : 8L;
            }
        } else {
            leftVisible = false;
        }
        long j3 = dirtyFlags & 5L;
        int spacerVisibility;
        if (j3 != 0L) {
            // The spacer shows when any of gsensor, cautionMechanical or cardlessUnavailable is
            // true. An item with only cardlessUnavailable set shows the root layout and the spacer
            // while both side layouts stay gone.
            if (leftVisible) {
                rightVisible = true;
            }
            if (j3 != 0L) {
                dirtyFlags |= rightVisible ? 1024L : 512L;
            }
            spacerVisibility = rightVisible ? 0 : 8;
        } else {
            spacerVisibility = 0;
        }
        // Listeners are attached only on a full invalidation (bit 4); later item changes leave
        // them in place.
        if ((dirtyFlags & 4L) != 0L) {
            this.cancelButton.setOnClickListener(this.primaryClickListener);
            this.actionButton.setOnClickListener(this.secondaryClickListener);
        }
        if ((dirtyFlags & 5L) != 0L) {
            this.cancelButton.setVisibility(cancelVisibility);
            this.includedLayout.setViewModel(availableReserveItem);
            this.includedLayout.setReserveInfo(reserveInfo);
            this.spacer.setVisibility(spacerVisibility);
            this.leftLayout.setVisibility(leftVisibility);
            this.rightLayout.setVisibility(rightVisibility);
            this.actionButton.setVisibility(actionVisibility);
            this.rootLayout.setVisibility(rootVisibility);
        }
        // Runs the included binding's pending bindings on every pass, even when this binding had
        // nothing to apply.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Reports pending work when this binding has any dirty bit; otherwise it defers to the
        // included binding.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includedLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which drops bits 1 and 2; bit 4 alone makes the next
            // pass apply everything.
            this.dirtyFlags = 4L;
        }
        this.includedLayout.invalidateAll();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local field id: 0 is the item registered by setStationInfo and 1 is the
        // included binding. Any other id reports no change.
        switch (i) {
            case 0:
                return onChangeStationInfo((AvailableReserveItem) obj, i2);
            case 1:
                return onChangeIncludedLayout((CarReserveInfoBinding) obj, i2);
            default:
                return false;
        }
    }


    private boolean onChangeStationInfo(AvailableReserveItem availableReserveItem, int i) {
        // Only property id 0 marks the item dirty; every other property id returns false and
        // causes no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    private boolean onChangeIncludedLayout(CarReserveInfoBinding carReserveInfoBinding, int i) {
        // The same rule applies to the included binding, which sets bit 2. On its own, that bit
        // only leads to executeBindingsOn for that binding.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 24 is handled. Its value must be an AvailableReserveItem or null, or
        // the cast throws ClassCastException; null hides every view on the next pass.
        if (24 != i) {
            return false;
        }
        setStationInfo((AvailableReserveItem) obj);
        return true;
    }
}
