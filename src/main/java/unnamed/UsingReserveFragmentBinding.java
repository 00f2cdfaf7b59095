/*
 * Data-binding class that pushes the values of fifteen LiveData fields of a UsingCarViewModel onto
 * the views of a reservation screen and turns a tap on one button into a phone call through the
 * bound activity. Setters and LiveData observers only OR bits into pendingFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits in one step and
 * writes only the views whose bits are set. Bits 0x1 to 0x4000 belong to the LiveData local ids 0
 * to 14, 0x8000 to the activity, 0x10000 to the view model and 0x20000 to a full invalidation.
 * Booleans become visibilities, 0 for visible and 8 for gone. The reserve layout shows when
 * isCanceling or isUnlocking is true, and the divider shows when either of those or isExtending is
 * true.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.carControl.usingCar.AvailableReserveLinearLayout;
import jp.co.velsalio.tcarapps.carControl.usingCar.ComingSoonReserveLinearLayout;
import jp.co.velsalio.tcarapps.carControl.usingCar.ReturnedReserveLinearLayout;
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingReserveLinearLayout;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

public final class UsingReserveFragmentBinding extends ReserveBindingBase implements ClickDispatcher.ClickHandler {
    /**
     * Maps layout view ids to the fixed slots 16 to 33 of the array that mapBindings fills, so the
     * constructor can pick those views out by index.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    // Each bit marks an observable or variable whose bound views need refreshing.
    public long pendingFlags;
    /**
     * Outermost view of the layout, taken from slot 0. Its visibility follows the isCancelling
     * LiveData.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Single listener created in the constructor with id 1. executeBindings attaches it to
     * actionButton only on a full invalidation, because the listener itself never changes.
     */
    @Nullable
    public final ClickDispatcher clickListener;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.divider_reserve, 16);
        viewIdToIndex.put(R.id.layout_reserve, 17);
        viewIdToIndex.put(R.id.returned_header_layout, 18);
        viewIdToIndex.put(R.id.using_car_slot_19, 19);
        viewIdToIndex.put(R.id.using_car_slot_20, 20);
        viewIdToIndex.put(R.id.swipe_refresh, 21);
        viewIdToIndex.put(R.id.using_car_slot_22, 22);
        viewIdToIndex.put(R.id.using_car_slot_23, 23);
        viewIdToIndex.put(R.id.using_car_slot_24, 24);
        viewIdToIndex.put(R.id.scroll_view, 25);
        viewIdToIndex.put(R.id.form_container, 26);
        viewIdToIndex.put(R.id.using_car_slot_27, 27);
        viewIdToIndex.put(R.id.using_car_slot_28, 28);
        viewIdToIndex.put(R.id.using_car_slot_29, 29);
        viewIdToIndex.put(R.id.using_car_slot_30, 30);
        viewIdToIndex.put(R.id.using_car_slot_31, 31);
        viewIdToIndex.put(R.id.using_car_slot_32, 32);
        viewIdToIndex.put(R.id.swipe_progress, 33);
    }

    /**
     * Inflation entry point. It collects the layout's views into a 34-slot array, then hands that
     * array to the private constructor so the base class can receive typed views.
     */
    public UsingReserveFragmentBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, (ViewDataBinding.IncludedLayouts)null, UsingReserveFragmentBinding.viewIdToIndex));
    }

    /**
     * Casts each array slot to the type the base class expects. The slot order here must match the
     * layout, or a cast fails with ClassCastException at run time.
     */
    private UsingReserveFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout)bindings[7], (View)bindings[16], (AvailableReserveLinearLayout)bindings[8], (ConstraintLayout)bindings[15], (ConstraintLayout)bindings[13], (TextView)bindings[14], (ConstraintLayout)bindings[9], (View)bindings[17], (ComingSoonReserveLinearLayout)bindings[10], (TextView)bindings[4], (ConstraintLayout)bindings[2], (TextView)bindings[3], (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[11], (View)bindings[18], (ReturnedReserveLinearLayout)bindings[12], (ScrollView)bindings[25], (View)bindings[33], (SwipeRefreshLayout)bindings[21], (ConstraintLayout)bindings[5], (UsingReserveLinearLayout)bindings[6]);
        // Marks everything dirty while the fields are being set. invalidateAll at the end replaces
        // this value with the single full-refresh bit 0x20000.
        this.pendingFlags = -1L;
        // The tags on these views served mapBindings in locating them, so each tag is reset to
        // null once the view is held in a field.
        this.comingSoonLayout.setTag((Object)null);
        this.availableReserveList.setTag((Object)null);
        this.emptyMessageLayout.setTag((Object)null);
        this.loadingLayout.setTag((Object)null);
        this.actionButton.setTag((Object)null);
        this.unlockingLayout.setTag((Object)null);
        this.comingSoonList.setTag((Object)null);
        this.reserveDateText.setTag((Object)null);
        this.usingLabelLayout.setTag((Object)null);
        this.stateLabel.setTag((Object)null);
        // rootLayout is the one bound view this class keeps in its own field rather than in the
        // base class.
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.reUnlockLayout.setTag((Object)null);
        this.alertLayout.setTag((Object)null);
        this.returnedReserveList.setTag((Object)null);
        this.returnedHeaderText.setTag((Object)null);
        this.usingReserveList.setTag((Object)null);
        // Links the root view to this binding so the binding can later be found from the view.
        this.setRootTag(root);
        // Click id 1 comes back through handleClick, which ignores the id because only one view is
        // wired to this dispatcher.
        this.clickListener = new ClickDispatcher((ClickDispatcher.ClickHandler)this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings. That pass reads every
        // LiveData of the view model (none while the model is still null) and attaches the click
        // listener.
        this.invalidateAll();
    }

    /**
     * Runs on a tap of actionButton. It reads the activity at click time, which is why setActivity
     * needs no view update. It then asks the activity to dial the number stored in the
     * call_center_tel string resource; with no activity set, the tap does nothing.
     */
    @Override
    public final void handleClick(final int viewId) {
        final CommonBaseActivity activity = this.activity;
        if (activity != null) {
            activity.callPhone(this.actionButton.getResources().getString(R.string.call_center_tel));
        }
    }

    /**
     * Stores the activity and marks bit 0x8000. That bit lies outside the 0x37FFF mask in
     * executeBindings, so the rebind changes no view, and the value is only read by handleClick.
     */
    @Override
    public final void setActivity(@Nullable final CommonBaseActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.pendingFlags |= 0x8000L;
        }
        // The 9 here matches the variable id that setVariable routes to this method.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Replaces the view model and marks bit 0x10000. That bit is part of every per-field mask in
     * executeBindings, so the next pass re-reads and re-registers all fifteen LiveData values of
     * the new model.
     */
    @Override
    public final void setViewModel(@Nullable final UsingCarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 0x10000L;
        }
        // The 37 here matches the variable id that setVariable routes to this method.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Applies pending changes. Each LiveData is read only if its own bit, the view-model bit or
     * the full-refresh bit is set, and each view is written only under that same mask. Bits from
     * 0x40000 upward are not stored state. This pass ORs them into its local copy to record which
     * way each boolean went, and two of them gate extra reads further down.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // A null view model leaves every LiveData null. Booleans then unbox to false and views
        // become gone, while lists and texts are set to null.
        final UsingCarViewModel viewModel = this.viewModel;
        Boolean comingSoonValue;
        boolean isComingSoon;
        boolean isUnlocking;
        Boolean unlockingValue;
        int loadingVisibility;
        int reUnlockVisibility;
        List validReserves;
        int comingSoonVisibility;
        List notices;
        int cancelingVisibility;
        String reserveDate;
        List alerts;
        int unlockingVisibility;
        int reservingVisibility;
        boolean isReserving;
        List lockedReserves;
        int usingStateVisibility;
        int emptyMessageVisibility;
        int processingVisibility;
        LiveData comingSoonData;
        String stateTextValue;
        LiveData unlockingData;
        // 0x37FFF covers the fifteen LiveData bits, the view-model bit and the full-refresh bit. A
        // lone activity change skips straight to the defaults below.
        if ((0x37FFFL & flags) != 0x0L) {
            // 0x30001 is bit 0 for isReUnlocking plus the view-model and full-refresh bits. The
            // same mask later decides whether emptyMessageLayout is written.
            final long emptyMessageFlags = flags & 0x30001L;
            if (emptyMessageFlags != 0x0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.isReUnlocking;
                }
                // Registering under local id 0 makes a change of this LiveData call onFieldChange
                // with id 0, which sets bit 1 << 0. Passing null drops any earlier observer on
                // that id.
                this.updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null value into false, so a missing or unset LiveData hides
                // the view.
                final boolean visible = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (emptyMessageFlags != 0x0L) {
                    flags |= visible ? 0x80000000L : 0x40000000L;
                }
                emptyMessageVisibility = visible ? 0 : 8;
            }
            else {
                // This default is never applied, since the setVisibility for this view uses the
                // same mask that was just found clear.
                emptyMessageVisibility = 0;
            }
            if ((flags & 0x30002L) != 0x0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.optionList;
                }
                this.updateLiveDataRegistration(1, liveData);
                validReserves = liveData != null ? (List)liveData.getValue() : null;
            }
            else {
                validReserves = null;
            }
            if ((flags & 0x30004L) != 0x0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.couponList;
                }
                this.updateLiveDataRegistration(2, liveData);
                lockedReserves = liveData != null ? (List)liveData.getValue() : null;
            }
            else {
                lockedReserves = null;
            }
            final long reUnlockFlags = flags & 0x30008L;
            if (reUnlockFlags != 0x0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.isRefreshing;
                }
                // Local id 3 pairs with bit 0x8 in onFieldChange, following the rule bit = 1 << id
                // used by all fifteen registrations.
                this.updateLiveDataRegistration(3, liveData);
                final boolean visible = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (reUnlockFlags != 0x0L) {
                    flags |= visible ? 0x20000000L : 0x10000000L;
                }
                reUnlockVisibility = visible ? 0 : 8;
            }
            else {
                reUnlockVisibility = 0;
            }
            if ((flags & 0x30010L) != 0x0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.passMessage;
                }
                this.updateLiveDataRegistration(4, liveData);
                stateTextValue = liveData != null ? (String)liveData.getValue() : null;
            }
            else {
                stateTextValue = null;
            }
            final long usingStateFlags = flags & 0x30020L;
            if (usingStateFlags != 0x0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.isReturning;
                }
                this.updateLiveDataRegistration(5, liveData);
                final boolean visible = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (usingStateFlags != 0x0L) {
                    flags |= visible ? 0x80000L : 0x40000L;
                }
                usingStateVisibility = visible ? 0 : 8;
            }
            else {
                usingStateVisibility = 0;
            }
            final long processingFlags = flags & 0x30040L;
            if (processingFlags != 0x0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.isCancelling;
                }
                this.updateLiveDataRegistration(6, liveData);
                final boolean visible = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (processingFlags != 0x0L) {
                    flags |= visible ? 0x8000000L : 0x4000000L;
                }
                processingVisibility = visible ? 0 : 8;
            }
            else {
                processingVisibility = 0;
            }
            final long comingSoonFlags = flags & 0x30080L;
            if (comingSoonFlags != 0x0L) {
                if (viewModel != null) {
                    // isUnlocking decides the coming-soon layout here. Through the combined checks
                    // below, it also decides the reserve layout and the divider.
                    comingSoonData = viewModel.isUnlocking;
                }
                else {
                    comingSoonData = null;
                }
                this.updateLiveDataRegistration(7, comingSoonData);
                if (comingSoonData != null) {
                    comingSoonValue = (Boolean)comingSoonData.getValue();
                }
                else {
                    comingSoonValue = null;
                }
                isComingSoon = safeUnbox(comingSoonValue);
                if (comingSoonFlags != 0x0L) {
                    if (isComingSoon) {
                        flags |= 0x20000000000L;
                    }
                    else {
                        flags |= 0x10000000000L;
                    }
                }
                comingSoonVisibility = isComingSoon ? 0 : 8;
            }
            else {
                // Zeroed so the combined checks below, which can run when only isCanceling or
                // isExtending changed, start from false and fetch isUnlocking themselves when
                // needed.
                comingSoonVisibility = 0;
                comingSoonData = null;
                comingSoonValue = null;
                isComingSoon = false;
            }
            if ((flags & 0x30100L) != 0x0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.noticeList;
                }
                this.updateLiveDataRegistration(8, liveData);
                notices = liveData != null ? (List)liveData.getValue() : null;
            }
            else {
                notices = null;
            }
            final long cancelingFlags = flags & 0x30200L;
            if (cancelingFlags != 0x0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.isCancelConfirm;
                }
                this.updateLiveDataRegistration(9, liveData);
                final boolean visible = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (cancelingFlags != 0x0L) {
                    flags |= visible ? 0x80000000000L : 0x40000000000L;
                }
                cancelingVisibility = visible ? 0 : 8;
            }
            else {
                cancelingVisibility = 0;
            }
            if ((flags & 0x30400L) != 0x0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.errorMessage;
                }
                this.updateLiveDataRegistration(10, liveData);
                reserveDate = liveData != null ? (String)liveData.getValue() : null;
            }
            else {
                reserveDate = null;
            }
            final long unlockingFlags = flags & 0x30800L;
            if (unlockingFlags != 0x0L) {
                if (viewModel != null) {
                    // isExtending feeds both unlockingLayout and, as the last term, the divider.
                    unlockingData = viewModel.isExtending;
                }
                else {
                    unlockingData = null;
                }
                this.updateLiveDataRegistration(11, unlockingData);
                if (unlockingData != null) {
                    unlockingValue = (Boolean)unlockingData.getValue();
                }
                else {
                    unlockingValue = null;
                }
                isUnlocking = safeUnbox(unlockingValue);
                if (unlockingFlags != 0x0L) {
                    if (isUnlocking) {
                        flags |= 0x2000000000L;
                    }
                    else {
                        flags |= 0x1000000000L;
                    }
                }
                unlockingVisibility = isUnlocking ? 0 : 8;
            }
            else {
                // Zeroed for the same reason as the coming-soon defaults: the divider check may
                // fetch isExtending later.
                unlockingData = null;
                unlockingValue = null;
                unlockingVisibility = 0;
                isUnlocking = false;
            }
            if ((flags & 0x31000L) != 0x0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.alertList;
                }
                this.updateLiveDataRegistration(12, liveData);
                alerts = liveData != null ? (List)liveData.getValue() : null;
            }
            else {
                alerts = null;
            }
            final long loadingFlags = flags & 0x32000L;
            if (loadingFlags != 0x0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.isLoading;
                }
                this.updateLiveDataRegistration(13, liveData);
                final boolean visible = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (loadingFlags != 0x0L) {
                    flags |= visible ? 0x2000000L : 0x1000000L;
                }
                loadingVisibility = visible ? 0 : 8;
            }
            else {
                loadingVisibility = 0;
            }
            // 0x34880 joins the bits of isCanceling, isUnlocking and isExtending with the
            // view-model and full-refresh bits. The reserve layout and divider depend on all
            // three, and isCanceling is their first term, so it is re-read whenever any of the
            // three changes.
            if ((flags & 0x34880L) != 0x0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.isCanceling;
                }
                this.updateLiveDataRegistration(14, liveData);
                isReserving = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                // reservingVisibility is only used by the returned-header views, which depend on
                // isCanceling alone, hence the narrower 0x34000 mask.
                if ((flags & 0x34000L) != 0x0L) {
                    flags |= isReserving ? 0x200000L : 0x100000L;
                }
                if ((flags & 0x34880L) != 0x0L) {
                    if (isReserving) {
                        // 0x8000000000 records true and 0x4000000000 records false. The false bit
                        // makes the code below go on to read isUnlocking.
                        flags |= 0x8000000000L;
                    }
                    else {
                        flags |= 0x4000000000L;
                    }
                }
                if ((flags & 0x34000L) != 0x0L) {
                    reservingVisibility = isReserving ? 0 : 8;
                }
                else {
                    reservingVisibility = 0;
                }
            }
            else {
                isReserving = false;
                reservingVisibility = 0;
            }
        }
        else {
            // Defaults for a pass with no LiveData bit, no view-model bit and no full-refresh bit
            // set; none of these values is written to a view.
            loadingVisibility = 0;
            stateTextValue = null;
            isReserving = false;
            emptyMessageVisibility = 0;
            reservingVisibility = 0;
            usingStateVisibility = 0;
            unlockingVisibility = 0;
            processingVisibility = 0;
            comingSoonVisibility = 0;
            lockedReserves = null;
            notices = null;
            reserveDate = null;
            comingSoonData = null;
            cancelingVisibility = 0;
            reUnlockVisibility = 0;
            comingSoonValue = null;
            isComingSoon = false;
            isUnlocking = false;
            unlockingData = null;
            unlockingValue = null;
            alerts = null;
            validReserves = null;
        }
        // The coming-soon state is only read when not reserving.
        if ((flags & 0x4000000000L) != 0x0L) {
            if (viewModel != null) {
                comingSoonData = viewModel.isUnlocking;
            }
            this.updateLiveDataRegistration(7, comingSoonData);
            // When the LiveData is null the earlier value is unboxed instead, and that value is
            // then also null, so a missing isUnlocking counts as false.
            isComingSoon = safeUnbox(comingSoonData != null ? (Boolean)comingSoonData.getValue() : comingSoonValue);
            if ((flags & 0x30080L) != 0x0L) {
                if (isComingSoon) {
                    flags |= 0x20000000000L;
                }
                else {
                    flags |= 0x10000000000L;
                }
            }
        }
        int reserveVisibility;
        // Worked case on a full refresh, with isCanceling false, isUnlocking true and isExtending
        // false. Bit 0x4000000000 was set, so isUnlocking was read as true and isComingSoon stays
        // true. Bit 0x800000000 is then set, the reserve layout gets 0, and isExtending is not
        // fetched a second time.
        if ((flags & 0x34880L) != 0x0L) {
            // From here on: reserving or coming soon.
            if (isReserving) {
                // Folding isCanceling into isComingSoon gives the OR of the first two terms. A
                // true isCanceling therefore makes both the reserve layout and the divider visible
                // without reading the rest.
                isComingSoon = true;
            }
            if ((flags & 0x34080L) != 0x0L) {
                flags |= isComingSoon ? 0x200000000L : 0x100000000L;
            }
            if ((flags & 0x34880L) != 0x0L) {
                if (isComingSoon) {
                    flags |= 0x800000000L;
                }
                else {
                    flags |= 0x400000000L;
                }
            }
            // Gone only when isCanceling and isUnlocking are both false. When this pass was
            // triggered by isExtending alone, 0 is left here, but the reserve layout is then not
            // written.
            reserveVisibility = (flags & 0x34080L) != 0x0L && !isComingSoon ? 8 : 0;
        }
        else {
            reserveVisibility = 0;
            isComingSoon = false;
        }
        // The unlocking state is only read when neither reserving nor coming soon.
        if ((flags & 0x400000000L) != 0x0L) {
            if (viewModel != null) {
                unlockingData = viewModel.isExtending;
            }
            this.updateLiveDataRegistration(11, unlockingData);
            // Same null fallback as for isUnlocking. This read only happens when the first two
            // terms are false, so the divider's third term is fetched only when it matters.
            isUnlocking = safeUnbox(unlockingData != null ? (Boolean)unlockingData.getValue() : unlockingValue);
            if ((flags & 0x30800L) != 0x0L) {
                flags |= isUnlocking ? 0x2000000000L : 0x1000000000L;
            }
        }
        // The divider shows when isCanceling, isUnlocking or isExtending is true. For example, all
        // three false sets bit 0x400000 and gives visibility 8.
        final long dividerFlags = flags & 0x34880L;
        int dividerVisibility;
        if (dividerFlags != 0x0L) {
            // A true OR of the first two terms forces the divider to visible, whatever isExtending
            // holds.
            if (isComingSoon) {
                isUnlocking = true;
            }
            if (dividerFlags != 0x0L) {
                flags |= isUnlocking ? 0x800000L : 0x400000L;
            }
            dividerVisibility = isUnlocking ? 0 : 8;
        }
        else {
            dividerVisibility = 0;
        }
        // Each view is written only under the mask of the inputs it depends on, so an unchanged
        // view keeps what it last showed.
        if ((flags & 0x30080L) != 0x0L) {
            this.comingSoonLayout.setVisibility(comingSoonVisibility);
        }
        if ((flags & 0x34000L) != 0x0L) {
            this.returnedHeaderLayout.setVisibility(reservingVisibility);
            this.returnedHeaderText.setVisibility(reservingVisibility);
        }
        if ((flags & 0x30004L) != 0x0L) {
            // availableReserveList receives the couponList value as read, which is null when the
            // view model or the LiveData is missing.
            this.availableReserveList.setList(lockedReserves);
        }
        if ((flags & 0x30001L) != 0x0L) {
            this.emptyMessageLayout.setVisibility(emptyMessageVisibility);
        }
        if ((flags & 0x32000L) != 0x0L) {
            this.loadingLayout.setVisibility(loadingVisibility);
        }
        // Bit 0x20000 is set only by invalidateAll, so the listener is attached on each full
        // refresh rather than on every change.
        if ((flags & 0x20000L) != 0x0L) {
            this.actionButton.setOnClickListener((View.OnClickListener)this.clickListener);
        }
        if ((flags & 0x30800L) != 0x0L) {
            this.unlockingLayout.setVisibility(unlockingVisibility);
        }
        if ((flags & 0x34080L) != 0x0L) {
            this.reserveLayout.setVisibility(reserveVisibility);
        }
        if ((flags & 0x30100L) != 0x0L) {
            this.comingSoonList.setList(notices);
        }
        if ((flags & 0x30400L) != 0x0L) {
            // reserveDateText shows the errorMessage LiveData, and stateLabel below shows
            // passMessage.
            TextViewBindingAdapter.setText(this.reserveDateText, reserveDate);
        }
        if ((flags & 0x30020L) != 0x0L) {
            this.usingLabelLayout.setVisibility(usingStateVisibility);
        }
        if ((flags & 0x30010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.stateLabel, stateTextValue);
        }
        if ((flags & 0x30040L) != 0x0L) {
            // The whole root layout follows isCancelling: with it false or null, the screen's root
            // view is set to gone.
            this.rootLayout.setVisibility(processingVisibility);
        }
        if ((flags & 0x30008L) != 0x0L) {
            this.reUnlockLayout.setVisibility(reUnlockVisibility);
        }
        if ((flags & 0x30200L) != 0x0L) {
            this.alertLayout.setVisibility(cancelingVisibility);
        }
        if ((flags & 0x34880L) != 0x0L) {
            this.reserveDivider.setVisibility(dividerVisibility);
        }
        if ((flags & 0x31000L) != 0x0L) {
            // returnedReserveList shows alertList, comingSoonList above shows noticeList, and
            // usingReserveList below shows optionList.
            this.returnedReserveList.setList(alerts);
        }
        if ((flags & 0x30002L) != 0x0L) {
            this.usingReserveList.setList(validReserves);
        }
    }

    /**
     * Reports unapplied changes, including a lone activity change, which sets a bit even though
     * executeBindings writes no view for it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0x0L;
        }
    }

    /**
     * Replaces the flags, rather than ORing into them, with the full-refresh bit 0x20000. Every
     * per-field and per-view mask in executeBindings contains that bit.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 131072L;
        }
        requestRebind();
    }

    /**
     * Observer callback for the LiveData registered under local ids 0 to 14. Id n sets bit 1 << n;
     * for example, id 12 (alertList) sets 0x1000. Returning true makes the data-binding library
     * request a rebind.
     */
    @Override
    public final boolean onFieldChange(final int n2, final Object o, final int n3) {
        boolean b = true;
        switch (n2) {
            case 0: {
                final MutableLiveData<Boolean> mutableLiveData = (MutableLiveData<Boolean>)o;
                // Only change id 0 counts. Any other id leaves the flags alone and returns false.
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x1L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 1: {
                final MutableLiveData<List<?>> mutableLiveData = (MutableLiveData<List<?>>)o;
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x2L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 2: {
                final MutableLiveData<List<?>> mutableLiveData = (MutableLiveData<List<?>>)o;
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x4L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 3: {
                final MutableLiveData<Boolean> mutableLiveData = (MutableLiveData<Boolean>)o;
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x8L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 4: {
                final MutableLiveData<String> mutableLiveData = (MutableLiveData<String>)o;
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x10L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 5: {
                final MutableLiveData<Boolean> mutableLiveData = (MutableLiveData<Boolean>)o;
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x20L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 6: {
                final MutableLiveData<Boolean> mutableLiveData = (MutableLiveData<Boolean>)o;
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x40L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 7: {
                final MutableLiveData<Boolean> mutableLiveData = (MutableLiveData<Boolean>)o;
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x80L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 8: {
                final MutableLiveData<List<?>> mutableLiveData = (MutableLiveData<List<?>>)o;
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x100L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 9: {
                final MutableLiveData<Boolean> mutableLiveData = (MutableLiveData<Boolean>)o;
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x200L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 10: {
                final MutableLiveData<String> mutableLiveData = (MutableLiveData<String>)o;
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x400L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 11: {
                final MutableLiveData<Boolean> mutableLiveData = (MutableLiveData<Boolean>)o;
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x800L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 12: {
                final MutableLiveData<List<?>> mutableLiveData = (MutableLiveData<List<?>>)o;
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x1000L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 13: {
                final MutableLiveData<Boolean> mutableLiveData = (MutableLiveData<Boolean>)o;
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x2000L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 14: {
                final MutableLiveData<Boolean> mutableLiveData = (MutableLiveData<Boolean>)o;
                if (n3 == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x4000L;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            // An id outside 0 to 14 matches no registration of this class, so nothing is marked.
            default: {
                return false;
            }
        }
    }

    /**
     * Generic setter keyed by variable id. Id 9 goes to setActivity and 37 to setViewModel; any
     * other id returns false without touching state.
     */
    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (9 == n) {
            this.setActivity((CommonBaseActivity)o);
        }
        else {
            if (37 != n) {
                b = false;
                return b;
            }
            this.setViewModel((UsingCarViewModel)o);
        }
        return b;
    }
}
