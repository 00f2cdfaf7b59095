/*
 * Binds a ReserveConfirmItem to the reservation info layout and routes its buttons to the item's
 * dataSource. setItem and onFieldChange set bits in dirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the object's lock. It then turns the
 * item's booleans into visibility, enabled state, colors and text, and passes the item to the
 * included carInfo binding. Six ClickDispatcher objects send clicks back into handleClick by
 * action number.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

/** 予約情報レイアウトのデータバインディング */
public final class ReserveConfirmInfoBinding extends UsingReserveItemBinding implements ClickDispatcher.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(21);
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    // 1: item, 2: carInfo, 4: 初回バインド
    public long   dirtyFlags = -1L;
    @Nullable
    public final ClickDispatcher clickCallback5;
    @Nullable
    public final ClickDispatcher clickCallback6;
    @Nullable
    public final ClickDispatcher clickCallback1;
    @Nullable
    public final ClickDispatcher clickCallback3;
    @Nullable
    public final ClickDispatcher clickCallback2;
    @Nullable
    public final ClickDispatcher clickCallback4;

    static {
        // The LinearLayout in slot 1 contains the item_car_reserve_info layout. Its binding is
        // stored in slot 14, which the constructor casts to ItemCarReserveInfoBinding.
        INCLUDES.setIncludes(1, new String[] {
            "item_car_reserve_info"
        }, new int[] {
            14
        }, new int[] {
            R.layout.item_car_reserve_info
        });
        // Views found by id go into slots 15 to 20; the constructor passes none of them to the
        // superclass.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.using_reserve_slot_15, 15);
        VIEW_IDS.put(R.id.using_reserve_slot_16, 16);
        VIEW_IDS.put(R.id.using_reserve_slot_17, 17);
        VIEW_IDS.put(R.id.using_reserve_slot_18, 18);
        VIEW_IDS.put(R.id.status_image, 19);
        VIEW_IDS.put(R.id.status_extra_text, 20);
    }

    public ReserveConfirmInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree under root and fills a 21-element array by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDES, VIEW_IDS));
    }

    private ReserveConfirmInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout; slots 1 to 14 become the superclass's view fields in
        // this order.
        super(bindingComponent, root,
                (ItemCarReserveInfoBinding) bindings[14],
                (Button)           bindings[3],
                (Button)           bindings[4],
                (Button)           bindings[5],
                (ConstraintLayout) bindings[2],
                (LinearLayout)     bindings[1],
                (Button)           bindings[10],
                (TextView)         bindings[11],
                (TextView)         bindings[7],
                (ConstraintLayout) bindings[6],
                (Button)           bindings[8],
                (ConstraintLayout) bindings[9],
                (Button)           bindings[12],
                (TextView)         bindings[13]);
        // Registers carInfo as a child binding of this one.
        this.setContainedBinding(this.carInfo);
        ((LinearLayout) bindings[0]).setTag(null);
        this.btExtend15minutes.setTag(null);
        this.btExtend30minutes.setTag(null);
        this.btExtend60minutes.setTag(null);
        this.clExtend.setTag(null);
        this.llCarInfo.setTag(null);
        this.btAction.setTag(null);
        this.tvNote.setTag(null);
        this.tvMessage.setTag(null);
        this.clMessage.setTag(null);
        this.btHelp.setTag(null);
        this.clAction.setTag(null);
        this.btDetail.setTag(null);
        this.tvDetail.setTag(null);
        this.setRootTag(root);
        // These action numbers are the cases of handleClick: 1, 2 and 3 extend by 15, 30 and 60
        // minutes, 4 calls setReturnPlace, 5 calls startEndUsing and 6 calls openAnquate. All six
        // exist before invalidateAll, so the first pass can attach them.
        this.clickCallback5 = new ClickDispatcher(this, 5);
        this.clickCallback6 = new ClickDispatcher(this, 6);
        this.clickCallback1 = new ClickDispatcher(this, 1);
        this.clickCallback3 = new ClickDispatcher(this, 3);
        this.clickCallback2 = new ClickDispatcher(this, 2);
        this.clickCallback4 = new ClickDispatcher(this, 4);
        // Sets dirtyFlags to 4, so the first binding pass writes every view and attaches the
        // listeners.
        this.invalidateAll();
    }

    @Override
    public final void handleClick(int action) {
        switch(action) {
            case 1:
                final ReserveInputViewModel reserveinfodto = this.item;
                if (reserveinfodto != null) {
                    final ReserveActionHandler actionhandler = reserveinfodto.dataSource;
                    if (actionhandler != null) {
                        // For example, a tap on the 15-minute button arrives as action 1 and
                        // passes 15 with the current reserveInfo.
                        actionhandler.onClickExtend(reserveinfodto.reserveInfo, 15);
                    }
                }
                break;
            case 5:
                final ReserveInputViewModel reserveinfodto5 = this.item;
                if (reserveinfodto5 != null) {
                    final ReserveActionHandler actionhandler5 = reserveinfodto5.dataSource;
                    if (actionhandler5 != null) {
                        actionhandler5.startEndUsing(reserveinfodto5.reserveInfo);
                    }
                }
                break;
            case 2:
                final ReserveInputViewModel reserveinfodto2 = this.item;
                if (reserveinfodto2 != null) {
                    final ReserveActionHandler actionhandler2 = reserveinfodto2.dataSource;
                    if (actionhandler2 != null) {
                        actionhandler2.onClickExtend(reserveinfodto2.reserveInfo, 30);
                    }
                }
                break;
            case 6:
                final ReserveInputViewModel reserveinfodto6 = this.item;
                if (reserveinfodto6 != null) {
                    final ReserveActionHandler actionhandler6 = reserveinfodto6.dataSource;
                    if (actionhandler6 != null) {
                        actionhandler6.openAnquate(reserveinfodto6.reserveInfo);
                    }
                }
                break;
            case 3:
                final ReserveInputViewModel reserveinfodto3 = this.item;
                if (reserveinfodto3 != null) {
                    final ReserveActionHandler actionhandler3 = reserveinfodto3.dataSource;
                    if (actionhandler3 != null) {
                        actionhandler3.onClickExtend(reserveinfodto3.reserveInfo, 60);
                    }
                }
                break;
            case 4: {
                final ReserveInputViewModel reserveinfodto4 = this.item;
                if (reserveinfodto4 != null) {
                    final ReserveActionHandler actionhandler4 = reserveinfodto4.dataSource;
                    if (actionhandler4 != null) {
                        actionhandler4.setReturnPlace(reserveinfodto4.reserveInfo);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public final void setItem(@Nullable ReserveConfirmItem item) {
        this.updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long       flags;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means changes that land during this pass
            // set fresh bits and lead to another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ReserveConfirmItem item = this.item;
        // Nonzero when the item changed (bit 1) or a full pass was requested (bit 4). With only
        // bit 2 set, e.g. flags == 2, 2 & 5 is 0 and only carInfo is rebound.
        long       l11   = flags & 5L;
        ReserveInfoDto reserveInfo = null;
        boolean actionButtonEnabled;
        String message;
        int actionAreaVisibility;
        int actionButtonVisibility;
        int noteVisibility;
        int actionButtonColor;
        int extendVisibility;
        boolean detailButtonEnabled;
        int messageVisibility;
        int detailVisibility;
        int detailButtonColor;
        String detailButtonText;
        if(l11 != 0L) {
            boolean actionAreaVisible;
            boolean messageVisible;
            boolean actionButtonVisible;
            boolean noteVisible;
            boolean extendVisible;
            boolean detailVisible;
            // Without an item every flag is false, so each section is hidden, both buttons are
            // disabled in the off color and the detail text reads survey_answered.
            if (item != null) {
                actionAreaVisible = item.cardlessEnabled;
                messageVisible = item.returnPlaceSet;
                actionButtonVisible = item.cardlessReturnable;
                noteVisible = item.cardlessNotReturnable;
                actionButtonEnabled = item.cardlessReturnable;
                reserveInfo = item.reserveInfo;
                extendVisible = item.notReturnable;
                detailButtonEnabled = item.anquateEnabled;
                message = item.stationName;
                detailVisible = item.showAnquate;
            } else {
                message = null;
                reserveInfo = null;
                detailButtonEnabled = false;
                detailVisible = false;
                actionAreaVisible = false;
                extendVisible = false;
                messageVisible = false;
                actionButtonVisible = false;
                noteVisible = false;
                actionButtonEnabled = false;
            }

            if(l11 != 0L) {
                // These bits go into the local copy only and record which way each boolean went;
                // dirtyFlags is not touched.
                flags |= actionAreaVisible ? 4096L : 2048L;
            }
            if((flags & 5L) != 0L) {
                flags |= messageVisible ? 1024L : 512L;
            }
            if((flags & 5L) != 0L) {
                flags |= actionButtonVisible ? 262144L : 131072L;
            }
            if((flags & 5L) != 0L) {
                flags |= noteVisible ? 1048576L : 524288L;
            }
            if((flags & 5L) != 0L) {
                flags |= actionButtonEnabled ? 65536L : 32768L;
            }
            if((flags & 5L) != 0L) {
                flags |= extendVisible ? 16L : 8L;
            }
            if((flags & 5L) != 0L) {
                flags |= detailButtonEnabled ? 16448L : 8224L;
            }
            if((flags & 5L) != 0L) {
                flags |= detailVisible ? 256L : 128L;
            }
            // GONE rather than INVISIBLE, so hidden sections take no layout space.
            actionAreaVisibility = actionAreaVisible ? View.VISIBLE : View.GONE;
            messageVisibility = messageVisible ? View.VISIBLE : View.GONE;
            actionButtonVisibility = actionButtonVisible ? View.VISIBLE : View.GONE;
            noteVisibility = noteVisible ? View.VISIBLE : View.GONE;
            // Colors are looked up through the button's own resources: text_on when enabled,
            // text_off when disabled.
            actionButtonColor = actionButtonEnabled
                    ? ViewDataBinding.getColorFromResource(this.btAction, R.color.text_on)
                    : ViewDataBinding.getColorFromResource(this.btAction, R.color.text_off);
            extendVisibility = extendVisible ? View.VISIBLE : View.GONE;
            if(detailButtonEnabled) {
                detailButtonColor = ViewDataBinding.getColorFromResource(this.btDetail, R.color.text_on);
            } else {
                detailButtonColor = ViewDataBinding.getColorFromResource(this.btDetail, R.color.text_off);
            }
            // An enabled detail button reads answer_survey; a disabled one reads survey_answered.
            detailButtonText = this.btDetail.getResources().getString(detailButtonEnabled ? R.string.answer_survey : R.string.survey_answered);
            detailVisibility = detailVisible ? View.VISIBLE : View.GONE;
        } else {
            detailButtonText = null;
            message = null;
            messageVisibility = 0;
            detailButtonEnabled = false;
            actionAreaVisibility = 0;
            extendVisibility = 0;
            actionButtonVisibility = 0;
            noteVisibility = 0;
            actionButtonColor = 0;
            actionButtonEnabled = false;
            detailButtonColor = 0;
            detailVisibility = 0;
        }
        if((flags & 5L) != 0L) {
            // carInfo receives the item and its reserveInfo, both null when no item is set.
            carInfo.setViewModel(item);
            carInfo.setReserveInfo(reserveInfo);
            clExtend.setVisibility(extendVisibility);
            this.btAction.setEnabled(actionButtonEnabled);
            this.btAction.setTextColor(actionButtonColor);
            this.btAction.setVisibility(actionButtonVisibility);
            tvNote.setVisibility(noteVisibility);
            TextViewBindingAdapter.setText(this.tvMessage, message);
            clMessage.setVisibility(messageVisibility);
            this.clAction.setVisibility(actionAreaVisibility);
            btDetail.setEnabled(detailButtonEnabled);
            TextViewBindingAdapter.setText(btDetail, detailButtonText);
            btDetail.setTextColor(detailButtonColor);
            tvDetail.setVisibility(detailVisibility);
        }
        // Listeners are attached only on a full pass (bit 4). A later setItem keeps the existing
        // ones, which still work because handleClick reads this.item when clicked.
        if((flags & 4L) != 0L) {
            this.btExtend15minutes.setOnClickListener(this.clickCallback1);
            this.btExtend30minutes.setOnClickListener(this.clickCallback2);
            this.btExtend60minutes.setOnClickListener(this.clickCallback3);
            this.btAction.setOnClickListener(this.clickCallback5);
            this.btHelp.setOnClickListener(this.clickCallback4);
            this.btDetail.setOnClickListener(this.clickCallback6);
        }
        // Runs on every pass whatever bits are set, so the included layout is refreshed even when
        // bits 1 and 4 are clear.
        ViewDataBinding.executeBindingsOn(this.carInfo);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.carInfo.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        this.carInfo.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observed, int fieldId) {
        boolean flag  = false;
        switch(localFieldId) {
            case 1:
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                        flag = true;
                    }
                }
                break;
            case 0:
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        flag = true;
                    }
                }
                break;
            default:
                break;
        }
        return flag;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleowner) {
        // Passes the same owner to carInfo so the included layout follows one lifecycle.
        super.setLifecycleOwner(lifecycleowner);
        this.carInfo.setLifecycleOwner(lifecycleowner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 24 is handled, by casting to ReserveConfirmItem. Any other id returns
        // false so the caller knows it was not applied, and a value of another type throws
        // ClassCastException.
        if(24 == variableId) {
            setItem((ReserveConfirmItem) variable);

            return true;
        }
        return false;
    }
}
