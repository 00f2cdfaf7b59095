/*
 * Data binding for the reservation confirmation footer. Setting the fragment, the notice text or
 * the view model raises a bit in mDirtyFlags and requests a rebind. executeBindings then clears
 * the flags and updates only the views whose bits were set. The view model's scheduleAmount and
 * planPackFlg LiveData are observed in slots 0 and 1, and their changes raise bits 1 and 2. A
 * confirm-button click validates the additional drivers; if validation passes, it fills the view
 * model's confirm dialog queue and starts it.
 */
package unnamed;

import jp.co.velsalio.tcarapps.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SpecialNotesMessageDto;

public final class ItemFooterBinding extends FooterBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    @Nullable
    public final ClickDispatcher callback;
    /**
     * Pending-update bits: 1 scheduleAmount, 2 planPackFlg, 4 fragment, 8 noticeText, 16
     * viewModel, 32 full rebind. The starting -1 is replaced by 32 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;

    static {
        VIEWS_WITH_IDS.put(R.id.footer_amount_layout, 5);
    }

    public ItemFooterBinding(@NonNull View inParentView, @Nullable DataBindingComponent inComponent) {
        // mapBindings fills 6 slots, used below as 0 root layout, 1 notice text, 2 icon, 3 title,
        // 4 confirm button and 5 amount layout.
        this(inComponent, inParentView, ViewDataBinding.mapBindings(inComponent, inParentView, 6, null, VIEWS_WITH_IDS));
    }

    private ItemFooterBinding(@Nullable DataBindingComponent inComponent, @NonNull View inParentView, Object[] bindings) {
        super(inComponent, inParentView, (TextView) bindings[1], (Button) bindings[4]);
        noticeTextView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        confirmButton.setTag(null);
        this.setRootTag(inParentView);
        // Click id 1 routes confirm-button clicks back to handleClick; the listener is attached in
        // executeBindings when bit 32 is set.
        this.callback = new ClickDispatcher(this, 1);
        // Marks a full rebind, so the first executeBindings sets the notice, icon, title and click
        // listener.
        this.invalidateAll();
    }

    @Override
    public final void handleClick(int x) {
        // Nothing happens until a fragment has been set; the click id itself is ignored.
        ReserveConfirmBaseFragment fragment = this.fragment;
        if (fragment != null) {
            ArrayList errors = new ArrayList<>();

            // The driver checks run only when addDriversCheckFlg is exactly TRUE; a null flag
            // skips them.
            if (Intrinsics.areEqual(fragment.getViewModel().addDriversCheckFlg.getValue(), Boolean.TRUE)) {
                // Drivers 1 to 5 are validated in turn on their two IC card number fields. Each
                // driver's errors are appended in order, and whether that driver had any errors is
                // written to its own LiveData; for example, an empty list for driver 1 sets
                // biometricAuthFlg to false.
                ArrayList hiragana = fragment.validateKanaInputs(1, fragment.getViewModel().addDriver1IcCardNo1.getValue(), fragment.getViewModel().addDriver1IcCardNo2.getValue());
                fragment.getViewModel().biometricAuthFlg.setValue(!hiragana.isEmpty());
                errors.addAll(hiragana);

                ArrayList kana = fragment.validateKanaInputs(2, fragment.getViewModel().addDriver2IcCardNo1.getValue(), fragment.getViewModel().addDriver2IcCardNo2.getValue());
                fragment.getViewModel().isDialogShown.setValue(!kana.isEmpty());
                errors.addAll(kana);

                ArrayList validatedName = fragment.validateKanaInputs(3, fragment.getViewModel().addDriver3IcCardNo1.getValue(), fragment.getViewModel().addDriver3IcCardNo2.getValue());
                fragment.getViewModel().isSubmitEnabled.setValue(!validatedName.isEmpty());
                errors.addAll(validatedName);

                ArrayList caseName = fragment.validateKanaInputs(4, fragment.getViewModel().addDriver4IcCardNo1.getValue(), fragment.getViewModel().addDriver4IcCardNo2.getValue());
                fragment.getViewModel().isCancelEnabled.setValue(!caseName.isEmpty());
                errors.addAll(caseName);

                ArrayList carNumber = fragment.validateKanaInputs(5, fragment.getViewModel().addDriver5IcCardNo1.getValue(), fragment.getViewModel().addDriver5IcCardNo2.getValue());
                fragment.getViewModel().isNextEnabled.setValue(!carNumber.isEmpty());
                errors.addAll(carNumber);
            }

            // The combined list is published even when empty, replacing the messages from an
            // earlier click.
            fragment.getViewModel().confirmDialogMessages.setValue(errors);

            fragment.hideKeyboard(fragment.findFocusedInput());

            // Any validation error stops here and schedules a scroll with argument 33 instead of
            // continuing.
            if (!errors.isEmpty()) {
                fragment.scheduleScrollTo(33);
            } else {
                BaseReserveViewModel viewModel = fragment.getViewModel();
                // The dialog queue is rebuilt on every successful click, so dialogs from earlier
                // clicks are not queued again.
                viewModel.confirmDialogList = new ArrayList<>();

                PlanPackDto infoDto = (PlanPackDto) fragment.getViewModel().planPackInfo.getValue();
                // planPackInfo and confirmInfo must be loaded by now; checkNotNull throws
                // otherwise.
                Intrinsics.checkNotNull(infoDto);

                boolean noPack = "0".equals(infoDto.getPackKbn());
                if (!noPack) {
                    ReserveConfirmInfoOutDto confirmInfo = fragment.getViewModel().confirmInfo;
                    Intrinsics.checkNotNull(confirmInfo);

                    // Reserved length in whole minutes, compared with the pack span times 60. For
                    // example, 10:00 to 14:30 gives 270 minutes, which is below 300 for a span of
                    // 5 and so queues dialog action 0.
                    long reservedMinutes = (confirmInfo.getEndTime().getTime() - confirmInfo.getStartTime().getTime()) / 60000;
                    PlanPackDto packDto = (PlanPackDto) fragment.getViewModel().planPackInfo.getValue();
                    Intrinsics.checkNotNull(packDto);

                    if (reservedMinutes < packDto.getPackTimeSpan() * 60) {
                        List<Function0<Unit>> dialogList = fragment.getViewModel().getConfirmDialogList();
                        FragmentDialogAction action = new FragmentDialogAction(fragment, 0);
                        dialogList.add(action);
                    }
                }

                ReserveConfirmInfoOutDto noteInfo = fragment.getViewModel().confirmInfo;
                Intrinsics.checkNotNull(noteInfo);

                List<SpecialNotesMessageDto> specialNotes = noteInfo.getSpecialNotesMessageList();
                if (specialNotes != null) {
                    // One dialog is queued per special note, in list order; a null list adds none.
                    for (SpecialNotesMessageDto noteDto : specialNotes) {
                        List<Function0<Unit>> dialogList = fragment.getViewModel().getConfirmDialogList();
                        BrazeDispatchCall noteCall = new BrazeDispatchCall(14, fragment, noteDto);
                        dialogList.add(noteCall);
                    }
                }

                PlanPackDto feeDto = (PlanPackDto) fragment.getViewModel().planPackInfo.getValue();
                Intrinsics.checkNotNull(feeDto);

                // A plan that includes a parking fee queues dialog action 1 last, after the note
                // dialogs.
                if (feeDto.isContainParkingFeeFlg()) {
                    List<Function0<Unit>> dialogList = fragment.getViewModel().getConfirmDialogList();
                    FragmentDialogAction action = new FragmentDialogAction(fragment, 1);
                    dialogList.add(action);
                }

                fragment.runNextPendingCallback();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so changes that arrive during this pass set
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String noticeText = this.noticeText;
        BaseReserveViewModel viewModel = this.viewModel;
        // Mask 40 is 8|32. The label is the plan-label string followed by noticeText, and string
        // concatenation turns a null noticeText into "null".
        String noticeLabel = (dirtyFlags & 40L) != 0L ? noticeTextView.getResources().getString(R.string.reserve_confirm_plan_label) + noticeText : null;
        int iconVisibility = 0;
        String title;

        // Mask 51 is 1|2|16|32, so a LiveData change, a view-model change or a full rebind
        // refreshes the observers. Within it, mask 49 (1|16|32) covers the title and mask 50
        // (2|16|32) covers the icon.
        if ((dirtyFlags & 51L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.scheduleAmount;
                } else {
                    titleData = null;
                }

                // Registering the LiveData in slot 0 makes later scheduleAmount changes reach
                // onFieldChange with id 0; a null view model leaves the title null.
                updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }

            long iconFlags = dirtyFlags & 50L;
            if (iconFlags != 0L) {
                LiveData iconData;
                if (viewModel != null) {
                    iconData = viewModel.planPackFlg;
                } else {
                    iconData = null;
                }

                updateLiveDataRegistration(1, iconData);
                // safeUnbox turns a null value into false, so a missing flag hides the icon.
                boolean iconVisible = ViewDataBinding.safeUnbox(iconData != null ? (Boolean) iconData.getValue() : null);
                if (iconFlags != 0L) {
                    if (iconVisible) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                // 8 is View.GONE; a true flag keeps the default 0, which is View.VISIBLE.
                if (!iconVisible) {
                    iconVisibility = 8;
                }
            }
        } else {
            title = null;
        }

        if ((dirtyFlags & 40L) != 0L) {
            TextViewBindingAdapter.setText(noticeTextView, noticeLabel);
        }

        if ((dirtyFlags & 50L) != 0L) {
            imageView.setVisibility(iconVisibility);
        }

        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
        }

        // The click listener is attached only on a full rebind, which the constructor's
        // invalidateAll triggers once.
        if ((dirtyFlags & 32L) != 0L) {
            confirmButton.setOnClickListener(this.callback);
        }
    }

    /**
     * Bit 16 dirties the title, the icon and both LiveData registrations; 37 is the same property
     * id that setVariable accepts.
     */
    @Override
    public final void setViewModel(@Nullable BaseReserveViewModel inViewModel) {
        this.viewModel = inViewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }

        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    /**
     * Field id 0 is scheduleAmount and id 1 is planPackFlg, matching the registration slots. Only
     * change id 0 sets a bit; any other field or change id returns false.
     */
    @Override
    public final boolean onFieldChange(int x, Object object, int y) {
        boolean changed = false;
        if (x != 0) {
            if (x != 1) {
                return false;
            }
            MutableLiveData iconData = (MutableLiveData) object;
            if (y == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData titleData = (MutableLiveData) object;
        if (y == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int inFlags, @Nullable Object dirtyFlags) {
        boolean handled;
        if (11 == inFlags) {
            setFragment((ReserveConfirmBaseFragment) dirtyFlags);
            handled = true;
        } else if (10 == inFlags) {
            setNoticeText((String) dirtyFlags);
            handled = true;
        } else if (37 == inFlags) {
            setViewModel((BaseReserveViewModel) dirtyFlags);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setFragment(@Nullable ReserveConfirmBaseFragment inFragment) {
        this.fragment = inFragment;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Bit 8, through mask 40, triggers the notice label update.
     */
    @Override
    public final void setNoticeText(@Nullable String inNoticeText) {
        this.noticeText = inNoticeText;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }

        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
