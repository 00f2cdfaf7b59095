/*
 * Binds one reservation row: an included item_car_reserve_info binding plus buttons, a cancel
 * link, a console section, a spacer and status text. Their visibility, enabled state, colours and
 * texts follow flags on the bound object. setReserveInfo or a change notification from that object
 * sets dirty bit 1, and invalidateAll sets bit 4. executeBindings turns a snapshot of those bits
 * into view updates and wires the three click dispatchers only on a full invalidation. Clicks come
 * back through handleClick, which uses the bound object's data source or activity and does nothing
 * when any link in that chain is null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcarapps.R;

public final class ReserveInfoBinding extends ReturnedReserveItemBinding implements ClickDispatcher.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new or changed bound object, bit 2 a change reported by the included binding,
     * and bit 4 a full invalidation; the -1 start value is replaced by 4 when the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final Space space;
    /**
     * The three dispatchers are created once in the constructor and attached only when bit 4 is
     * set.
     */
    @Nullable
    public final ClickDispatcher mCallbackReserve;
    @Nullable
    public final ClickDispatcher mCallbackCancel;
    @Nullable
    public final ClickDispatcher mCallbackDetail;

    static {
        sIncludes.setIncludes(0, new String[]{"item_car_reserve_info"}, new int[]{9}, new int[]{R.layout.item_car_reserve_info});
        // Id-only views take slots 10 to 15 so mapBindings can locate them without binding
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separatorSpace, 10);
        sViewsWithIds.put(R.id.statusImageView, 11);
        sViewsWithIds.put(R.id.consoleEmptyLayout, 12);
        sViewsWithIds.put(R.id.reqItemLayout, 13);
        sViewsWithIds.put(R.id.useCarScreen, 14);
        sViewsWithIds.put(R.id.cancelUrl, 15);
    }

    public ReserveInfoBinding(@NonNull View view, @Nullable DataBindingComponent bindingComp) {
        this(bindingComp, view, ViewDataBinding.mapBindings(bindingComp, view, 16, sIncludes, sViewsWithIds));
    }

    private ReserveInfoBinding(DataBindingComponent bindingComp, View view, Object[] mapBindings) {
        // Slots 1 to 5, 7, 8 and 9 become the parent's named views and the included binding; the
        // remaining slots are read into locals or the space field.
        super(bindingComp, view, (CarReserveInfoBinding) mapBindings[9], (TextView) mapBindings[8], (Button) mapBindings[3],
                (ConstraintLayout) mapBindings[7], (ConstraintLayout) mapBindings[1], (ConstraintLayout) mapBindings[2],
                (Button) mapBindings[4], (TextView) mapBindings[5]);
        TextView lowerText = (TextView) mapBindings[14];
        TextView lowerSubText = (TextView) mapBindings[15];
        ImageView firstIcon = (ImageView) mapBindings[10];
        TextView firstIconLabel = (TextView) mapBindings[11];
        ImageView secondIcon = (ImageView) mapBindings[12];
        TextView secondIconLabel = (TextView) mapBindings[13];
        // Links the included binding to this one's rebind cycle; this has to happen before
        // invalidateAll, which calls into it.
        setContainedBinding(this.item);
        this.cancelTextView.setTag(null);
        this.useCarButton.setTag(null);
        this.consoleLayout.setTag(null);
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.space = (Space) mapBindings[6];
        this.space.setTag(null);
        this.emptyHeader.setTag(null);
        this.itemLayout.setTag(null);
        this.requestButton.setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(view);
        // The second argument matches the ids handleClick branches on: 3 shows the cancel
        // confirmation, 1 calls openAnquate and 2 calls confirmLostItem.
        this.mCallbackReserve = new ClickDispatcher(this, 3);
        this.mCallbackCancel = new ClickDispatcher(this, 1);
        this.mCallbackDetail = new ClickDispatcher(this, 2);
        // Runs last, after every field it touches is assigned, setting bit 4 so the first pass
        // sets all views and listeners.
        invalidateAll();
    }

    @Override
    public final void handleClick(int id) {
        // Any id other than 1, 2 or 3 is ignored.
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    ReserveInputViewModel reserveInputViewModel = this.viewModel;
                    if (reserveInputViewModel != null) {
                        CommonBaseActivity commonBaseActivity = reserveInputViewModel.activity;
                        if (commonBaseActivity != null) {
                            // The message text is read from the cancel link's resources; nothing
                            // is shown when the bound object or its activity is null.
                            CommonBaseActivity.showAlertWithListener(commonBaseActivity, this.cancelTextView.getResources().getString(R.string.comfirm_cancel_message));
                        }
                    }
                }
            } else {
                ReserveInputViewModel reserveInputViewModel = this.viewModel;
                if (reserveInputViewModel != null) {
                    ReserveActionHandler reserveActionHandler = reserveInputViewModel.dataSource;
                    if (reserveActionHandler != null) {
                        // The lost-item code must be a decimal integer string, otherwise parseInt
                        // throws NumberFormatException and the click fails.
                        reserveActionHandler.confirmLostItem(reserveInputViewModel.reserveInfo, Integer.parseInt(reserveInputViewModel.reserveInfo.getLostItemKbn()));
                    }
                }
            }
        } else {
            ReserveInputViewModel reserveInputViewModel = this.viewModel;
            if (reserveInputViewModel != null) {
                ReserveActionHandler reserveActionHandler = reserveInputViewModel.dataSource;
                if (reserveActionHandler != null) {
                    reserveActionHandler.openAnquate(reserveInputViewModel.reserveInfo);
                }
            }
        }
    }

    @Override
    public final void setReserveInfo(@Nullable ActivityFlags flags) {
        // Registering at local id 0 makes the object's change notifications reach onFieldChange
        // with localFieldId 0, which sets bit 1 again.
        updateRegistration(0, flags);
        this.viewModel = flags;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 24 is the same id that setVariable accepts.
        notifyPropertyChanged(24);
        // The rebind is requested after the bit is set, so the scheduled pass sees it.
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActivityFlags flags = this.viewModel;
        // Mask 5 is bits 1 and 4: views are recomputed when the bound object changed or everything
        // was invalidated, but not for bit 2 alone.
        long changed = dirtyFlags & 5;
        ReserveInfoDto reserveInfoDto;
        String requestText;
        int useCarTextColor;
        int emptyHeaderVisibility;
        int useCarVisibility;
        int cancelVisibility;
        int statusVisibility;
        boolean cancelVisible;
        int consoleVisibility;
        int requestTextColor;
        int itemLayoutVisibility;
        boolean consoleVisible;
        boolean requestEnabled;
        boolean useCarEnabled;
        if (changed != 0) {
            boolean emptyHeaderVisible;
            boolean useCarVisible;
            boolean statusVisible;
            if (flags != null) {
                emptyHeaderVisible = flags.displayed;
                consoleVisible = flags.lostItemAvailable;
                useCarEnabled = flags.anquateEnabled;
                reserveInfoDto = flags.reserveInfo;
                requestEnabled = flags.lostItemOperable;
                cancelVisible = flags.lostItemContact;
                useCarVisible = flags.showAnquate;
                statusVisible = flags.cardlessUnavailable;
            } else {
                // With no bound object every flag is false, so all controlled views are hidden,
                // both buttons are disabled and the request button shows the reserve text in the
                // normal colour.
                reserveInfoDto = null;
                statusVisible = false;
                emptyHeaderVisible = false;
                cancelVisible = false;
                useCarVisible = false;
                consoleVisible = false;
                useCarEnabled = false;
                requestEnabled = false;
            }
            if (changed != 0) {
                // These ORs record which branch each flag took as extra bits; the later tests read
                // only masks 5 and 4.
                dirtyFlags |= 2097152;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= emptyHeaderVisible ? 65536 : 32768;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= consoleVisible ? 16778240 : 8389120;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= useCarEnabled ? 256 : 128;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= requestEnabled ? 266240 : 133120;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= cancelVisible ? 16 : 8;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= useCarVisible ? 64 : 32;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= statusVisible ? 16384 : 8192;
            }
            // The values 0 and 8 are View.VISIBLE and View.GONE.
            emptyHeaderVisibility = emptyHeaderVisible ? 0 : 8;
            consoleVisibility = consoleVisible ? 0 : 8;
            Button useCarButton = this.useCarButton;
            // An enabled button gets white text, and a disabled one gets the progress_text_normal
            // colour.
            useCarTextColor = useCarEnabled ? ViewDataBinding.getColorFromResource(useCarButton, R.color.white) : ViewDataBinding.getColorFromResource(useCarButton, R.color.progress_text_normal);
            requestTextColor = requestEnabled ? ViewDataBinding.getColorFromResource(this.requestButton, R.color.white) : ViewDataBinding.getColorFromResource(this.requestButton, R.color.progress_text_normal);
            // The request button reads reserve_cancel while enabled and reserve_reserve otherwise.
            if (requestEnabled) {
                requestText = this.requestButton.getResources().getString(R.string.reserve_cancel);
            } else {
                requestText = this.requestButton.getResources().getString(R.string.reserve_reserve);
            }
            useCarVisibility = useCarVisible ? 0 : 8;
            cancelVisibility = cancelVisible ? 0 : 8;
            statusVisibility = statusVisible ? 0 : 8;
            // The item layout is hidden on every recompute.
            itemLayoutVisibility = 8;
        } else {
            // These defaults are never applied, since views are only set when a bit of mask 5 is
            // present.
            requestText = null;
            reserveInfoDto = null;
            cancelVisibility = 0;
            useCarVisibility = 0;
            itemLayoutVisibility = 0;
            emptyHeaderVisibility = 0;
            requestTextColor = 0;
            useCarTextColor = 0;
            consoleVisibility = 0;
            requestEnabled = false;
            consoleVisible = false;
            useCarEnabled = false;
            cancelVisible = false;
            statusVisibility = 0;
        }
        long changedAgain = dirtyFlags & 5;
        int spaceVisibility;
        if (changedAgain != 0) {
            // The space is shown when either the console or the cancel link is shown
            if (consoleVisible) {
                // Example: lostItemAvailable true with lostItemContact false leaves
                // cancelVisibility at 8, already computed above, but turns cancelVisible true
                // here, so the space gets 0.
                cancelVisible = true;
            }
            if (changedAgain != 0) {
                dirtyFlags |= cancelVisible ? 1048576 : 524288;
            }
            spaceVisibility = cancelVisible ? 0 : 8;
        } else {
            spaceVisibility = 0;
        }
        // Everything computed above is written to the views in one block, including handing the
        // bound object and its reservation DTO to the included binding.
        if ((dirtyFlags & 5) != 0) {
            this.item.setViewModel(flags);
            this.item.setReserveInfo(reserveInfoDto);
            this.cancelTextView.setVisibility(cancelVisibility);
            this.useCarButton.setEnabled(useCarEnabled);
            this.useCarButton.setTextColor(useCarTextColor);
            this.useCarButton.setVisibility(useCarVisibility);
            this.consoleLayout.setVisibility(consoleVisibility);
            this.space.setVisibility(spaceVisibility);
            this.emptyHeader.setVisibility(emptyHeaderVisibility);
            this.itemLayout.setVisibility(itemLayoutVisibility);
            this.requestButton.setEnabled(requestEnabled);
            TextViewBindingAdapter.setText(this.requestButton, requestText);
            this.requestButton.setTextColor(requestTextColor);
            this.statusTextView.setVisibility(statusVisibility);
        }
        // Listeners are set only on a full invalidation, since the dispatchers never change.
        if ((dirtyFlags & 4) != 0) {
            this.cancelTextView.setOnClickListener(this.mCallbackReserve);
            this.useCarButton.setOnClickListener(this.mCallbackCancel);
            this.requestButton.setOnClickListener(this.mCallbackDetail);
        }
        // The included binding runs on every pass so its own pending changes are applied even when
        // this binding had nothing to update.
        ViewDataBinding.executeBindingsOn(this.item);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending when only the included binding has work.
        return this.item.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.item.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local id 1 is the included binding; any id other than 0 and 1 returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            CarReserveInfoBinding includedBinding = (CarReserveInfoBinding) object;
            // Only field id 0 sets bit 2; any other field id leaves the flags alone and returns
            // false.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ActivityFlags flags = (ActivityFlags) object;
        // The same rule applies to the bound object, which sets bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow the same lifecycle.
        this.item.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object object) {
        boolean z = true;
        // Only id 24 is handled; any other id is rejected with false and its object is ignored.
        if (24 != i) {
            z = false;
        } else {
            setReserveInfo((ActivityFlags) object);
        }
        return z;
    }
}
