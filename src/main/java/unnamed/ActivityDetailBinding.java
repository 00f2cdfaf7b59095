/*
 * Connects the views of a detail screen to twelve LiveData fields of a LostItemViewModel and to a
 * CommonBaseActivity, and drives four nested comment bindings. Setters and LiveData callbacks only
 * set bits in mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes
 * and clears those bits, re-registers the observers, reads the current values and writes only the
 * views whose bits are set. Bit 0x4000, set by invalidateAll, is part of every update mask, so a
 * full invalidate refreshes every view. The nested bindings are invalidated, given the lifecycle
 * owner and executed along with this one.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

    /**
     * The superclass receives sixteen views from the constructor's slot array. This class keeps
     * layoutTop, layoutBottom, actionLabel, the four nested bindings and the click callback
     * itself.
     */
    public final class ActivityDetailBinding extends DetailBaseBinding  implements ClickDispatcher.ClickHandler {

    /**
     * Describes slot 1, the LinearLayout container, as holding four includes of the comment_bind
     * layout, whose bindings land in slots 19 to 22.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the scroll view's resource id to slot 23, so it is located by id rather than by
     * position. The constructor passes that slot to the superclass as the ScrollView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 24 matches the slot count passed to mapBindings in bindingsOf, and the
        // constructor reads slots 0 to 23.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(24);
        // four includes of the comment_bind layout
        sIncludes.setIncludes(1, new String[]{"comment_bind", "comment_bind", "comment_bind", "comment_bind"}, new int[]{19, 20, 21, 22}, new int[]{R.layout.comment_bind, R.layout.comment_bind, R.layout.comment_bind, R.layout.comment_bind});
        sViewsWithIds = new SparseIntArray();
        // scroll view
        sViewsWithIds.put(R.id.scroll_view, 23);
    }
    // views
    @NonNull
    public final TextView actionLabel;
    /**
     * Shown only while the view model's reservationEnabled is true. False, a null value or a null
     * view model hides it with GONE.
     */
    @NonNull
    public final ConstraintLayout layoutBottom;
    /**
     * Shown only while checkEnabled is true. It is hidden with GONE otherwise, including when the
     * view model or its value is null.
     */
    @NonNull
    public final ConstraintLayout layoutTop;
    // included bindings
    @Nullable
    public final CommentBindBinding mboundView19;
    /**
     * Like the other three nested bindings, it gets its fixed comment string only on a full
     * invalidate, and it is executed at the end of every executeBindings pass.
     */
    @Nullable
    public final CommentBindBinding mboundView20;
    @Nullable
    public final CommentBindBinding mboundView21;
    @Nullable
    public final CommentBindBinding mboundView22;
    /**
     * Created once in the constructor with this binding and the number 1. It is attached to
     * actionLabel only in the full-invalidate branch of executeBindings.
     */
    @Nullable
    public final ClickDispatcher mCallback29;

    /**
     * The views under root are located before the private constructor runs. A delegating this(...)
     * call must come first in Java, so the slot array is built by a static helper inside its
     * argument list.
     */
    public ActivityDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, bindingsOf(bindingComponent, root));
    }

    private ActivityDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass takes its views in its own parameter order, so the slot numbers here are
        // not sequential. If a view moves to another slot in the layout, the matching index here
        // has to change with it.
        super(bindingComponent, root
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (Button) bindings[9]
                , (Button) bindings[13]
                , (ImageView) bindings[10]
                , (ImageView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (ScrollView) bindings[23]
                , (View) bindings[18]
                , (SwipeRefreshLayout) bindings[0]

        );
        // Tags of the mapped views are reset to null one by one. This includes the container in
        // slot 1 and the two layouts that this class owns.
        this.messageTextView.setTag(null);
        this.buttonTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.noticeTextView.setTag(null);
        this.errorMessageTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.footerTextView.setTag(null);
        this.actuatorButton.setTag(null);
        this.unlockButton.setTag(null);
        this.actuatorImage.setTag(null);
        this.unlockImage.setTag(null);
        this.actuatorLabel.setTag(null);
        this.unlockLabel.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Each nested binding is registered as contained, so the base class treats it as a child
        // of this binding.
        mboundView19 = (CommentBindBinding) bindings[19];
        setContainedBinding(this.mboundView19);
        layoutTop = (ConstraintLayout) bindings[12];
        this.layoutTop.setTag(null);
        mboundView20 = (CommentBindBinding) bindings[20];
        setContainedBinding(this.mboundView20);
        mboundView21 = (CommentBindBinding) bindings[21];
        setContainedBinding(this.mboundView21);
        mboundView22 = (CommentBindBinding) bindings[22];
        setContainedBinding(this.mboundView22);
        layoutBottom = (ConstraintLayout) bindings[16];
        this.layoutBottom.setTag(null);
        this.actionLabel = (TextView) bindings[17];
        this.actionLabel.setTag(null);
        this.lockCover.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        this.setRootTag(root);
        // listeners
        mCallback29 = new ClickDispatcher(this, 1);
        // Replaces the initial -1 in mDirtyFlags with 0x4000 and invalidates the four nested
        // bindings. The first pass therefore fills every view, sets the comments and attaches the
        // click callback. It must stay after the nested bindings are assigned, because it calls
        // each of them.
        invalidateAll();
    }

    /**
     * Walks the view tree under root into 24 slots. It uses sIncludes for the nested layouts and
     * sViewsWithIds for views that are found by id.
     */
    private static Object[] bindingsOf(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        return mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
    }

    /**
     * Shows the lost-item help text as an alert through the current activity. The viewId argument
     * is not read, so every call has the same effect.
     */
    @Override
    public final void handleClick(int viewId) {
        // localize variables for thread safety
        CommonBaseActivity activity = mActivity;

        // With no activity set, the click does nothing. The field is copied to a local first, so
        // the null check and the call see the same value even if setActivity runs in between.
        if (activity != null) {
            // The message string is resolved through actionLabel's resources, which belong to the
            // view the callback is attached to.
            CommonBaseActivity.showAlertWithListener(activity, actionLabel.getResources().getString(R.string.lost_item_help_message));
        }
    }

    /**
     * Bit 0x1000 is outside every update mask in executeBindings, so a new activity requests a
     * rebind but changes no view. handleClick reads mActivity at click time instead.
     */
    @Override
    public final void setActivity(@Nullable CommonBaseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Property id 9 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Sets the given variable of this binding to the specified value.
     *
     * @param variableId The identifier of the variable in layout. These variable identifiers can
     *                   be found in the generated BR file which is generated by data binding based
     *                   on the union of all variables used in all layouts.
     * @param value      The value to set for the variable.
     * @return {@code true} if the variable is set successfully, {@code false} if the variable is
     * not used.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Ids 9 and 37 route to setActivity and setViewModel. A value of the wrong type fails the
        // cast with a ClassCastException.
        if (9 == variableId) {
            setActivity((CommonBaseActivity) value);
        }
        else if (37 == variableId) {
            setViewModel((LostItemViewModel) value);
        }
        else {
            // Any other id leaves the binding unchanged and is reported as not used instead of
            // throwing.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2000 is in all twelve LiveData masks, so a new view model makes the next pass
     * re-register and re-read every field. The comments and the click listener depend on 0x4000
     * alone and are left as they are. For example, 0x2000 & 0x6004 is nonzero, so messageTextView
     * is reset from the new model's messageText.
     */
    @Override
    public final void setViewModel(@Nullable LostItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Property id 37 matches the id that setVariable routes here.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or if any nested binding has work of its own.
     * The lock covers only the read of mDirtyFlags, not the calls into the nested bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This is an assignment rather than an OR, so any pending bits are dropped. Nothing is
            // lost, because 0x4000 lies in every mask that executeBindings checks.
            mDirtyFlags = 0x4000L;
        }
        mboundView19.invalidateAll();
        mboundView20.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        // The rebind is requested last, after all four nested bindings have been marked.
        requestRebind();
    }

    /**
     * Passes the same owner to the four nested bindings, so their observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the observer slot that fired to its handler. The slot numbers are the first argument of
     * each updateLiveDataRegistration call in executeBindings and must stay paired with these
     * cases. For example, slot 2 is messageText: its handler sets 0x4, and the next pass updates
     * only messageTextView.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMessageText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelActuatorBoxVisible((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLockEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelReservationEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelButtonText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelTitleText((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelErrorMessage((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelUnlockEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelNoticeText((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelFooterText((MutableLiveData<String>) object, fieldId);
        }
        // An unknown slot marks nothing dirty and returns false.
        return false;
    }

    // field id 0 means the whole value changed
    private boolean onChangeViewModelCheckEnabled(MutableLiveData<Boolean> ViewModelCheckEnabled, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other fieldId is ignored and returns false, so no
        // rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2, which the 0x6002 mask reads to refresh subtitleTextView.
     */
    private boolean onChangeViewModelSubtitleText(MutableLiveData<String> ViewModelSubtitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4, which the 0x6004 mask reads to refresh messageTextView.
     */
    private boolean onChangeViewModelMessageText(MutableLiveData<String> ViewModelMessageText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x8, which drives three views at once: the actuatorButton enabled state, the
     * actuatorImage drawable and the actuatorLabel color.
     */
    private boolean onChangeViewModelActuatorBoxVisible(MutableLiveData<Boolean> ViewModelActuatorBoxVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x10, which controls whether lockCover is visible.
     */
    private boolean onChangeViewModelLockEnabled(MutableLiveData<Boolean> ViewModelLockEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x20, which controls whether layoutBottom is visible.
     */
    private boolean onChangeViewModelReservationEnabled(MutableLiveData<Boolean> ViewModelReservationEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x40, which the 0x6040 mask reads to refresh buttonTextView.
     */
    private boolean onChangeViewModelButtonText(MutableLiveData<String> ViewModelButtonText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x80, which the 0x6080 mask reads to refresh titleTextView.
     */
    private boolean onChangeViewModelTitleText(MutableLiveData<String> ViewModelTitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x100, which the 0x6100 mask reads to refresh errorMessageTextView.
     */
    private boolean onChangeViewModelErrorMessage(MutableLiveData<String> ViewModelErrorMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x200, which drives the unlockButton enabled state, the unlockImage drawable and the
     * unlockLabel color.
     */
    private boolean onChangeViewModelUnlockEnabled(MutableLiveData<Boolean> ViewModelUnlockEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x400, which the 0x6400 mask reads to refresh noticeTextView.
     */
    private boolean onChangeViewModelNoticeText(MutableLiveData<String> ViewModelNoticeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x800, which the 0x6800 mask reads to refresh footerTextView.
     */
    private boolean onChangeViewModelFooterText(MutableLiveData<String> ViewModelFooterText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases. First, for each dirty field, it re-registers the observer on the
     * current model's LiveData and computes the value to show. Then it writes only the views whose
     * mask matches. Each mask pairs one field bit with 0x2000 and 0x4000, so a field is reloaded
     * when it changed, when the model was replaced, or on a full invalidate.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives while views are
        // being written therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        LostItemViewModel viewModel = mViewModel;
        // These defaults stand for sections that are skipped. Each value is written to a view only
        // under the same mask that computed it, so an untouched default never reaches a view.
        int checkEnabledVisibility = 0;
        String viewModelSubtitleTextGetValue = null;
        String viewModelMessageTextGetValue = null;
        boolean viewModelActuatorBoxVisibleGetValue = false;
        int actuatorTextColor = 0;
        Drawable actuatorDrawable = null;
        int lockEnabledVisibility = 0;
        int reservationEnabledVisibility = 0;
        String viewModelButtonTextGetValue = null;
        String viewModelTitleTextGetValue = null;
        String viewModelErrorMessageGetValue = null;
        boolean viewModelUnlockEnabledGetValue = false;
        Drawable unlockDrawable = null;
        int unlockTextColor = 0;
        String viewModelNoticeTextGetValue = null;
        String viewModelFooterTextGetValue = null;

        // 0x6fff covers bits 0 to 11, 13 and 14 but not the activity bit 0x1000. A pass triggered
        // only by setActivity therefore skips all value work.
        if ((dirtyFlags & 0x6fffL) != 0) {


            if ((dirtyFlags & 0x6001L) != 0) {
                // viewModel.checkEnabled
                LiveData<Boolean> viewModelCheckEnabled = null;
                // With no view model, the LiveData reference stays null and is passed on as null.
                if (viewModel != null) {
                    viewModelCheckEnabled = viewModel.checkEnabled;
                }
                // Slot 0 here must match case 0 in onFieldChange, which routes changes back to bit
                // 0x1.
                updateLiveDataRegistration(0, viewModelCheckEnabled);

                // safeUnbox turns a missing model, a missing LiveData or a null value into false.
                // For example, true gives VISIBLE for layoutTop, while false or null gives GONE.
                boolean checkEnabled = ViewDataBinding.safeUnbox(viewModelCheckEnabled != null ? viewModelCheckEnabled.getValue() : null);
                if((dirtyFlags & 0x6001L) != 0) {
                    if(checkEnabled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                checkEnabledVisibility = checkEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                // viewModel.subtitleText
                LiveData<String> viewModelSubtitleText = null;
                if (viewModel != null) {
                    viewModelSubtitleText = viewModel.subtitleText;
                }
                updateLiveDataRegistration(1, viewModelSubtitleText);

                // Without a LiveData the string stays null, and that null is what subtitleTextView
                // receives in the write phase.
                if (viewModelSubtitleText != null) {
                    viewModelSubtitleTextGetValue = viewModelSubtitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                // viewModel.messageText
                LiveData<String> viewModelMessageText = null;
                if (viewModel != null) {
                    viewModelMessageText = viewModel.messageText;
                }
                updateLiveDataRegistration(2, viewModelMessageText);

                if (viewModelMessageText != null) {
                    viewModelMessageTextGetValue = viewModelMessageText.getValue();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                // viewModel.actuatorBoxVisible
                LiveData<Boolean> viewModelActuatorBoxVisible = null;
                if (viewModel != null) {
                    viewModelActuatorBoxVisible = viewModel.actuatorBoxVisible;
                }
                updateLiveDataRegistration(3, viewModelActuatorBoxVisible);

                // Read once and reused for the button enabled state, the icon and the label color,
                // so all three agree.
                viewModelActuatorBoxVisibleGetValue = ViewDataBinding.safeUnbox(viewModelActuatorBoxVisible != null ? viewModelActuatorBoxVisible.getValue() : null);
                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelActuatorBoxVisibleGetValue) {
                            dirtyFlags |= 0x140000L;
                    }
                    else {
                            dirtyFlags |= 0xa0000L;
                    }
                }

                // The color is resolved through actuatorLabel, the view it is applied to. A true
                // value gives text_on; false or null gives text_off.
                actuatorTextColor = viewModelActuatorBoxVisibleGetValue ? getColorFromResource(actuatorLabel, R.color.text_on) : getColorFromResource(actuatorLabel, R.color.text_off);
                // The drawable is loaded with actuatorImage's context and chosen by the same
                // value: the actuator_on icon for true, the off icon otherwise.
                actuatorDrawable = AppCompatResources.getDrawable(actuatorImage.getContext(), viewModelActuatorBoxVisibleGetValue ? R.drawable.ic_lost_item_actuator_on : R.drawable.ic_lost_item_actuator_off);
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                // viewModel.lockEnabled
                LiveData<Boolean> viewModelLockEnabled = null;
                if (viewModel != null) {
                    viewModelLockEnabled = viewModel.lockEnabled;
                }
                updateLiveDataRegistration(4, viewModelLockEnabled);

                // lockCover is shown while lockEnabled is true and hidden with GONE for false or
                // null.
                boolean lockEnabled = ViewDataBinding.safeUnbox(viewModelLockEnabled != null ? viewModelLockEnabled.getValue() : null);
                if((dirtyFlags & 0x6010L) != 0) {
                    if(lockEnabled) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                lockEnabledVisibility = lockEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                // viewModel.reservationEnabled
                LiveData<Boolean> viewModelReservationEnabled = null;
                if (viewModel != null) {
                    viewModelReservationEnabled = viewModel.reservationEnabled;
                }
                updateLiveDataRegistration(5, viewModelReservationEnabled);

                // layoutBottom follows reservationEnabled, and null counts as false.
                boolean reservationEnabled = ViewDataBinding.safeUnbox(viewModelReservationEnabled != null ? viewModelReservationEnabled.getValue() : null);
                if((dirtyFlags & 0x6020L) != 0) {
                    if(reservationEnabled) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                reservationEnabledVisibility = reservationEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                // viewModel.buttonText
                LiveData<String> viewModelButtonText = null;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.buttonText;
                }
                updateLiveDataRegistration(6, viewModelButtonText);

                if (viewModelButtonText != null) {
                    viewModelButtonTextGetValue = viewModelButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                // viewModel.titleText
                LiveData<String> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.titleText;
                }
                updateLiveDataRegistration(7, viewModelTitleText);

                if (viewModelTitleText != null) {
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                // viewModel.errorMessage
                LiveData<String> viewModelErrorMessage = null;
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateLiveDataRegistration(8, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                // viewModel.unlockEnabled
                LiveData<Boolean> viewModelUnlockEnabled = null;
                if (viewModel != null) {
                    viewModelUnlockEnabled = viewModel.unlockEnabled;
                }
                updateLiveDataRegistration(9, viewModelUnlockEnabled);

                // Like the actuator group, a single read drives the unlock button, its icon and
                // its label color.
                viewModelUnlockEnabledGetValue = ViewDataBinding.safeUnbox(viewModelUnlockEnabled != null ? viewModelUnlockEnabled.getValue() : null);
                if((dirtyFlags & 0x6200L) != 0) {
                    if(viewModelUnlockEnabledGetValue) {
                            dirtyFlags |= 0x1400000L;
                    }
                    else {
                            dirtyFlags |= 0xa00000L;
                    }
                }

                if(viewModelUnlockEnabledGetValue) {
                        unlockDrawable = AppCompatResources.getDrawable(unlockImage.getContext(), R.drawable.ic_lost_item_unlock_on);
                }
                else {
                        unlockDrawable = AppCompatResources.getDrawable(unlockImage.getContext(), R.drawable.ic_lost_item_unlock_off);
                }
                // The color is resolved through unlockLabel, the view it is applied to: text_on
                // when true, text_off otherwise.
                unlockTextColor = getColorFromResource(unlockLabel, viewModelUnlockEnabledGetValue ? R.color.text_on : R.color.text_off);
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                // viewModel.noticeText
                LiveData<String> viewModelNoticeText = null;
                if (viewModel != null) {
                    viewModelNoticeText = viewModel.noticeText;
                }
                updateLiveDataRegistration(10, viewModelNoticeText);

                if (viewModelNoticeText != null) {
                    viewModelNoticeTextGetValue = viewModelNoticeText.getValue();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                // viewModel.footerText
                LiveData<String> viewModelFooterText = null;
                if (viewModel != null) {
                    viewModelFooterText = viewModel.footerText;
                }
                updateLiveDataRegistration(11, viewModelFooterText);

                if (viewModelFooterText != null) {
                    viewModelFooterTextGetValue = viewModelFooterText.getValue();
                }
            }
        }
        // Each write repeats the mask used to compute its value. A view changes only when its own
        // field, the model or the full-invalidate bit is dirty.
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.messageTextView, viewModelMessageTextGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.buttonTextView, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleTextView, viewModelSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.noticeTextView, viewModelNoticeTextGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.errorMessageTextView, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.footerTextView, viewModelFooterTextGetValue);
        }
        // The actuator group is written together from the single value read above.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.actuatorButton.setEnabled(viewModelActuatorBoxVisibleGetValue);
            ImageViewBindingAdapter.setImageDrawable(this.actuatorImage, actuatorDrawable);
            this.actuatorLabel.setTextColor(actuatorTextColor);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.unlockButton.setEnabled(viewModelUnlockEnabledGetValue);
            ImageViewBindingAdapter.setImageDrawable(this.unlockImage, unlockDrawable);
            this.unlockLabel.setTextColor(unlockTextColor);
        }
        // Only a full invalidate reaches this block. The nested comments are fixed strings and the
        // callback object never changes, so a new view model does not reapply them.
        if ((dirtyFlags & 0x4000L) != 0) {

            {
            this.mboundView19.setComment(getRoot().getResources().getString(R.string.lost_item_comment_1));
            }
            {
            this.mboundView20.setComment(getRoot().getResources().getString(R.string.lost_item_comment_2));
            }
            {
            this.mboundView21.setComment(getRoot().getResources().getString(R.string.lost_item_comment_3));
            }
            {
            this.mboundView22.setComment(getRoot().getResources().getString(R.string.lost_item_comment_4));
            }
            {
            // Attached here rather than in the constructor, so it takes effect on the first pass
            // after invalidateAll.
            this.actionLabel.setOnClickListener(mCallback29);
            }
        }
        // layoutTop follows checkEnabled through the visibility computed in the first phase.
        if ((dirtyFlags & 0x6001L) != 0) {
            this.layoutTop.setVisibility(checkEnabledVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.layoutBottom.setVisibility(reservationEnabledVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.lockCover.setVisibility(lockEnabledVisibility);
        }

        // Nested bindings run last, after their comments were set above in this same pass, so a
        // new comment shows without waiting for another pass.
        ViewDataBinding.executeBindingsOn(mboundView19);
        ViewDataBinding.executeBindingsOn(mboundView20);
        ViewDataBinding.executeBindingsOn(mboundView21);
        ViewDataBinding.executeBindingsOn(mboundView22);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkEnabled
        flag 1 (0x2L): viewModel.subtitleText
        flag 2 (0x4L): viewModel.messageText
        flag 3 (0x8L): viewModel.actuatorBoxVisible
        flag 4 (0x10L): viewModel.lockEnabled
        flag 5 (0x20L): viewModel.reservationEnabled
        flag 6 (0x40L): viewModel.buttonText
        flag 7 (0x80L): viewModel.titleText
        flag 8 (0x100L): viewModel.errorMessage
        flag 9 (0x200L): viewModel.unlockEnabled
        flag 10 (0x400L): viewModel.noticeText
        flag 11 (0x800L): viewModel.footerText
        flag 12 (0x1000L): activity
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flags 15-16: viewModel.checkEnabled branches
        flags 17-20: viewModel.actuatorBoxVisible branches
        flags 21-24: viewModel.unlockEnabled branches
        flags 25-26: viewModel.lockEnabled branches
        flags 27-28: viewModel.reservationEnabled branches
    flag mapping end*/
}
