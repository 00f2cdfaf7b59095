/*
 * Binds a reservation detail layout to a ReserveInfoDto, a ReserveDetailViewModel, a fragment and
 * an activity, filling the views at indexes 1 to 33 and wiring three click targets. Setters and
 * LiveData change callbacks only set bits in the shared mDirtyFlags word under a lock and request
 * a rebind. executeBindings later takes that word, clears it and updates only the views whose bits
 * are set. Eight TextViews take plain values straight from the DTO, and eighteen LiveData fields
 * of the view model feed either text or a VISIBLE/GONE state; those fields are registered again on
 * each read so their changes come back through onFieldChange. handleClick reads the current
 * activity, DTO and fragment when a click happens, then opens a map or a phone dialog.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.reserve.detail.ReserveDetailFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

/**
 * Implements ClickHandler so the three ClickDispatcher objects built in the constructor can be
 * created with this object and the ids 1, 2 and 3, the same ids that handleClick switches on.
 */
public final class ReserveDetailBindingImpl extends ReserveDetailBinding implements ClickDispatcher.ClickHandler {

    /**
     * Lists views that get a slot in the bindings array but no binding expression, keyed by layout
     * id; only the help view is listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 34 lies just past the bound views 0 to 33, so mapBindings is asked for 35 slots;
        // the private constructor hands this TextView to the superclass.
        sViewsWithIds.put(R.id.help_admitted, 34);
    }
    // views
    @NonNull
    public final TextView bookingIdText;
    /**
     * Shows reserveInfo.getPackGoodsNm(); refreshed only when the DTO bit or the all-views bit is
     * dirty, never on view-model changes.
     */
    @NonNull
    public final TextView mboundView10;
    /**
     * Shows the current value of viewModel.amountText, from LiveData slot 5.
     */
    @NonNull
    public final TextView mboundView11;
    /**
     * Shows viewModel.exemptNocText, from LiveData slot 1.
     */
    @NonNull
    public final TextView mboundView12;
    /**
     * Shown or hidden together with mboundView15, both from viewModel.exemptNocVisible; a null
     * view model, LiveData or value hides both.
     */
    @NonNull
    public final LinearLayout mboundView13;
    /**
     * Shows viewModel.addDriverText, from LiveData slot 17.
     */
    @NonNull
    public final TextView mboundView14;
    @NonNull
    public final View mboundView15;
    /**
     * Shows reserveInfo.getFormattedExtendTime(), written in the DTO block of executeBindings.
     */
    @NonNull
    public final TextView mboundView16;
    /**
     * Shares one VISIBLE/GONE value with mboundView19, taken from viewModel.hasOptionsOrEquipment.
     */
    @NonNull
    public final LinearLayout mboundView17;
    /**
     * Shows viewModel.optionsEquipmentText, from LiveData slot 0.
     */
    @NonNull
    public final TextView mboundView18;
    @NonNull
    public final View mboundView19;
    /**
     * Shows reserveInfo.getStationNm().
     */
    @NonNull
    public final TextView mboundView2;
    /**
     * Shows viewModel.startDateText, from LiveData slot 11.
     */
    @NonNull
    public final TextView mboundView20;
    /**
     * Shows reserveInfo.getUseTime().
     */
    @NonNull
    public final TextView mboundView21;
    /**
     * Shows viewModel.endDateText, from LiveData slot 10.
     */
    @NonNull
    public final TextView mboundView22;
    /**
     * Shown or hidden together with mboundView25 from viewModel.ticketFeeVisible.
     */
    @NonNull
    public final LinearLayout mboundView23;
    /**
     * Shows viewModel.ticketFeeText, from LiveData slot 14.
     */
    @NonNull
    public final TextView mboundView24;
    @NonNull
    public final View mboundView25;
    /**
     * Shown or hidden together with mboundView27 from viewModel.isPriceSectionVisible.
     */
    @NonNull
    public final LinearLayout mboundView26;
    @NonNull
    public final View mboundView27;
    /**
     * Shows viewModel.bottomButtonText, from LiveData slot 9.
     */
    @NonNull
    public final TextView mboundView28;
    /**
     * Shows reserveInfo.getDestinationNm().
     */
    @NonNull
    public final TextView mboundView29;
    /**
     * Clicking it runs case 1 of handleClick, which opens the map at the station; the listener is
     * attached only in the all-views pass.
     */
    @NonNull
    public final TextView mboundView3;
    /**
     * Shows reserveInfo.getCheckInNm().
     */
    @NonNull
    public final TextView mboundView30;
    /**
     * Visible only while viewModel.isCarSectionVisible holds true.
     */
    @NonNull
    public final LinearLayout mboundView31;
    /**
     * Shows viewModel.carNameText, from LiveData slot 12.
     */
    @NonNull
    public final TextView mboundView32;
    /**
     * Receives the click listener for case 3 and an underline in the all-views pass, and its
     * visibility follows viewModel.isSetHelpText.
     */
    @NonNull
    public final TextView mboundView33;
    /**
     * Shows viewModel.reserveDateText, from LiveData slot 15.
     */
    @NonNull
    public final TextView mboundView4;
    /**
     * Shown or hidden together with mboundView9 from viewModel.hasReturnTenpo.
     */
    @NonNull
    public final LinearLayout mboundView5;
    /**
     * Shows reserveInfo.getReturnTenpoNm().
     */
    @NonNull
    public final TextView mboundView6;
    /**
     * Clicking it runs case 2 of handleClick, which opens the map at the return station.
     */
    @NonNull
    public final TextView mboundView7;
    /**
     * Shows viewModel.oneWayAmountText, from LiveData slot 6.
     */
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final View mboundView9;
    // listeners
    @Nullable
    public final ClickDispatcher mCallback25;
    /**
     * Listener for mboundView7; its id 2 selects the return-station case in handleClick.
     */
    @Nullable
    public final ClickDispatcher mCallback26;
    /**
     * Listener for mboundView33; its id 3 selects the service phone dialog case in handleClick.
     */
    @Nullable
    public final ClickDispatcher mCallback27;

    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree and fills a 35-slot array: the tagged views go to
     * their indexes 0 to 33, and the view with R.id.help_admitted goes to index 34 through
     * sViewsWithIds.
     */
    public ReserveDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the layout declares, so if a view in the layout changes
     * type, construction fails with ClassCastException. Each setTag(null) clears the tag that was
     * used to find the view.
     */
    private ReserveDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[34]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.bookingIdText = (TextView) bindings[1];
        this.bookingIdText.setTag(null);
        mboundView10 = (TextView) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (TextView) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (LinearLayout) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (TextView) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (View) bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (TextView) bindings[16];
        mboundView16.setTag(null);
        mboundView17 = (LinearLayout) bindings[17];
        mboundView17.setTag(null);
        mboundView18 = (TextView) bindings[18];
        mboundView18.setTag(null);
        mboundView19 = (View) bindings[19];
        mboundView19.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView20 = (TextView) bindings[20];
        mboundView20.setTag(null);
        mboundView21 = (TextView) bindings[21];
        mboundView21.setTag(null);
        mboundView22 = (TextView) bindings[22];
        mboundView22.setTag(null);
        mboundView23 = (LinearLayout) bindings[23];
        mboundView23.setTag(null);
        mboundView24 = (TextView) bindings[24];
        mboundView24.setTag(null);
        mboundView25 = (View) bindings[25];
        mboundView25.setTag(null);
        mboundView26 = (LinearLayout) bindings[26];
        mboundView26.setTag(null);
        mboundView27 = (View) bindings[27];
        mboundView27.setTag(null);
        mboundView28 = (TextView) bindings[28];
        mboundView28.setTag(null);
        mboundView29 = (TextView) bindings[29];
        mboundView29.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView30 = (TextView) bindings[30];
        mboundView30.setTag(null);
        mboundView31 = (LinearLayout) bindings[31];
        mboundView31.setTag(null);
        mboundView32 = (TextView) bindings[32];
        mboundView32.setTag(null);
        mboundView33 = (TextView) bindings[33];
        mboundView33.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (LinearLayout) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (TextView) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (View) bindings[9];
        mboundView9.setTag(null);
        // Links the root view to this binding so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback25 = new ClickDispatcher(this, 1);
        mCallback26 = new ClickDispatcher(this, 2);
        mCallback27 = new ClickDispatcher(this, 3);
        // Must come after every view field is assigned: it sets bit 0x400000, the only bit that
        // makes executeBindings attach the click listeners and underline, and it schedules the
        // first binding pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, which drops any finer pending bits; nothing is lost, because every
     * mask in executeBindings includes 0x400000, so that bit alone runs every section. Bit layout
     * of mDirtyFlags: 0x1 to 0x20000 are LiveData slots 0 to 17, 0x40000 is reserveInfo, 0x80000
     * is fragment, 0x100000 is activity, 0x200000 is viewModel and 0x400000 is everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, including the fragment and activity bits that no
     * view section reads; executeBindings resets the word to zero, so this turns false after a
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 30 is reserveInfo, 37 is viewModel, 31 is fragment and 9 is
     * activity. Any other id leaves all state untouched and returns false, so a caller can tell
     * that this layout has no such variable. A value of the wrong class fails the cast with
     * ClassCastException, while null passes the cast and is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setReserveInfo((ReserveInfoDto) variable);
        }
        else if (37 == variableId) {
            setViewModel((ReserveDetailViewModel) variable);
        }
        else if (31 == variableId) {
            setFragment((ReserveDetailFragment) variable);
        }
        else if (9 == variableId) {
            setActivity((CommonBaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity, which only the map clicks in handleClick use; bit 0x100000 is in none
     * of the masks in executeBindings, so the rebind it requests updates no view.
     */
    @Override
    public void setActivity(@Nullable CommonBaseActivity Activity) {
        // The field is written before the bit is set and the rebind requested, so the pass that
        // this request schedules reads the new value.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Uses the same id 9 that setVariable maps to this setter, so property listeners hear
        // about the change under that id.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 selects only the DTO block. With flags 0x40000, the test 0x40000 & 0x440000 is
     * nonzero, so the eight DTO texts are written again; 0x40000 & 0x63ffff is zero, so no
     * view-model LiveData is read again.
     */
    @Override
    public void setReserveInfo(@Nullable ReserveInfoDto ReserveInfo) {
        this.mReserveInfo = ReserveInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x200000 is in every view-model mask 0x6000xx, so a new or null view model makes
     * executeBindings read all eighteen LiveData fields again and move each registration to the
     * new objects. With null, every text becomes null and every visibility falls to GONE.
     */
    @Override
    public void setViewModel(@Nullable ReserveDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Stores the fragment that the service phone click reads; like the activity bit, 0x80000
     * matches no view mask.
     */
    @Override
    public void setFragment(@Nullable ReserveDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * The local field id is the slot under which executeBindings registered a LiveData. Slots 0 to
     * 17 follow the order of the updateLiveDataRegistration calls, and each maps to the dirty bit
     * 1 << id; for example, slot 5 sets 0x20. A true result asks the library for a rebind, and any
     * other id falls through to false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExtendTimeValue((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelEnableReturnInfo((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEnableReturnTenpo((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEnableExtendTime((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPackGoodsPrice((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelNoteText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsSetStatusText((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsCheckIn((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelCancelText((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelUseTimeLabelText((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelStationLabelText((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsSetContactText((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsSetCancelText((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelIsSetReturnInfoText((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onChangeViewModelPriceText((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onChangeViewModelIsSetHelpText((MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelStatusValue((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole LiveData value, counts; any other field id returns
     * false and leaves the flags alone. Bit 0x1 later makes executeBindings read
     * viewModel.optionsEquipmentText again and set mboundView18.
     */
    private boolean onChangeViewModelExtendTimeValue(MutableLiveData<String> ViewModelExtendTimeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass read exemptNocText into mboundView12.
     */
    private boolean onChangeViewModelStatusText(MutableLiveData<String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass recompute the shared visibility of mboundView23 and mboundView25
     * from ticketFeeVisible.
     */
    private boolean onChangeViewModelEnableReturnInfo(MutableLiveData<Boolean> ViewModelEnableReturnInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass recompute the visibility of mboundView5 and mboundView9 from
     * hasReturnTenpo.
     */
    private boolean onChangeViewModelEnableReturnTenpo(MutableLiveData<Boolean> ViewModelEnableReturnTenpo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass recompute mboundView17 and mboundView19 from
     * hasOptionsOrEquipment.
     */
    private boolean onChangeViewModelEnableExtendTime(MutableLiveData<Boolean> ViewModelEnableExtendTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes the next pass read amountText into mboundView11.
     */
    private boolean onChangeViewModelPackGoodsPrice(MutableLiveData<String> ViewModelPackGoodsPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 makes the next pass read oneWayAmountText into mboundView8.
     */
    private boolean onChangeViewModelNoteText(MutableLiveData<String> ViewModelNoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 makes the next pass recompute mboundView13 and mboundView15 from exemptNocVisible.
     */
    private boolean onChangeViewModelIsSetStatusText(MutableLiveData<Boolean> ViewModelIsSetStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 makes the next pass recompute the visibility of mboundView31 from
     * isCarSectionVisible.
     */
    private boolean onChangeViewModelIsCheckIn(MutableLiveData<Boolean> ViewModelIsCheckIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 makes the next pass read bottomButtonText into mboundView28.
     */
    private boolean onChangeViewModelCancelText(MutableLiveData<String> ViewModelCancelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 makes the next pass read endDateText into mboundView22.
     */
    private boolean onChangeViewModelUseTimeLabelText(MutableLiveData<String> ViewModelUseTimeLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 makes the next pass read startDateText into mboundView20.
     */
    private boolean onChangeViewModelStationLabelText(MutableLiveData<String> ViewModelStationLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 makes the next pass read carNameText into mboundView32.
     */
    private boolean onChangeViewModelIsSetContactText(MutableLiveData<String> ViewModelIsSetContactText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 makes the next pass recompute mboundView26 and mboundView27 from
     * isPriceSectionVisible.
     */
    private boolean onChangeViewModelIsSetCancelText(MutableLiveData<Boolean> ViewModelIsSetCancelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 makes the next pass read ticketFeeText into mboundView24.
     */
    private boolean onChangeViewModelIsSetReturnInfoText(MutableLiveData<String> ViewModelIsSetReturnInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 makes the next pass read reserveDateText into mboundView4.
     */
    private boolean onChangeViewModelPriceText(MutableLiveData<String> ViewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 makes the next pass recompute the visibility of mboundView33 from isSetHelpText.
     */
    private boolean onChangeViewModelIsSetHelpText(MutableLiveData<Boolean> ViewModelIsSetHelpText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000, the highest LiveData bit and the top of the 0x3ffff range, makes the next pass
     * read addDriverText into mboundView14.
     */
    private boolean onChangeViewModelStatusValue(MutableLiveData<String> ViewModelStatusValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: it takes a snapshot of the dirty bits, reads only the sources those
     * bits name, and writes only the views tied to them. For example, after amountText changes,
     * the snapshot is 0x20. It passes the 0x63ffff test and the 0x600020 test, so amountText is
     * read and registered again in slot 5, and only mboundView11 gets new text.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the word inside one lock means that a change arriving during this
        // pass sets a fresh bit and requests another pass, instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // reserveInfo
        ReserveInfoDto reserveInfo = mReserveInfo;
        // viewModel
        ReserveDetailViewModel viewModel = mViewModel;
        // viewModel.optionsEquipmentText
        LiveData<String> viewModelExtendTimeValue = null;
        // Each JavaLangObjectNull local holds the LiveData's value, or stays null when the view
        // model or its LiveData is null; TextViewBindingAdapter.setText then receives that null.
        String viewModelExtendTimeValueJavaLangObjectNull = null;
        // viewModel.exemptNocText
        LiveData<String> viewModelStatusText = null;
        String viewModelStatusTextJavaLangObjectNull = null;
        // viewModel.ticketFeeVisible
        LiveData<Boolean> viewModelEnableReturnInfo = null;
        Boolean viewModelEnableReturnInfoJavaLangObjectNull = null;
        // Boolean values go through safeUnbox, which turns a null Boolean into false, so a missing
        // value ends as View.GONE.
        boolean viewModelEnableReturnInfoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnInfoJavaLangObjectNull = false;
        int viewModelEnableReturnInfoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnInfoJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // viewModel.hasReturnTenpo
        LiveData<Boolean> viewModelEnableReturnTenpo = null;
        Boolean viewModelEnableReturnTenpoJavaLangObjectNull = null;
        boolean viewModelEnableReturnTenpoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnTenpoJavaLangObjectNull = false;
        int viewModelEnableReturnTenpoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnTenpoJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // viewModel.hasOptionsOrEquipment
        LiveData<Boolean> viewModelEnableExtendTime = null;
        Boolean viewModelEnableExtendTimeJavaLangObjectNull = null;
        boolean viewModelEnableExtendTimeGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableExtendTimeJavaLangObjectNull = false;
        int viewModelEnableExtendTimeGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableExtendTimeJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // viewModel.amountText
        LiveData<String> viewModelPackGoodsPrice = null;
        String viewModelPackGoodsPriceJavaLangObjectNull = null;
        // viewModel.oneWayAmountText
        LiveData<String> viewModelNoteText = null;
        String viewModelNoteTextJavaLangObjectNull = null;
        // viewModel.exemptNocVisible
        LiveData<Boolean> viewModelIsSetStatusText = null;
        Boolean viewModelIsSetStatusTextJavaLangObjectNull = null;
        boolean viewModelIsSetStatusTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetStatusTextJavaLangObjectNull = false;
        int viewModelIsSetStatusTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetStatusTextJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // viewModel.isCarSectionVisible
        LiveData<Boolean> viewModelIsCheckIn = null;
        Boolean viewModelIsCheckInJavaLangObjectNull = null;
        boolean viewModelIsCheckInGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsCheckInJavaLangObjectNull = false;
        // This one is computed as !value ? GONE : VISIBLE, which gives the same mapping as the
        // others: VISIBLE only for true.
        int viewModelIsCheckInViewGONEViewVISIBLE = 0;
        // viewModel.bottomButtonText
        LiveData<String> viewModelCancelText = null;
        String viewModelCancelTextJavaLangObjectNull = null;
        // viewModel.endDateText
        LiveData<String> viewModelUseTimeLabelText = null;
        String viewModelUseTimeLabelTextJavaLangObjectNull = null;
        // viewModel.startDateText
        LiveData<String> viewModelStationLabelText = null;
        String viewModelStationLabelTextJavaLangObjectNull = null;
        // viewModel.carNameText
        LiveData<String> viewModelIsSetContactText = null;
        String viewModelIsSetContactTextJavaLangObjectNull = null;
        // viewModel.isPriceSectionVisible
        LiveData<Boolean> viewModelIsSetCancelText = null;
        Boolean viewModelIsSetCancelTextJavaLangObjectNull = null;
        boolean viewModelIsSetCancelTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetCancelTextJavaLangObjectNull = false;
        int viewModelIsSetCancelTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetCancelTextJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // viewModel.ticketFeeText
        LiveData<String> viewModelIsSetReturnInfoText = null;
        String viewModelIsSetReturnInfoTextJavaLangObjectNull = null;
        // viewModel.reserveDateText
        LiveData<String> viewModelPriceText = null;
        String viewModelPriceTextJavaLangObjectNull = null;
        // viewModel.isSetHelpText
        LiveData<Boolean> viewModelIsSetHelpText = null;
        Boolean viewModelIsSetHelpTextJavaLangObjectNull = null;
        boolean viewModelIsSetHelpTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetHelpTextJavaLangObjectNull = false;
        int viewModelIsSetHelpTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetHelpTextJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // viewModel.addDriverText
        LiveData<String> viewModelStatusValue = null;
        String viewModelStatusValueJavaLangObjectNull = null;
        // reserveInfo fields
        String reserveInfoPackGoodsNm = null;
        String reserveInfoCheckInNm = null;
        String reserveInfoDestinationNm = null;
        // Kept as Integer so that a null booking id reaches safeUnbox, which turns it into 0.
        Integer reserveInfoBookingId = null;
        String reserveInfoStationNm = null;
        String reserveInfoReturnTenpoNm = null;
        String reserveInfoUseTime = null;
        String reserveInfoFormattedExtendTime = null;
        String javaLangStringValueOfReserveInfoBookingId = null;

        // 0x440000 is the reserveInfo bit plus the all-views bit, so this block runs after
        // setReserveInfo or invalidateAll but not after view-model changes.
        if ((dirtyFlags & 0x440000L) != 0) {

                // With a null DTO, all eight locals stay null and those texts are cleared, but
                // String.valueOf(safeUnbox(null)) gives "0", so the booking id view then shows 0
                // rather than nothing.
                if (reserveInfo != null) {
                    // read reserveInfo.packGoodsNm
                    reserveInfoPackGoodsNm = reserveInfo.getPackGoodsNm();
                    // read reserveInfo.checkInNm
                    reserveInfoCheckInNm = reserveInfo.getCheckInNm();
                    // read reserveInfo.destinationNm
                    reserveInfoDestinationNm = reserveInfo.getDestinationNm();
                    // read reserveInfo.bookingId
                    reserveInfoBookingId = reserveInfo.getBookingId();
                    // read reserveInfo.stationNm
                    reserveInfoStationNm = reserveInfo.getStationNm();
                    // read reserveInfo.returnTenpoNm
                    reserveInfoReturnTenpoNm = reserveInfo.getReturnTenpoNm();
                    // read reserveInfo.useTime
                    reserveInfoUseTime = reserveInfo.getUseTime();
                    // read reserveInfo.formattedExtendTime
                    reserveInfoFormattedExtendTime = reserveInfo.getFormattedExtendTime();
                }

                    // read String.valueOf(safeUnbox(reserveInfo.bookingId))
                    javaLangStringValueOfReserveInfoBookingId = String.valueOf(ViewDataBinding.safeUnbox(reserveInfoBookingId));
        }
        // 0x63ffff is the eighteen LiveData bits (0x3ffff) plus the viewModel and all-views bits;
        // the whole view-model section is skipped when only reserveInfo, fragment or activity
        // changed.
        if ((dirtyFlags & 0x63ffffL) != 0) {

            // Each inner mask is one LiveData bit plus 0x600000, so a slot is refreshed when its
            // own LiveData fired, when the view model was replaced, or on invalidateAll.
            if ((dirtyFlags & 0x600001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.optionsEquipmentText
                        viewModelExtendTimeValue = viewModel.optionsEquipmentText;
                    }
                // Ties slot 0 to the LiveData the view model now holds, dropping any earlier one,
                // so later value changes reach onFieldChange with id 0; passing null only removes
                // the registration.
                updateLiveDataRegistration(0, viewModelExtendTimeValue);

                    if (viewModelExtendTimeValue != null) {
                        // read viewModel.optionsEquipmentText.getValue()
                        viewModelExtendTimeValueJavaLangObjectNull = viewModelExtendTimeValue.getValue();
                    }
            }
            // Slot 1 holds exemptNocText, which feeds mboundView12.
            if ((dirtyFlags & 0x600002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exemptNocText
                        viewModelStatusText = viewModel.exemptNocText;
                    }
                updateLiveDataRegistration(1, viewModelStatusText);

                    if (viewModelStatusText != null) {
                        // read viewModel.exemptNocText.getValue()
                        viewModelStatusTextJavaLangObjectNull = viewModelStatusText.getValue();
                    }
            }
            // Slot 2 holds ticketFeeVisible, which drives mboundView23 and mboundView25 together.
            if ((dirtyFlags & 0x600004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ticketFeeVisible
                        viewModelEnableReturnInfo = viewModel.ticketFeeVisible;
                    }
                updateLiveDataRegistration(2, viewModelEnableReturnInfo);

                    if (viewModelEnableReturnInfo != null) {
                        // read viewModel.ticketFeeVisible.getValue()
                        viewModelEnableReturnInfoJavaLangObjectNull = viewModelEnableReturnInfo.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ticketFeeVisible.getValue())
                    viewModelEnableReturnInfoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnInfoJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelEnableReturnInfoJavaLangObjectNull);
                // Records in the local snapshot which branch the value took, 0x4000000 for true
                // and 0x2000000 for false; mDirtyFlags itself is not changed.
                if((dirtyFlags & 0x600004L) != 0) {
                    if(viewModelEnableReturnInfoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnInfoJavaLangObjectNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ticketFeeVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelEnableReturnInfoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnInfoJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelEnableReturnInfoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnInfoJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 3 holds hasReturnTenpo, which shows or hides mboundView5 and mboundView9.
            if ((dirtyFlags & 0x600008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasReturnTenpo
                        viewModelEnableReturnTenpo = viewModel.hasReturnTenpo;
                    }
                updateLiveDataRegistration(3, viewModelEnableReturnTenpo);

                    if (viewModelEnableReturnTenpo != null) {
                        // read viewModel.hasReturnTenpo.getValue()
                        viewModelEnableReturnTenpoJavaLangObjectNull = viewModelEnableReturnTenpo.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasReturnTenpo.getValue())
                    viewModelEnableReturnTenpoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnTenpoJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelEnableReturnTenpoJavaLangObjectNull);
                // Branch bits here are 0x1000000 for true and 0x800000 for false, again only in
                // the local copy.
                if((dirtyFlags & 0x600008L) != 0) {
                    if(viewModelEnableReturnTenpoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnTenpoJavaLangObjectNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasReturnTenpo.getValue()) ? View.VISIBLE : View.GONE
                    viewModelEnableReturnTenpoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnTenpoJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelEnableReturnTenpoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnTenpoJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 4 holds hasOptionsOrEquipment, which drives mboundView17 and mboundView19.
            if ((dirtyFlags & 0x600010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasOptionsOrEquipment
                        viewModelEnableExtendTime = viewModel.hasOptionsOrEquipment;
                    }
                updateLiveDataRegistration(4, viewModelEnableExtendTime);

                    if (viewModelEnableExtendTime != null) {
                        // read viewModel.hasOptionsOrEquipment.getValue()
                        viewModelEnableExtendTimeJavaLangObjectNull = viewModelEnableExtendTime.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasOptionsOrEquipment.getValue())
                    viewModelEnableExtendTimeGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableExtendTimeJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelEnableExtendTimeJavaLangObjectNull);
                // Branch bits 0x40000000 for true and 0x20000000 for false go only into the local
                // snapshot.
                if((dirtyFlags & 0x600010L) != 0) {
                    if(viewModelEnableExtendTimeGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableExtendTimeJavaLangObjectNull) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasOptionsOrEquipment.getValue()) ? View.VISIBLE : View.GONE
                    viewModelEnableExtendTimeGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableExtendTimeJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelEnableExtendTimeGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableExtendTimeJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 5 holds amountText, which feeds mboundView11.
            if ((dirtyFlags & 0x600020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountText
                        viewModelPackGoodsPrice = viewModel.amountText;
                    }
                updateLiveDataRegistration(5, viewModelPackGoodsPrice);

                    if (viewModelPackGoodsPrice != null) {
                        // read viewModel.amountText.getValue()
                        viewModelPackGoodsPriceJavaLangObjectNull = viewModelPackGoodsPrice.getValue();
                    }
            }
            // Slot 6 holds oneWayAmountText, which feeds mboundView8.
            if ((dirtyFlags & 0x600040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oneWayAmountText
                        viewModelNoteText = viewModel.oneWayAmountText;
                    }
                updateLiveDataRegistration(6, viewModelNoteText);

                    if (viewModelNoteText != null) {
                        // read viewModel.oneWayAmountText.getValue()
                        viewModelNoteTextJavaLangObjectNull = viewModelNoteText.getValue();
                    }
            }
            // Slot 7 holds exemptNocVisible, which drives mboundView13 and mboundView15.
            if ((dirtyFlags & 0x600080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exemptNocVisible
                        viewModelIsSetStatusText = viewModel.exemptNocVisible;
                    }
                updateLiveDataRegistration(7, viewModelIsSetStatusText);

                    if (viewModelIsSetStatusText != null) {
                        // read viewModel.exemptNocVisible.getValue()
                        viewModelIsSetStatusTextJavaLangObjectNull = viewModelIsSetStatusText.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.exemptNocVisible.getValue())
                    viewModelIsSetStatusTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetStatusTextJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelIsSetStatusTextJavaLangObjectNull);
                // The branch bits 0x100000000 and 0x80000000 exceed the int range, so they only
                // fit because dirtyFlags is a long.
                if((dirtyFlags & 0x600080L) != 0) {
                    if(viewModelIsSetStatusTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetStatusTextJavaLangObjectNull) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.exemptNocVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsSetStatusTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetStatusTextJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelIsSetStatusTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetStatusTextJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 8 holds isCarSectionVisible, which drives mboundView31 alone.
            if ((dirtyFlags & 0x600100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCarSectionVisible
                        viewModelIsCheckIn = viewModel.isCarSectionVisible;
                    }
                updateLiveDataRegistration(8, viewModelIsCheckIn);

                    if (viewModelIsCheckIn != null) {
                        // read viewModel.isCarSectionVisible.getValue()
                        viewModelIsCheckInJavaLangObjectNull = viewModelIsCheckIn.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCarSectionVisible.getValue())
                    viewModelIsCheckInGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsCheckInJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelIsCheckInJavaLangObjectNull);
                // Branch bits 0x400000000 for true and 0x200000000 for false go only into the
                // local snapshot.
                if((dirtyFlags & 0x600100L) != 0) {
                    if(viewModelIsCheckInGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsCheckInJavaLangObjectNull) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCarSectionVisible.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsCheckInViewGONEViewVISIBLE = ((!viewModelIsCheckInGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsCheckInJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
            // Slot 9 holds bottomButtonText, which feeds mboundView28.
            if ((dirtyFlags & 0x600200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomButtonText
                        viewModelCancelText = viewModel.bottomButtonText;
                    }
                updateLiveDataRegistration(9, viewModelCancelText);

                    if (viewModelCancelText != null) {
                        // read viewModel.bottomButtonText.getValue()
                        viewModelCancelTextJavaLangObjectNull = viewModelCancelText.getValue();
                    }
            }
            // Slot 10 holds endDateText, which feeds mboundView22.
            if ((dirtyFlags & 0x600400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDateText
                        viewModelUseTimeLabelText = viewModel.endDateText;
                    }
                updateLiveDataRegistration(10, viewModelUseTimeLabelText);

                    if (viewModelUseTimeLabelText != null) {
                        // read viewModel.endDateText.getValue()
                        viewModelUseTimeLabelTextJavaLangObjectNull = viewModelUseTimeLabelText.getValue();
                    }
            }
            // Slot 11 holds startDateText, which feeds mboundView20.
            if ((dirtyFlags & 0x600800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDateText
                        viewModelStationLabelText = viewModel.startDateText;
                    }
                updateLiveDataRegistration(11, viewModelStationLabelText);

                    if (viewModelStationLabelText != null) {
                        // read viewModel.startDateText.getValue()
                        viewModelStationLabelTextJavaLangObjectNull = viewModelStationLabelText.getValue();
                    }
            }
            // Slot 12 holds carNameText, which feeds mboundView32.
            if ((dirtyFlags & 0x601000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carNameText
                        viewModelIsSetContactText = viewModel.carNameText;
                    }
                updateLiveDataRegistration(12, viewModelIsSetContactText);

                    if (viewModelIsSetContactText != null) {
                        // read viewModel.carNameText.getValue()
                        viewModelIsSetContactTextJavaLangObjectNull = viewModelIsSetContactText.getValue();
                    }
            }
            // Slot 13 holds isPriceSectionVisible, which drives mboundView26 and mboundView27.
            if ((dirtyFlags & 0x602000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPriceSectionVisible
                        viewModelIsSetCancelText = viewModel.isPriceSectionVisible;
                    }
                updateLiveDataRegistration(13, viewModelIsSetCancelText);

                    if (viewModelIsSetCancelText != null) {
                        // read viewModel.isPriceSectionVisible.getValue()
                        viewModelIsSetCancelTextJavaLangObjectNull = viewModelIsSetCancelText.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceSectionVisible.getValue())
                    viewModelIsSetCancelTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetCancelTextJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelIsSetCancelTextJavaLangObjectNull);
                // Branch bits 0x10000000 for true and 0x8000000 for false go only into the local
                // snapshot.
                if((dirtyFlags & 0x602000L) != 0) {
                    if(viewModelIsSetCancelTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetCancelTextJavaLangObjectNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceSectionVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsSetCancelTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetCancelTextJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelIsSetCancelTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetCancelTextJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 14 holds ticketFeeText, which feeds mboundView24.
            if ((dirtyFlags & 0x604000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ticketFeeText
                        viewModelIsSetReturnInfoText = viewModel.ticketFeeText;
                    }
                updateLiveDataRegistration(14, viewModelIsSetReturnInfoText);

                    if (viewModelIsSetReturnInfoText != null) {
                        // read viewModel.ticketFeeText.getValue()
                        viewModelIsSetReturnInfoTextJavaLangObjectNull = viewModelIsSetReturnInfoText.getValue();
                    }
            }
            // Slot 15 holds reserveDateText, which feeds mboundView4.
            if ((dirtyFlags & 0x608000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reserveDateText
                        viewModelPriceText = viewModel.reserveDateText;
                    }
                updateLiveDataRegistration(15, viewModelPriceText);

                    if (viewModelPriceText != null) {
                        // read viewModel.reserveDateText.getValue()
                        viewModelPriceTextJavaLangObjectNull = viewModelPriceText.getValue();
                    }
            }
            // Slot 16 holds isSetHelpText, which drives the visibility of mboundView33.
            if ((dirtyFlags & 0x610000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSetHelpText
                        viewModelIsSetHelpText = viewModel.isSetHelpText;
                    }
                updateLiveDataRegistration(16, viewModelIsSetHelpText);

                    if (viewModelIsSetHelpText != null) {
                        // read viewModel.isSetHelpText.getValue()
                        viewModelIsSetHelpTextJavaLangObjectNull = viewModelIsSetHelpText.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSetHelpText.getValue())
                    viewModelIsSetHelpTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetHelpTextJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelIsSetHelpTextJavaLangObjectNull);
                // Branch bits 0x1000000000 for true and 0x800000000 for false go only into the
                // local snapshot.
                if((dirtyFlags & 0x610000L) != 0) {
                    if(viewModelIsSetHelpTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetHelpTextJavaLangObjectNull) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSetHelpText.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsSetHelpTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetHelpTextJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelIsSetHelpTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetHelpTextJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 17 holds addDriverText, which feeds mboundView14; it is the last of the
            // eighteen registrations.
            if ((dirtyFlags & 0x620000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addDriverText
                        viewModelStatusValue = viewModel.addDriverText;
                    }
                updateLiveDataRegistration(17, viewModelStatusValue);

                    if (viewModelStatusValue != null) {
                        // read viewModel.addDriverText.getValue()
                        viewModelStatusValueJavaLangObjectNull = viewModelStatusValue.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x440000L) != 0) {
            // All views are written only after every read is done, and this write test uses the
            // same 0x440000 mask as the read block, so these DTO locals were filled in this same
            // pass.
            TextViewBindingAdapter.setText(this.bookingIdText, javaLangStringValueOfReserveInfoBookingId);
            TextViewBindingAdapter.setText(this.mboundView10, reserveInfoPackGoodsNm);
            TextViewBindingAdapter.setText(this.mboundView16, reserveInfoFormattedExtendTime);
            TextViewBindingAdapter.setText(this.mboundView2, reserveInfoStationNm);
            TextViewBindingAdapter.setText(this.mboundView21, reserveInfoUseTime);
            TextViewBindingAdapter.setText(this.mboundView29, reserveInfoDestinationNm);
            TextViewBindingAdapter.setText(this.mboundView30, reserveInfoCheckInNm);
            TextViewBindingAdapter.setText(this.mboundView6, reserveInfoReturnTenpoNm);
        }
        // Each write test repeats the exact mask of its read block, so a view is never set from a
        // local left at its default null or 0 by a skipped read.
        if ((dirtyFlags & 0x600020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelPackGoodsPriceJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelStatusTextJavaLangObjectNull);
        }
        // One visibility value feeds both views, so the pair always shows or hides together.
        if ((dirtyFlags & 0x600080L) != 0) {
            this.mboundView13.setVisibility(viewModelIsSetStatusTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetStatusTextJavaLangObjectNullViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(viewModelIsSetStatusTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetStatusTextJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelStatusValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x600010L) != 0) {
            this.mboundView17.setVisibility(viewModelEnableExtendTimeGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableExtendTimeJavaLangObjectNullViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(viewModelEnableExtendTimeGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableExtendTimeJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, viewModelExtendTimeValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x600800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, viewModelStationLabelTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x600400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView22, viewModelUseTimeLabelTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            this.mboundView23.setVisibility(viewModelEnableReturnInfoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnInfoJavaLangObjectNullViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(viewModelEnableReturnInfoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnInfoJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x604000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, viewModelIsSetReturnInfoTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            this.mboundView26.setVisibility(viewModelIsSetCancelTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetCancelTextJavaLangObjectNullViewVISIBLEViewGONE);
            this.mboundView27.setVisibility(viewModelIsSetCancelTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetCancelTextJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView28, viewModelCancelTextJavaLangObjectNull);
        }
        // Only bit 0x400000, set by invalidateAll, attaches the three listeners and the underline.
        // The listeners hold dispatcher objects rather than data, so later data changes need no
        // new listener.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.mboundView3.setOnClickListener(mCallback25);
            this.mboundView33.setOnClickListener(mCallback27);
            CommonBindingUtils.setUnderLine(this.mboundView33, true);
            this.mboundView7.setOnClickListener(mCallback26);
        }
        // A null view model, LiveData or value counts as false here, so the section is GONE until
        // isCarSectionVisible holds true.
        if ((dirtyFlags & 0x600100L) != 0) {
            this.mboundView31.setVisibility(viewModelIsCheckInViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView32, viewModelIsSetContactTextJavaLangObjectNull);
        }
        // The visibility of mboundView33 comes from isSetHelpText, separately from the block above
        // that gave it a click listener; while it is GONE it takes no clicks.
        if ((dirtyFlags & 0x610000L) != 0) {
            this.mboundView33.setVisibility(viewModelIsSetHelpTextGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSetHelpTextJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelPriceTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            // The hasReturnTenpo value controls mboundView5 and mboundView9, the pair around the
            // return-station text in mboundView6.
            this.mboundView5.setVisibility(viewModelEnableReturnTenpoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnTenpoJavaLangObjectNullViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelEnableReturnTenpoGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelEnableReturnTenpoJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelNoteTextJavaLangObjectNull);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId) {
        // Reads the fields at click time rather than at attach time, so it uses the latest DTO,
        // activity and fragment passed to the setters. An id other than 1, 2 or 3 matches no case
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // reserveInfo
                ReserveInfoDto reserveInfo = mReserveInfo;
                // activity
                CommonBaseActivity activity = mActivity;

                // Both must be set; a click that comes before setActivity or setReserveInfo is
                // ignored.
                if (activity != null && reserveInfo != null) {
                    // open the map at the station
                    activity.openMap(reserveInfo.getStationLat(), reserveInfo.getStationLon());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // reserveInfo
                ReserveInfoDto reserveInfo = mReserveInfo;
                // activity
                CommonBaseActivity activity = mActivity;

                // Same guard as case 1, but it passes the return-station coordinates from the DTO.
                if (activity != null && reserveInfo != null) {
                    // open the map at the return station
                    activity.openMap(reserveInfo.getReturnStationLat(), reserveInfo.getReturnStationLon());
                }
                break;
            }
            // Case 3 comes from mboundView33, the view made clickable and underlined in the
            // all-views pass.
            case 3: {
                // localize variables for thread safety
                // fragment
                CommonBaseFragment fragment = mFragment;

                // A click before setFragment does nothing; the phone text is looked up from the
                // resources of mboundView33 on each click.
                if (fragment != null) {
                    fragment.showServiceTelDialog(mboundView33.getResources().getString(R.string.reserve_detail_service_tel));
                }
                break;
            }
        }
    }
}
