/*
 * Binds a pre-confirmation message screen: title, message text, button label, an optional
 * agreement area with an included check box, and an optional link row. Setters and a LiveData
 * observer OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, updates only the views whose bits are set, and then runs the child check box binding.
 * Tapping the link reaches handleClick through urlKProxy, which opens the message's url in the
 * current activity.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageDto;

public final class PreConfirmMessageBinding extends PreConfirmMessageBindingBase implements ClickDispatcher.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);

    /**
     * Bits: 0x1 is the loading LiveData, 0x2 the message, 0x4 the activity, 0x8 the view model and
     * 0x10 a full rebind. Higher bits are set only on executeBindings' local copy. Every bit
     * starts set until the constructor's invalidateAll replaces the value with 0x10.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final CheckBoxBinding checkBoxBinding;

    // listeners
    @Nullable
    public final ClickDispatcher urlKProxy;

    static {
        // The agree layout in slot 5 hosts the included check_box layout, whose binding lands in
        // slot 7 and is read back in the constructor.
        INCLUDES.setIncludes(5, new String[]{"check_box"},
                new int[]{7}, new int[]{R.layout.check_box});
    }

    /**
     * Local field 0 is the loading LiveData registered in executeBindings; changes reported for
     * any other local field are ignored.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object,
                                          final int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the loading bit. Any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public PreConfirmMessageBinding(@NonNull final View rootView,
                                    @Nullable final DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, INCLUDES, null));
    }

    private PreConfirmMessageBinding(final View rootView, final DataBindingComponent bindingComponent,
                                     final Object[] mapBindings) {
        // Slot order for the base constructor: 6 is the button, 5 the agree layout, 2 the message,
        // 1 the title, 4 the url and 3 the url container; slot 0 is the root.
        super(bindingComponent, rootView, (Button) mapBindings[6], (ConstraintLayout) mapBindings[5],
                (TextView) mapBindings[2], (TextView) mapBindings[1], (TextView) mapBindings[4],
                (ConstraintLayout) mapBindings[3]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        checkBoxBinding = (CheckBoxBinding) mapBindings[7];
        setContainedBinding(this.checkBoxBinding);
        this.confirmButton.setTag(null);
        this.agreeLayout.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        this.urlView.setTag(null);
        this.urlContainer.setTag(null);
        setRootTag(rootView);
        // listeners
        urlKProxy = new ClickDispatcher(this, 1);
        // This runs last, after urlKProxy exists, because the first pass with bit 0x10 installs it
        // as the url click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flags are replaced with 0x10, not ORed. Bit 0x10 is in masks 18, 25 and 16, so the
        // next pass updates every view, and the child binding is invalidated too.
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        checkBoxBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so bits that another thread sets during
        // the pass stay in mDirtyFlags for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String messageConfirmMessageBtnName = null;
        java.lang.String messageConfirmMessageText = null;
        java.lang.String messageConfirmMessageTitle = null;
        java.lang.String messageConfirmMessageUrlTitle = null;
        boolean confirmMessageAgreeConfirmFlg = false;
        int agreeLayoutAgreeConfirmFlgViewVISIBLEAgreeLayoutAgreeConfirmFlgViewGONE = 0;
        boolean messageConfirmMessageUrlTitleNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingTrue = false;
        int messageConfirmMessageBtnNameViewEnabledColorConfirmButtonMessageConfirmMessageBtnNameViewEnabledFalseColorConfirmButton = 0;
        final PreConfirmMessageDto preConfirmMessage = mPreConfirmMessage;
        final PreConfirmViewModel viewModel = mViewModel;

        // Mask 18 covers a message change or a full rebind. With a null message every string stays
        // null and the flag stays false, so the texts are cleared and both the agree area and the
        // url row are hidden.
        if ((dirtyFlags & 18L) != 0) {
            if (preConfirmMessage != null) {
                messageConfirmMessageTitle = preConfirmMessage.getTitle();
                confirmMessageAgreeConfirmFlg = preConfirmMessage.isAgreeConfirmFlg();
                messageConfirmMessageBtnName = preConfirmMessage.getBtnName();
                messageConfirmMessageText = preConfirmMessage.getText();
                messageConfirmMessageUrlTitle = preConfirmMessage.getUrlTitle();
            }
            if ((dirtyFlags & 18L) != 0) {
                if(confirmMessageAgreeConfirmFlg) {
                        dirtyFlags |= 1024L;
                } else {
                        dirtyFlags |= 512L;
                }
            }
            // the agree area is shown only when agreement is required
            agreeLayoutAgreeConfirmFlgViewVISIBLEAgreeLayoutAgreeConfirmFlgViewGONE = confirmMessageAgreeConfirmFlg ? View.VISIBLE : View.GONE;
            messageConfirmMessageUrlTitleNull = messageConfirmMessageUrlTitle == null;
            // Bit 0x20 records that a url title exists, which lets the later block read the url
            // itself; 0x40 marks that no title exists.
            if ((dirtyFlags & 18L) != 0) {
                if (messageConfirmMessageUrlTitleNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Mask 25 covers loading, a view model change or a full rebind. The LiveData is registered
        // again as local field 0 on each pass, so a new view model moves the observer. A null
        // LiveData or a null value unboxes to false, which disables the button and uses the
        // text_off color.
        if ((dirtyFlags & 25L) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            }
            updateLiveDataRegistration(0, viewModelLoading);
            viewModelLoadingTrue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            if ((dirtyFlags & 25L) != 0) {
                if(viewModelLoadingTrue) {
                        dirtyFlags |= 256L;
                } else {
                        dirtyFlags |= 128L;
                }
            }
            messageConfirmMessageBtnNameViewEnabledColorConfirmButtonMessageConfirmMessageBtnNameViewEnabledFalseColorConfirmButton = viewModelLoadingTrue
                    ? ViewDataBinding.getColorFromResource(confirmButton, R.color.text_on)
                    : ViewDataBinding.getColorFromResource(confirmButton, R.color.text_off);
        }
        boolean messageConfirmMessageUrlEqualsNull = false;

        // The url is fetched only when bit 0x20 shows a url title. For example, a title "Terms"
        // with a null url sets 0x20, the lookup finds null and the row is hidden. With no title
        // the lookup is skipped and the next block forces the row hidden.
        if ((dirtyFlags & 32L) != 0) {
            java.lang.String messageConfirmMessageUrl = null;
            if (preConfirmMessage != null) {
                messageConfirmMessageUrl = preConfirmMessage.getUrl();
            }
            messageConfirmMessageUrlEqualsNull = messageConfirmMessageUrl == null;
        }
        int urlVisibilityConfirmMessageUrlNullUrlView8View0 = 0;

        if ((dirtyFlags & 18L) != 0) {
            // the url area is hidden when either the url title or the url is missing
            if (messageConfirmMessageUrlTitleNull) {
                messageConfirmMessageUrlEqualsNull = true;
            }
            if ((dirtyFlags & 18L) != 0) {
                if(messageConfirmMessageUrlEqualsNull) {
                        dirtyFlags |= 4096L;
                } else {
                        dirtyFlags |= 2048L;
                }
            }
            urlVisibilityConfirmMessageUrlNullUrlView8View0 = messageConfirmMessageUrlEqualsNull ? View.GONE : View.VISIBLE;
        }
        // The check box's checked state is bound to the same loading LiveData that enables the
        // confirm button.
        if ((dirtyFlags & 25L) != 0) {
            this.checkBoxBinding.setChecked(viewModelLoading);
            this.confirmButton.setEnabled(viewModelLoadingTrue);
            this.confirmButton.setTextColor(messageConfirmMessageBtnNameViewEnabledColorConfirmButtonMessageConfirmMessageBtnNameViewEnabledFalseColorConfirmButton);
        }
        // The label, the not-required state, the url click listener and the underline are applied
        // only on a full rebind.
        if ((dirtyFlags & 16L) != 0) {
            this.checkBoxBinding.setRequired(Boolean.FALSE);
            this.checkBoxBinding.setLabel(getRoot().getResources().getString(R.string.pre_message_agree_label));
            this.urlView.setOnClickListener(this.urlKProxy);
            CommonBindingUtils.setUnderLine(this.urlView, true);
        }
        if ((dirtyFlags & 18L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, messageConfirmMessageBtnName);
            this.agreeLayout.setVisibility(agreeLayoutAgreeConfirmFlgViewVISIBLEAgreeLayoutAgreeConfirmFlgViewGONE);
            TextViewBindingAdapter.setText(this.messageView, messageConfirmMessageText);
            TextViewBindingAdapter.setText(this.titleView, messageConfirmMessageTitle);
            TextViewBindingAdapter.setText(this.urlView, messageConfirmMessageUrlTitle);
            this.urlContainer.setVisibility(urlVisibilityConfirmMessageUrlNullUrlView8View0);
        }
        // The child binding runs last, after its variables above are set, so it renders them in
        // this same pass.
        ViewDataBinding.executeBindingsOn(checkBoxBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (checkBoxBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        checkBoxBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Ids 28, 9 and 37 are the ids that the matching setters also pass to
        // notifyPropertyChanged; any other id returns false.
        if (28 == variableId) {
            setPreConfirmMessage((PreConfirmMessageDto) variable);
        } else if (9 == variableId) {
            setActivity((CommonBaseActivity) variable);
        } else if (37 == variableId) {
            setViewModel((PreConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPreConfirmMessage(@Nullable final PreConfirmMessageDto PreConfirmMessage) {
        this.mPreConfirmMessage = PreConfirmMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Activity bit 0x4 is in no mask that executeBindings tests, so setting it changes no view;
     * handleClick reads mActivity when the link is tapped.
     */
    @Override
    public final void setActivity(@Nullable final CommonBaseActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
                mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final PreConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int i) {
        // The click id is ignored. Both values are read at tap time, and nothing happens unless
        // the activity and the message are both set.
        PreConfirmMessageDto preConfirmMessage = mPreConfirmMessage;
        CommonBaseActivity activity = mActivity;
        if(activity != null && preConfirmMessage != null) {
            activity.openUrl(preConfirmMessage.getUrl());
        }
    }
}
