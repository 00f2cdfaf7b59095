/*
 * Binds a reservation-confirm section to the LiveData fields of BaseReserveViewModel in both
 * directions. The section has ten card-number inputs in five driver pairs, a check box, five
 * driver rows, colored titles and a help link. setViewModel, setActivity, setFragment and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads every
 * dirty LiveData, registers an observer for it in a numbered slot and writes the result to the
 * views. When an observed LiveData changes, onFieldChange sets that slot's bit again; user edits
 * flow back through the inverse listeners, and clicks reach handleClick through ClickDispatcher
 * ids. mDirtyFlags is the shared state, and every read or write of it happens under
 * synchronized(this).
 */
package unnamed;

import jp.co.velsalio.tcarapps.R;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;

/**
 * Implements ClickHandler so that the four ClickDispatcher instances built in the constructor send
 * every click back to handleClick along with their id.
 */
public final class ReserveConfirmBindingImpl extends AddDriverBinding implements ClickDispatcher.ClickHandler {
    /**
     * Describes the two layouts included under the root view at slot 0: comment_bind goes into
     * binding slot 26 and comment_bind_style into slot 27, out of 28 slots in all. mapBindings
     * uses this to create the child bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * The inverse listeners copy view state into the view model. firstInput goes to addDriver1IcCardNo1,
     * secondInput to addDriver1IcCardNo2, thirdInput to addDriver2IcCardNo1, and so on in pairs up
     * to lastInput to addDriver5IcCardNo2. With no view model, or a null LiveData, the edit is
     * dropped. MutableLiveData.setValue must run on the main thread, which is where text-change
     * callbacks arrive.
     */
    public final InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // getTextString turns the EditText's current content into a String before it is stored
            // in the view model.
            String firstTextString = TextViewBindingAdapter.getTextString(firstInput);
            // The view model is read from the outer binding on every change, not captured once. A
            // view model set later through setViewModel therefore receives the edits.
            BaseReserveViewModel targetViewModel = ReserveConfirmBindingImpl.this.viewModel;
            if (targetViewModel != null) {
                MutableLiveData<String> d = targetViewModel.addDriver1IcCardNo1;
                if (d != null) {
                    d.setValue(firstTextString);
                }
            }
        }
    };
    /**
     * Same write-back as firstTextListener, but for secondInput. Only the source input and the
     * target LiveData differ across the ten text listeners.
     */
    public final InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String firstTextString = TextViewBindingAdapter.getTextString(secondInput);
            BaseReserveViewModel targetViewModel = ReserveConfirmBindingImpl.this.viewModel;
            if (targetViewModel != null) {
                MutableLiveData<String> d = targetViewModel.addDriver1IcCardNo2;
                if (d != null) {
                    d.setValue(firstTextString);
                }
            }
        }
    };
    public final InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String firstTextString = TextViewBindingAdapter.getTextString(thirdInput);
            BaseReserveViewModel targetViewModel = ReserveConfirmBindingImpl.this.viewModel;
            if (targetViewModel != null) {
                MutableLiveData<String> d = targetViewModel.addDriver2IcCardNo1;
                if (d != null) {
                    d.setValue(firstTextString);
                }
            }
        }
    };
    public final InverseBindingListener fourthTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String firstTextString = TextViewBindingAdapter.getTextString(fourthInput);
            BaseReserveViewModel targetViewModel = ReserveConfirmBindingImpl.this.viewModel;
            if (targetViewModel != null) {
                MutableLiveData<String> d = targetViewModel.addDriver2IcCardNo2;
                if (d != null) {
                    d.setValue(firstTextString);
                }
            }
        }
    };
    public final InverseBindingListener fifthTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String firstTextString = TextViewBindingAdapter.getTextString(fifthInput);
            BaseReserveViewModel targetViewModel = ReserveConfirmBindingImpl.this.viewModel;
            if (targetViewModel != null) {
                MutableLiveData<String> d = targetViewModel.addDriver3IcCardNo1;
                if (d != null) {
                    d.setValue(firstTextString);
                }
            }
        }
    };
    public final InverseBindingListener sixthTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String firstTextString = TextViewBindingAdapter.getTextString(sixthInput);
            BaseReserveViewModel targetViewModel = ReserveConfirmBindingImpl.this.viewModel;
            if (targetViewModel != null) {
                MutableLiveData<String> d = targetViewModel.addDriver3IcCardNo2;
                if (d != null) {
                    d.setValue(firstTextString);
                }
            }
        }
    };
    public final InverseBindingListener seventhTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String firstTextString = TextViewBindingAdapter.getTextString(seventhInput);
            BaseReserveViewModel targetViewModel = ReserveConfirmBindingImpl.this.viewModel;
            if (targetViewModel != null) {
                MutableLiveData<String> d = targetViewModel.addDriver4IcCardNo1;
                if (d != null) {
                    d.setValue(firstTextString);
                }
            }
        }
    };
    public final InverseBindingListener eighthTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String firstTextString = TextViewBindingAdapter.getTextString(eighthInput);
            BaseReserveViewModel targetViewModel = ReserveConfirmBindingImpl.this.viewModel;
            if (targetViewModel != null) {
                MutableLiveData<String> d = targetViewModel.addDriver4IcCardNo2;
                if (d != null) {
                    d.setValue(firstTextString);
                }
            }
        }
    };
    public final InverseBindingListener ninthTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String firstTextString = TextViewBindingAdapter.getTextString(ninthInput);
            BaseReserveViewModel targetViewModel = ReserveConfirmBindingImpl.this.viewModel;
            if (targetViewModel != null) {
                MutableLiveData<String> d = targetViewModel.addDriver5IcCardNo1;
                if (d != null) {
                    d.setValue(firstTextString);
                }
            }
        }
    };
    public final InverseBindingListener lastTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String firstTextString = TextViewBindingAdapter.getTextString(lastInput);
            BaseReserveViewModel targetViewModel = ReserveConfirmBindingImpl.this.viewModel;
            if (targetViewModel != null) {
                MutableLiveData<String> d = targetViewModel.addDriver5IcCardNo2;
                if (d != null) {
                    d.setValue(firstTextString);
                }
            }
        }
    };
    /**
     * Installed on the check box as its checked-change callback by
     * CompoundButtonBindingAdapter.setListeners during the first binding pass. It stores the new
     * state in addDriversCheckFlg, and executeBindings reads that flag back to set the box and
     * show or hide boxLayout.
     */
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The callback fires after the button has toggled, so isChecked already returns the
            // new state.
            boolean checkedBool = checkBox.isChecked();
            BaseReserveViewModel targetViewModel = ReserveConfirmBindingImpl.this.viewModel;
            if (targetViewModel != null) {
                MutableLiveData<Boolean> d = targetViewModel.addDriversCheckFlg;
                if (d != null) {
                    d.setValue(checkedBool);
                }
            }
        }
    };

    // Each bit marks a bound value that has to be rebound on the next executeBindings().
    public long mDirtyFlags = -1;

    /**
     * Child binding for the comment_bind include at slot 26. invalidateAll, hasPendingBindings,
     * executeBindings and setLifecycleOwner dereference it without a null check, so the layout has
     * to contain this include.
     */
    @Nullable
    public final CommentBindBinding commentBindBinding;
    /**
     * Driver row container for the third pair of inputs. Like the other addDriverN rows, it is
     * shown or hidden from the matching VisibleFlg LiveData in executeBindings.
     */
    @NonNull
    public final LinearLayout addDriver3Layout;
    /**
     * Its text color comes from isSubmitEnabled: true selects reserve_highlight_text, while false
     * or null selects reserve_normal_text.
     */
    @NonNull
    public final TextView contentTitleText;
    @NonNull
    public final LinearLayout addDriver4Layout;
    /**
     * Text color follows isCancelEnabled, with the same highlight and normal choice as the other
     * titles.
     */
    @NonNull
    public final TextView secondTitleText;
    /**
     * Clicking it dispatches id 2, which forwards a click to the check box.
     */
    @NonNull
    public final TextView fourthLinkText;
    @NonNull
    public final LinearLayout addDriver5Layout;
    /**
     * Text color follows isNextEnabled.
     */
    @NonNull
    public final TextView thirdTitleText;
    /**
     * Clicking it dispatches id 3, which advances to the next driver. It is hidden whenever
     * addDriver5VisibleFlg is true and shown otherwise.
     */
    @NonNull
    public final LinearLayout addDriverButtonLayout;
    /**
     * Clicking it dispatches id 4, which shows the help alert. handleClick also takes the
     * Resources for the help string from this view.
     */
    @NonNull
    public final TextView fifthLinkText;
    /**
     * Shown only while addDriversCheckFlg is true; a false or null flag sets it to GONE.
     */
    @NonNull
    public final LinearLayout boxLayout;
    @NonNull
    public final LinearLayout addDriver1Layout;
    /**
     * Text color follows biometricAuthFlg.
     */
    @NonNull
    public final TextView sixthTitleText;
    @NonNull
    public final LinearLayout addDriver2Layout;
    /**
     * Text color follows isDialogShown.
     */
    @NonNull
    public final TextView addDriver2TitleText;
    /**
     * The ClickDispatcher ids are 4 for fifthClickListener, 3 for fourthClickListener, 1 for
     * firstClickListener and 2 for secondClickListener. The id alone selects the branch in
     * handleClick.
     */
    @Nullable
    public final ClickDispatcher fifthClickListener;
    @Nullable
    public final ClickDispatcher fourthClickListener;
    @Nullable
    public final ClickDispatcher firstClickListener;
    @Nullable
    public final ClickDispatcher secondClickListener;

    static {
        // 28 is the total number of binding slots, the same count passed to mapBindings in the
        // public constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(28);
        // Registers both includes under index 0, the root LinearLayout, each paired with the slot
        // it fills and the layout resource to inflate.
        includedLayouts.setIncludes(0,
                new String[]{"comment_bind", "comment_bind_style"},
                new int[]{26, 27},
                new int[]{R.layout.comment_bind, R.layout.comment_bind_style});
    }

    /**
     * mapBindings walks the inflated view tree and fills a 28-entry array indexed by slot number,
     * creating the included bindings as it goes. The private constructor then casts the entries
     * into typed fields.
     */
    public ReserveConfirmBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 28, includedLayouts, null)
        );
    }

    private ReserveConfirmBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The superclass receives the ten EditTexts in order: slots 6, 7, 10, 11, 14, 15, 18, 19,
        // 22 and 23 become firstInput through lastInput. It also receives the check box from slot
        // 1 and the comment_bind_style binding from slot 27 as labelBinding.
        super(
                bindingComponent,
                root,
                (EditText) bindings[6],
                (EditText) bindings[7],
                (EditText) bindings[10],
                (EditText) bindings[11],
                (EditText) bindings[14],
                (EditText) bindings[15],
                (EditText) bindings[18],
                (EditText) bindings[19],
                (EditText) bindings[22],
                (EditText) bindings[23],
                (CheckBox) bindings[1],
                (CommentBindStyleBinding) bindings[27]
        );
        // Clears the tag that mapBindings used to find each view, now that the view is held in a
        // field.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        this.sixthInput.setTag(null);
        this.seventhInput.setTag(null);
        this.eighthInput.setTag(null);
        this.ninthInput.setTag(null);
        this.lastInput.setTag(null);
        this.checkBox.setTag(null);
        // Registers the included binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.labelBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        this.commentBindBinding = (CommentBindBinding) bindings[26];
        setContainedBinding(this.commentBindBinding);
        this.addDriver3Layout = (LinearLayout) bindings[12];
        this.addDriver3Layout.setTag(null);
        this.contentTitleText = (TextView) bindings[13];
        this.contentTitleText.setTag(null);
        this.addDriver4Layout = (LinearLayout) bindings[16];
        this.addDriver4Layout.setTag(null);
        this.secondTitleText = (TextView) bindings[17];
        this.secondTitleText.setTag(null);
        this.fourthLinkText = (TextView) bindings[2];
        this.fourthLinkText.setTag(null);
        this.addDriver5Layout = (LinearLayout) bindings[20];
        this.addDriver5Layout.setTag(null);
        this.thirdTitleText = (TextView) bindings[21];
        this.thirdTitleText.setTag(null);
        this.addDriverButtonLayout = (LinearLayout) bindings[24];
        this.addDriverButtonLayout.setTag(null);
        this.fifthLinkText = (TextView) bindings[25];
        this.fifthLinkText.setTag(null);
        this.boxLayout = (LinearLayout) bindings[3];
        this.boxLayout.setTag(null);
        this.addDriver1Layout = (LinearLayout) bindings[4];
        this.addDriver1Layout.setTag(null);
        this.sixthTitleText = (TextView) bindings[5];
        this.sixthTitleText.setTag(null);
        this.addDriver2Layout = (LinearLayout) bindings[8];
        this.addDriver2Layout.setTag(null);
        this.addDriver2TitleText = (TextView) bindings[9];
        this.addDriver2TitleText.setTag(null);
        // Associates this binding with the root view, so looking up the binding for that view
        // returns this instance.
        setRootTag(root);
        // The ids are fixed here, and handleClick branches on exactly these values 1 through 4.
        this.fifthClickListener = new ClickDispatcher(this, 4);
        this.fourthClickListener = new ClickDispatcher(this, 3);
        this.firstClickListener = new ClickDispatcher(this, 1);
        this.secondClickListener = new ClickDispatcher(this, 2);
        // Runs last so that every field above is set before the first binding pass can use it. It
        // marks everything dirty and schedules the pass that also wires the listeners.
        invalidateAll();
    }

    /**
     * Reads activity or fragment only at click time. A click made while the needed variable is
     * still null does nothing.
     */
    @Override
    public final void handleClick(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // Id 4 comes from fifthLinkText. It shows the reserve_add_driver_help string
                    // as an alert through the activity.
                    if (i == 4) {
                        CommonBaseActivity commonBaseActivity = this.activity;
                        if (commonBaseActivity != null) {
                            CommonBaseActivity.showAlertWithListener(commonBaseActivity, this.fifthLinkText.getResources().getString(R.string.reserve_add_driver_help));
                        }
                    }
                } else {
                    // Id 3 comes from addDriverButtonLayout and asks the fragment to advance to
                    // the next driver.
                    ReserveConfirmBaseFragment reserveConfirmBaseFragment = this.fragment;
                    if (reserveConfirmBaseFragment != null) {
                        reserveConfirmBaseFragment.advanceToNextDriver();
                    }
                }
            } else {
                // Id 2 comes from fourthLinkText. performClick toggles the check box and runs its
                // click listener (id 1) and checkedListener, just as a direct tap would.
                View view = this.checkBox;
                if (view != null) {
                    view.performClick();
                }
            }
        } else {
            // Id 1 is the check box's own click listener. It returns early when no fragment is
            // set.
            ReserveConfirmBaseFragment reserveConfirmBaseFragment2 = this.fragment;
            if (reserveConfirmBaseFragment2 == null) {
                return;
            }
            // Intrinsics.areEqual is a null-safe equality check, so a null flag counts as
            // unchecked. A CompoundButton toggles before its click listener runs, so if the
            // fragment's view model is the one bound here, checkedListener has already stored the
            // new state.
            if (Intrinsics.areEqual(reserveConfirmBaseFragment2.getViewModel().addDriversCheckFlg.getValue(), Boolean.TRUE)) {
                // The fragment advances only when the first driver row is explicitly hidden
                // (FALSE). If the box is checked and addDriver1VisibleFlg is TRUE or null, nothing
                // happens.
                if (Intrinsics.areEqual(reserveConfirmBaseFragment2.getViewModel().addDriver1VisibleFlg.getValue(), Boolean.FALSE)) {
                    reserveConfirmBaseFragment2.advanceToNextDriver();
                }
            } else {
                // Unchecking the box hides the keyboard for whichever input the fragment reports
                // as focused.
                reserveConfirmBaseFragment2.hideKeyboard(reserveConfirmBaseFragment2.findFocusedInput());
            }
        }
    }

    /**
     * Stores the activity that handleClick uses for id 4. Bit 0x400000 lies outside the main mask
     * in executeBindings, so no view value is recomputed. The requested pass still runs the
     * included bindings.
     */
    @Override
    public final void setActivity(@Nullable CommonBaseActivity commonBaseActivity) {
        this.activity = commonBaseActivity;
        // The same lock guards mDirtyFlags in executeBindings and in every onChange handler, so
        // bits set here cannot be lost while a pass clears the word.
        synchronized (this) {
            this.mDirtyFlags |= 4194304;
        }
        // 9 is the same property id that setVariable maps to setActivity.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Stores the fragment that handleClick uses for ids 1 and 3. Bit 0x800000 is also outside the
     * main mask, so only click behavior changes.
     */
    @Override
    public final void setFragment(@Nullable ReserveConfirmBaseFragment reserveConfirmBaseFragment) {
        this.fragment = reserveConfirmBaseFragment;
        synchronized (this) {
            this.mDirtyFlags |= 8388608;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Works in two phases. First it reads each LiveData whose bit is dirty and computes text,
     * visibility or color. Then it writes only the views whose mask matches. Every mask includes
     * 0x1000000 from setViewModel and 0x2000000 from invalidateAll, so either one refreshes every
     * view. Locals left at 0 or null in the non-dirty branches never reach a view, because each
     * write is gated by the same mask as its read.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during the pass sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseReserveViewModel baseReserveViewModel = this.viewModel;
        String addDriver2IcCardNo1Value;
        String addDriver1IcCardNo2Value;
        int addDriver4TitleColor;
        int addDriverButtonVisibility;
        int addDriver5Visibility;
        String addDriver3IcCardNo1Value;
        int addDriver1TitleColor;
        int addDriver1Visibility;
        int addDriver5TitleColor;
        int addDriver2TitleColor;
        boolean addDriversChecked;
        String addDriver4IcCardNo1Value;
        String addDriver5IcCardNo1Value;
        int addDriver2Visibility;
        int addDriver3TitleColor;
        int addDriver4Visibility;
        String addDriver3IcCardNo2Value;
        String addDriver5IcCardNo2Value;
        String addDriver2IcCardNo2Value;
        String firstTextValue;
        String addDriver4IcCardNo2Value;
        int addDriver3Visibility;
        int boxVisibility;
        // 0x33ffeff covers slots 0 to 7 and 9 to 21 plus the view-model and invalidate-all bits.
        // The activity, fragment and 0x100 bits are left out, since no computed value depends on
        // them.
        if ((0x33ffeffL & dirtyFlags) != 0L) {
            // Each text block follows one pattern. It takes the LiveData from the view model, or
            // null when there is none, registers it in its slot and reads its current value. Slot
            // n pairs with dirty bit 1<<n; for example, slot 0 is addDriver5IcCardNo2, tested with
            // 0x3000001 before lastInput is rewritten.
            if ((dirtyFlags & 0x3000001L) != 0L) {
                LiveData<String> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver5IcCardNo2;
                } else {
                    liveData = null;
                }
                // Registering null clears slot 0. After setViewModel(null), the previous model's
                // LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    addDriver5IcCardNo2Value = liveData.getValue();
                } else {
                    addDriver5IcCardNo2Value = null;
                }
            } else {
                addDriver5IcCardNo2Value = null;
            }
            if ((dirtyFlags & 0x3000002L) != 0L) {
                LiveData<String> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver2IcCardNo2;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    addDriver2IcCardNo2Value = liveData.getValue();
                } else {
                    addDriver2IcCardNo2Value = null;
                }
            } else {
                addDriver2IcCardNo2Value = null;
            }
            // One flag drives two views. True shows the fifth row and hides addDriverButtonLayout;
            // false shows the button instead. For example, a null flag unboxes to false, giving 8
            // (GONE) for the row and 0 (VISIBLE) for the button.
            long addDriver5VisibleDirty = dirtyFlags & 0x3000004L;
            // This sets the default for the addDriver3VisibleFlg block further down, which changes
            // it to 0 only when that flag is true.
            addDriver3Visibility = 8;
            if (addDriver5VisibleDirty != 0L) {
                LiveData<Boolean> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver5VisibleFlg;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                // safeUnbox maps a null Boolean, or a missing LiveData, to false.
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (addDriver5VisibleDirty != 0L) {
                    dirtyFlags |= visible ? 2201170739200L : 1100585369600L;
                }
                if (visible) {
                    addDriverButtonVisibility = 8;
                } else {
                    addDriverButtonVisibility = 0;
                }
                if (!visible) {
                    addDriver5Visibility = 8;
                } else {
                    addDriver5Visibility = 0;
                }
            } else {
                addDriverButtonVisibility = 0;
                addDriver5Visibility = 0;
            }
            if ((dirtyFlags & 0x3000008L) != 0L) {
                LiveData<String> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver3IcCardNo1;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    addDriver3IcCardNo1Value = liveData.getValue();
                } else {
                    addDriver3IcCardNo1Value = null;
                }
            } else {
                addDriver3IcCardNo1Value = null;
            }
            // Slot 4 observes biometricAuthFlg. True colors sixthTitleText with
            // reserve_highlight_text; false or null uses reserve_normal_text.
            long addDriver1HighlightDirty = dirtyFlags & 0x3000010L;
            if (addDriver1HighlightDirty != 0L) {
                LiveData<Boolean> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.biometricAuthFlg;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                boolean highlighted = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (addDriver1HighlightDirty != 0L) {
                    dirtyFlags |= highlighted ? 134217728L : 67108864L;
                }
                TextView view = this.sixthTitleText;
                if (highlighted) {
                    // getColorFromResource resolves the color id through the view's own context,
                    // so the color follows the current theme and configuration.
                    addDriver1TitleColor = ViewDataBinding.getColorFromResource(view, R.color.reserve_highlight_text);
                } else {
                    addDriver1TitleColor = ViewDataBinding.getColorFromResource(view, R.color.reserve_normal_text);
                }
            } else {
                addDriver1TitleColor = 0;
            }
            // Slot 5 observes isNextEnabled and produces the text color for thirdTitleText.
            long addDriver5HighlightDirty = dirtyFlags & 0x3000020L;
            if (addDriver5HighlightDirty != 0L) {
                LiveData<Boolean> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.isNextEnabled;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                boolean highlighted = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (addDriver5HighlightDirty != 0L) {
                    dirtyFlags |= highlighted ? 8589934592L : 4294967296L;
                }
                if (highlighted) {
                    addDriver5TitleColor = ViewDataBinding.getColorFromResource(this.thirdTitleText, R.color.reserve_highlight_text);
                } else {
                    addDriver5TitleColor = ViewDataBinding.getColorFromResource(this.thirdTitleText, R.color.reserve_normal_text);
                }
            } else {
                addDriver5TitleColor = 0;
            }
            // Slot 6 is addDriver5IcCardNo1, which feeds ninthInput.
            if ((dirtyFlags & 0x3000040L) != 0L) {
                LiveData<String> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver5IcCardNo1;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    addDriver5IcCardNo1Value = liveData.getValue();
                } else {
                    addDriver5IcCardNo1Value = null;
                }
            } else {
                addDriver5IcCardNo1Value = null;
            }
            // Slot 7 is addDriver2IcCardNo1, which feeds thirdInput.
            if ((dirtyFlags & 0x3000080L) != 0L) {
                LiveData<String> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver2IcCardNo1;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    addDriver2IcCardNo1Value = liveData.getValue();
                } else {
                    addDriver2IcCardNo1Value = null;
                }
            } else {
                addDriver2IcCardNo1Value = null;
            }
            // Slot 9 is addDriver1VisibleFlg. Slot 8 is skipped because bit 0x100 belongs to
            // labelBinding changes. A false or null flag gives 8, hiding addDriver1Layout.
            long addDriver1VisibleDirty = dirtyFlags & 0x3000200L;
            if (addDriver1VisibleDirty != 0L) {
                LiveData<Boolean> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver1VisibleFlg;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (addDriver1VisibleDirty != 0L) {
                    dirtyFlags |= visible ? 562949953421312L : 281474976710656L;
                }
                if (!visible) {
                    addDriver1Visibility = 8;
                } else {
                    addDriver1Visibility = 0;
                }
            } else {
                addDriver1Visibility = 0;
            }
            // Slot 10 observes isDialogShown and produces the text color for addDriver2TitleText.
            long addDriver2HighlightDirty = dirtyFlags & 0x3000400L;
            if (addDriver2HighlightDirty != 0L) {
                LiveData<Boolean> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.isDialogShown;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                boolean highlighted = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (addDriver2HighlightDirty != 0L) {
                    dirtyFlags |= highlighted ? 536870912L : 268435456L;
                }
                TextView view;
                int colorId;
                if (highlighted) {
                    view = this.addDriver2TitleText;
                    colorId = R.color.reserve_highlight_text;
                } else {
                    view = this.addDriver2TitleText;
                    colorId = R.color.reserve_normal_text;
                }
                addDriver2TitleColor = ViewDataBinding.getColorFromResource(view, colorId);
            } else {
                addDriver2TitleColor = 0;
            }
            // Slot 11 feeds two outputs from one value: the check box state and the visibility of
            // boxLayout. Checked gives 0 (VISIBLE); unchecked or null gives 8.
            long addDriversCheckDirty = dirtyFlags & 0x3000800L;
            if (addDriversCheckDirty != 0L) {
                LiveData<Boolean> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriversCheckFlg;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                addDriversChecked = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (addDriversCheckDirty != 0L) {
                    dirtyFlags |= addDriversChecked ? 8796093022208L : 4398046511104L;
                }
                if (!addDriversChecked) {
                    boxVisibility = 8;
                } else {
                    boxVisibility = 0;
                }
            } else {
                addDriversChecked = false;
                boxVisibility = 0;
            }
            // Slot 12 is addDriver4IcCardNo1, which feeds seventhInput.
            if ((dirtyFlags & 0x3001000L) != 0L) {
                LiveData<String> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver4IcCardNo1;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    addDriver4IcCardNo1Value = liveData.getValue();
                } else {
                    addDriver4IcCardNo1Value = null;
                }
            } else {
                addDriver4IcCardNo1Value = null;
            }
            // Slot 13 is addDriver2VisibleFlg. A false or null flag hides addDriver2Layout.
            long addDriver2VisibleDirty = dirtyFlags & 0x3002000L;
            if (addDriver2VisibleDirty != 0L) {
                LiveData<Boolean> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver2VisibleFlg;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (addDriver2VisibleDirty != 0L) {
                    dirtyFlags |= visible ? 549755813888L : 274877906944L;
                }
                if (!visible) {
                    addDriver2Visibility = 8;
                } else {
                    addDriver2Visibility = 0;
                }
            } else {
                addDriver2Visibility = 0;
            }
            // Slot 14 is addDriver1IcCardNo1, which becomes firstTextValue for firstInput.
            if ((dirtyFlags & 0x3004000L) != 0L) {
                LiveData<String> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver1IcCardNo1;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    firstTextValue = liveData.getValue();
                } else {
                    firstTextValue = null;
                }
            } else {
                firstTextValue = null;
            }
            // Slot 15 observes isSubmitEnabled and produces the text color for contentTitleText.
            long addDriver3HighlightDirty = dirtyFlags & 0x3008000L;
            if (addDriver3HighlightDirty != 0L) {
                LiveData<Boolean> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.isSubmitEnabled;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                boolean highlighted = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (addDriver3HighlightDirty != 0L) {
                    dirtyFlags |= highlighted ? 137438953472L : 68719476736L;
                }
                TextView view;
                int colorId;
                if (highlighted) {
                    view = this.contentTitleText;
                    colorId = R.color.reserve_highlight_text;
                } else {
                    view = this.contentTitleText;
                    colorId = R.color.reserve_normal_text;
                }
                addDriver3TitleColor = ViewDataBinding.getColorFromResource(view, colorId);
            } else {
                addDriver3TitleColor = 0;
            }
            // Slot 16 is addDriver4VisibleFlg. A false or null flag hides addDriver4Layout.
            long addDriver4VisibleDirty = dirtyFlags & 0x3010000L;
            if (addDriver4VisibleDirty != 0L) {
                LiveData<Boolean> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver4VisibleFlg;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (addDriver4VisibleDirty != 0L) {
                    dirtyFlags |= visible ? 140737488355328L : 70368744177664L;
                }
                if (!visible) {
                    addDriver4Visibility = 8;
                } else {
                    addDriver4Visibility = 0;
                }
            } else {
                addDriver4Visibility = 0;
            }
            // Slot 17 is addDriver4IcCardNo2, which feeds eighthInput.
            if ((dirtyFlags & 0x3020000L) != 0L) {
                LiveData<String> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver4IcCardNo2;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                if (liveData != null) {
                    addDriver4IcCardNo2Value = liveData.getValue();
                } else {
                    addDriver4IcCardNo2Value = null;
                }
            } else {
                addDriver4IcCardNo2Value = null;
            }
            // Slot 18 is addDriver3IcCardNo2, which feeds sixthInput.
            if ((dirtyFlags & 0x3040000L) != 0L) {
                LiveData<String> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver3IcCardNo2;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    addDriver3IcCardNo2Value = liveData.getValue();
                } else {
                    addDriver3IcCardNo2Value = null;
                }
            } else {
                addDriver3IcCardNo2Value = null;
            }
            // Slot 19 is addDriver3VisibleFlg. Together with the earlier default of 8, true gives
            // 0 and false or null leaves 8 (GONE).
            long addDriver3VisibleDirty = dirtyFlags & 0x3080000L;
            if (addDriver3VisibleDirty != 0L) {
                LiveData<Boolean> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver3VisibleFlg;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (addDriver3VisibleDirty != 0L) {
                    dirtyFlags |= visible ? 34359738368L : 17179869184L;
                }
                if (visible) {
                    addDriver3Visibility = 0;
                }
            } else {
                addDriver3Visibility = 0;
            }
            // Slot 20 is addDriver1IcCardNo2, which feeds secondInput.
            if ((dirtyFlags & 0x3100000L) != 0L) {
                LiveData<String> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.addDriver1IcCardNo2;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                if (liveData != null) {
                    addDriver1IcCardNo2Value = liveData.getValue();
                } else {
                    addDriver1IcCardNo2Value = null;
                }
            } else {
                addDriver1IcCardNo2Value = null;
            }
            // Slot 21 observes isCancelEnabled and produces the text color for secondTitleText.
            long addDriver4HighlightDirty = dirtyFlags & 0x3200000L;
            if (addDriver4HighlightDirty != 0L) {
                LiveData<Boolean> liveData;
                if (baseReserveViewModel != null) {
                    liveData = baseReserveViewModel.isCancelEnabled;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                boolean highlighted = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (addDriver4HighlightDirty != 0L) {
                    dirtyFlags |= highlighted ? 35184372088832L : 17592186044416L;
                }
                TextView view;
                int colorId;
                if (highlighted) {
                    view = this.secondTitleText;
                    colorId = R.color.reserve_highlight_text;
                } else {
                    view = this.secondTitleText;
                    colorId = R.color.reserve_normal_text;
                }
                addDriver4TitleColor = ViewDataBinding.getColorFromResource(view, colorId);
            } else {
                addDriver4TitleColor = 0;
            }
        } else {
            // These defaults never reach a view. Every write below is gated by bits that all lie
            // inside the main mask, which was empty on this path.
            addDriver3IcCardNo2Value = null;
            addDriver1IcCardNo2Value = null;
            addDriver4IcCardNo1Value = null;
            firstTextValue = null;
            addDriver4IcCardNo2Value = null;
            addDriver5IcCardNo1Value = null;
            addDriver5IcCardNo2Value = null;
            addDriver2IcCardNo2Value = null;
            addDriversChecked = false;
            addDriver3Visibility = 0;
            boxVisibility = 0;
            addDriver2IcCardNo1Value = null;
            addDriver3IcCardNo1Value = null;
            addDriver4Visibility = 0;
            addDriver3TitleColor = 0;
            addDriver4TitleColor = 0;
            addDriver5Visibility = 0;
            addDriverButtonVisibility = 0;
            addDriver5TitleColor = 0;
            addDriver1Visibility = 0;
            addDriver1TitleColor = 0;
            addDriver2Visibility = 0;
            addDriver2TitleColor = 0;
        }
        // TextViewBindingAdapter.setText returns early when the content is unchanged. Echoing back
        // a value that an inverse listener just stored therefore neither resets the cursor nor
        // starts a loop.
        if ((dirtyFlags & 0x3004000L) != 0L) {
            TextViewBindingAdapter.setText(this.firstInput, firstTextValue);
        }
        // Bit 0x2000000 is set only by invalidateAll. Listener wiring and the fixed strings run on
        // the first pass and after any later invalidateAll, not on each data change.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            // With null before, on and after callbacks, the watcher's only job is to call the
            // inverse listener after each text change. That listener then writes the text into the
            // matching view-model field.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, this.thirdTextListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, this.fourthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, this.fifthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.sixthInput, null, null, null, this.sixthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.seventhInput, null, null, null, this.seventhTextListener);
            TextViewBindingAdapter.setTextWatcher(this.eighthInput, null, null, null, this.eighthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.ninthInput, null, null, null, this.ninthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.lastInput, null, null, null, this.lastTextListener);
            // Clicks and checked changes take separate routes. A click reaches handleClick(1),
            // while the checked state reaches the view model through checkedListener.
            this.checkBox.setOnClickListener(this.firstClickListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
            // Both included bindings receive fixed strings read from the root view's resources.
            // They apply them when executeBindingsOn runs them at the end of this pass.
            this.labelBinding.setLabel(getRoot().getResources().getString(R.string.reserve_add_driver_label));
            this.commentBindBinding.setComment(getRoot().getResources().getString(R.string.reserve_add_driver_title));
            // Wires the remaining three dispatchers: fourthLinkText sends id 2,
            // addDriverButtonLayout sends id 3 and fifthLinkText sends id 4.
            this.fourthLinkText.setOnClickListener(this.secondClickListener);
            this.addDriverButtonLayout.setOnClickListener(this.fourthClickListener);
            this.fifthLinkText.setOnClickListener(this.fifthClickListener);
        }
        if ((0x3100000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, addDriver1IcCardNo2Value);
        }
        if ((dirtyFlags & 0x3000080L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdInput, addDriver2IcCardNo1Value);
        }
        if ((dirtyFlags & 0x3000002L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthInput, addDriver2IcCardNo2Value);
        }
        if ((dirtyFlags & 0x3000008L) != 0L) {
            TextViewBindingAdapter.setText(this.fifthInput, addDriver3IcCardNo1Value);
        }
        if ((0x3040000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.sixthInput, addDriver3IcCardNo2Value);
        }
        if ((dirtyFlags & 0x3001000L) != 0L) {
            TextViewBindingAdapter.setText(this.seventhInput, addDriver4IcCardNo1Value);
        }
        if ((0x3020000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.eighthInput, addDriver4IcCardNo2Value);
        }
        if ((dirtyFlags & 0x3000040L) != 0L) {
            TextViewBindingAdapter.setText(this.ninthInput, addDriver5IcCardNo1Value);
        }
        if ((dirtyFlags & 0x3000001L) != 0L) {
            TextViewBindingAdapter.setText(this.lastInput, addDriver5IcCardNo2Value);
        }
        // Both writes share bit 0x800, so the box state and the panel visibility always change
        // together.
        if ((dirtyFlags & 0x3000800L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, addDriversChecked);
            this.boxLayout.setVisibility(boxVisibility);
        }
        // Shows or hides the third driver row using the visibility computed from slot 19.
        if ((0x3080000L & dirtyFlags) != 0L) {
            this.addDriver3Layout.setVisibility(addDriver3Visibility);
        }
        if ((dirtyFlags & 0x3008000L) != 0L) {
            this.contentTitleText.setTextColor(addDriver3TitleColor);
        }
        if ((dirtyFlags & 0x3010000L) != 0L) {
            this.addDriver4Layout.setVisibility(addDriver4Visibility);
        }
        if ((0x3200000L & dirtyFlags) != 0L) {
            this.secondTitleText.setTextColor(addDriver4TitleColor);
        }
        // Both views come from slot 2, so the fifth row and the add-driver button always switch in
        // opposite directions together.
        if ((dirtyFlags & 0x3000004L) != 0L) {
            this.addDriver5Layout.setVisibility(addDriver5Visibility);
            this.addDriverButtonLayout.setVisibility(addDriverButtonVisibility);
        }
        if ((dirtyFlags & 0x3000020L) != 0L) {
            this.thirdTitleText.setTextColor(addDriver5TitleColor);
        }
        if ((dirtyFlags & 0x3000200L) != 0L) {
            this.addDriver1Layout.setVisibility(addDriver1Visibility);
        }
        if ((dirtyFlags & 0x3000010L) != 0L) {
            this.sixthTitleText.setTextColor(addDriver1TitleColor);
        }
        if ((dirtyFlags & 0x3002000L) != 0L) {
            this.addDriver2Layout.setVisibility(addDriver2Visibility);
        }
        if ((dirtyFlags & 0x3000400L) != 0L) {
            this.addDriver2TitleText.setTextColor(addDriver2TitleColor);
        }
        // The included bindings run after this binding's own views. Each applies its own pending
        // changes, including any label or comment string set above.
        executeBindingsOn(this.commentBindBinding);
        executeBindingsOn(this.labelBinding);
    }

    /**
     * Bit 0x1000000 is in every mask, so the next pass re-reads and re-registers all 21 LiveData
     * slots from the new model. Passing null clears them all.
     */
    @Override
    public final void setViewModel(@Nullable BaseReserveViewModel baseReserveViewModel) {
        this.viewModel = baseReserveViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16777216;
        }
        // 37 is the same property id that setVariable maps to setViewModel.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Returns true while this binding has any dirty bit, or while either included binding still
     * has work pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.commentBindBinding.hasPendingBindings()) {
            return true;
        }
        if (this.labelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns instead of ORing. Bit 0x2000000 is part of every mask in executeBindings, so each
     * bit it replaces is either covered by it or tested by no mask.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 33554432;
        }
        // Invalidates the includes too, so their own views are rebuilt when executeBindingsOn runs
        // them.
        this.commentBindBinding.invalidateAll();
        this.labelBinding.invalidateAll();
        requestRebind();
    }

    /**
     * The base class calls this with the slot number i, taken from updateLiveDataRegistration,
     * when an observed object changes. It also passes the field id i2. Returning true marks the
     * change as relevant so a rebind is requested; any unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelAddDriver5IcCardNo2((MutableLiveData<String>) obj, i2);
            case 1:
                return onChangeViewModelAddDriver2IcCardNo2((MutableLiveData<String>) obj, i2);
            case 2:
                return onChangeViewModelAddDriver5VisibleFlg((MutableLiveData<Boolean>) obj, i2);
            case 3:
                return onChangeViewModelAddDriver3IcCardNo1((MutableLiveData<String>) obj, i2);
            case 4:
                return onChangeViewModelAddDriver1HighlightFlg((MutableLiveData<Boolean>) obj, i2);
            case 5:
                return onChangeViewModelAddDriver5HighlightFlg((MutableLiveData<Boolean>) obj, i2);
            case 6:
                return onChangeViewModelAddDriver5IcCardNo1((MutableLiveData<String>) obj, i2);
            case 7:
                return onChangeViewModelAddDriver2IcCardNo1((MutableLiveData<String>) obj, i2);
            case 8:
                // Slot 8 carries changes from labelBinding rather than from a view-model LiveData.
                return onChangeLabelBinding((CommentBindStyleBinding) obj, i2);
            case 9:
                return onChangeViewModelAddDriver1VisibleFlg((MutableLiveData<Boolean>) obj, i2);
            case 10:
                return onChangeViewModelAddDriver2HighlightFlg((MutableLiveData<Boolean>) obj, i2);
            case 11:
                return onChangeViewModelAddDriversCheckFlg((MutableLiveData<Boolean>) obj, i2);
            case 12:
                return onChangeViewModelAddDriver4IcCardNo1((MutableLiveData<String>) obj, i2);
            case 13:
                return onChangeViewModelAddDriver2VisibleFlg((MutableLiveData<Boolean>) obj, i2);
            case 14:
                // Slot 14 holds addDriver1IcCardNo1, the value shown in firstInput.
                return onChangeViewModelFirstText((MutableLiveData<String>) obj, i2);
            case 15:
                return onChangeViewModelAddDriver3HighlightFlg((MutableLiveData<Boolean>) obj, i2);
            case 16:
                return onChangeViewModelAddDriver4VisibleFlg((MutableLiveData<Boolean>) obj, i2);
            case 17:
                return onChangeViewModelAddDriver4IcCardNo2((MutableLiveData<String>) obj, i2);
            case 18:
                return onChangeViewModelAddDriver3IcCardNo2((MutableLiveData<String>) obj, i2);
            case 19:
                return onChangeViewModelAddDriver3VisibleFlg((MutableLiveData<Boolean>) obj, i2);
            case 20:
                return onChangeViewModelAddDriver1IcCardNo2((MutableLiveData<String>) obj, i2);
            case 21:
                return onChangeViewModelAddDriver4HighlightFlg((MutableLiveData<Boolean>) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the whole observed value changed; any other id is ignored and returns
     * false, so no rebind follows. Slot 0 sets bit 1, which executeBindings tests with 0x3000001
     * before rewriting lastInput.
     */
    private boolean onChangeViewModelAddDriver5IcCardNo2(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelAddDriver2IcCardNo2(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 makes the next pass recompute both the fifth-row visibility and the add-driver button
     * visibility.
     */
    private boolean onChangeViewModelAddDriver5VisibleFlg(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelAddDriver3IcCardNo1(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4 is registered on biometricAuthFlg. Bit 0x10 recolors sixthTitleText on the next pass.
     */
    private boolean onChangeViewModelAddDriver1HighlightFlg(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        return true;
    }

    /**
     * Slot 5 is registered on isNextEnabled. Bit 0x20 recolors thirdTitleText.
     */
    private boolean onChangeViewModelAddDriver5HighlightFlg(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        return true;
    }

    private boolean onChangeViewModelAddDriver5IcCardNo1(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40;
        }
        return true;
    }

    private boolean onChangeViewModelAddDriver2IcCardNo1(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80;
        }
        return true;
    }

    private boolean onChangeLabelBinding(CommentBindStyleBinding labelBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 0x200 re-evaluates addDriver1VisibleFlg, which decides whether addDriver1Layout is
     * shown.
     */
    private boolean onChangeViewModelAddDriver1VisibleFlg(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200;
        }
        return true;
    }

    /**
     * Slot 10 is registered on isDialogShown. Bit 0x400 recolors addDriver2TitleText.
     */
    private boolean onChangeViewModelAddDriver2HighlightFlg(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400;
        }
        return true;
    }

    /**
     * Bit 0x800 refreshes both the check box state and the visibility of boxLayout.
     */
    private boolean onChangeViewModelAddDriversCheckFlg(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x800;
        }
        return true;
    }

    private boolean onChangeViewModelAddDriver4IcCardNo1(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1000;
        }
        return true;
    }

    private boolean onChangeViewModelAddDriver2VisibleFlg(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2000;
        }
        return true;
    }

    /**
     * Slot 14 is registered on addDriver1IcCardNo1. Bit 0x4000 rewrites firstInput.
     */
    private boolean onChangeViewModelFirstText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4000;
        }
        return true;
    }

    /**
     * Slot 15 is registered on isSubmitEnabled. Bit 0x8000 recolors contentTitleText.
     */
    private boolean onChangeViewModelAddDriver3HighlightFlg(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8000;
        }
        return true;
    }

    private boolean onChangeViewModelAddDriver4VisibleFlg(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10000;
        }
        return true;
    }

    private boolean onChangeViewModelAddDriver4IcCardNo2(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20000;
        }
        return true;
    }

    private boolean onChangeViewModelAddDriver3IcCardNo2(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40000;
        }
        return true;
    }

    /**
     * Bit 0x80000 re-evaluates whether the third driver row is shown.
     */
    private boolean onChangeViewModelAddDriver3VisibleFlg(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80000;
        }
        return true;
    }

    private boolean onChangeViewModelAddDriver1IcCardNo2(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100000;
        }
        return true;
    }

    /**
     * Slot 21 is registered on isCancelEnabled. Bit 0x200000 recolors secondTitleText.
     */
    private boolean onChangeViewModelAddDriver4HighlightFlg(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200000;
        }
        return true;
    }

    /**
     * Forwards the owner to both included bindings, so their LiveData observers follow the same
     * lifecycle as this binding's own observers.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.commentBindBinding.setLifecycleOwner(lifecycleOwner);
        this.labelBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps property ids to setters: 9 sets the activity, 11 the fragment and 37 the view model.
     * Any other id returns false so the caller knows the variable is not held here. A value of the
     * wrong type fails at the cast, while null passes through.
     */
    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        if (9 == i) {
            setActivity((CommonBaseActivity) obj);
            return true;
        } else if (11 == i) {
            setFragment((ReserveConfirmBaseFragment) obj);
            return true;
        } else if (37 != i) {
            return false;
        } else {
            setViewModel((BaseReserveViewModel) obj);
            return true;
        }
    }
}
