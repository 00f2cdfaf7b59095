/*
 * Data binding for a cardless-use settings screen. Seven Boolean or String LiveData on a
 * CardlessUseSettingViewModel decide which layouts are shown, whether the two buttons are enabled,
 * and what text the auth-code field holds. Three click listeners open URLs through the fragment or
 * the activity. Setters and onFieldChange only OR bits into dirtyFlags and request a rebind;
 * executeBindings snapshots and clears them, recomputes just the groups whose bits are set, then
 * writes to the views. Bits 1 to 64 follow the seven LiveData in observer slots 0 to 6, 128 the
 * fragment, 256 the activity, 512 the view model and 1024 a full refresh.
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
import androidx.lifecycle.LiveData;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;

public final class CardlessUseSettingBinding extends BaseFragmentBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView titleText;

    /**
     * Source id 3; attached to sendText and routed to handleClick case 3, which goes through the
     * activity.
     */
    @Nullable
    public final ClickDispatcher sendListener;

    @NonNull
    public final TextView termsText;

    /**
     * Source id 2, attached to titleText rather than resendText; handleClick case 2 opens the help
     * URL.
     */
    @Nullable
    public final ClickDispatcher resendListener;

    @NonNull
    public final TextView resendText;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView noticeText;

    /**
     * Source id 1, attached to resendText; handleClick case 1 also opens the help URL.
     */
    @Nullable
    public final ClickDispatcher cancelListener;

    @NonNull
    public final TextView sendText;
    /**
     * Read and cleared only while holding the lock on this binding.
     */
    public long dirtyFlags;

    public CardlessUseSettingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seventeen slots: 0 to 14 are views found by their binding tags, and 15 and 16 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private CardlessUseSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout)bindings[5], (LinearLayout)bindings[8], (LinearLayout)bindings[13], (ConstraintLayout)bindings[0], (Button)bindings[16], (Button)bindings[6], (Button)bindings[10], (TextView)bindings[1], (LinearLayout)bindings[2]);
        this.dirtyFlags = -1L;
        this.readLayout.setTag((Object)null);
        this.registeringLayout.setTag((Object)null);
        this.errorLayout.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        this.primaryButton.setTag((Object)null);
        this.secondaryButton.setTag((Object)null);
        this.authCodeText.setTag((Object)null);
        this.authCodeLayout.setTag((Object)null);
        this.cancelText = (TextView)bindings[11];
        this.cancelText.setTag((Object)null);
        this.titleText = (TextView)bindings[12];
        this.titleText.setTag((Object)null);
        this.sendText = (TextView)bindings[14];
        this.sendText.setTag((Object)null);
        this.termsText = (TextView)bindings[3];
        this.termsText.setTag((Object)null);
        this.resendText = (TextView)bindings[4];
        this.resendText.setTag((Object)null);
        this.helpText = (TextView)bindings[7];
        this.helpText.setTag((Object)null);
        this.noticeText = (TextView)bindings[9];
        this.noticeText.setTag((Object)null);
        this.setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings
        // attaches them under bit 1024.
        this.resendListener = new ClickDispatcher(this, 2);
        this.sendListener = new ClickDispatcher(this, 3);
        this.cancelListener = new ClickDispatcher(this, 1);
        // Replaces the -1 above with bit 1024 alone. Every mask in executeBindings includes it, so
        // the first pass sets all views, texts and listeners.
        this.invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                CommonBaseFragment fragment = this.fragment;
                if (fragment != null) {
                    String title = this.resendText.getResources().getString(R.string.cardless_help_url);
                    fragment.openUrl(title);
                }
                return;
            }
            case 2: {
                CommonBaseFragment fragment = this.fragment;
                if (fragment != null) {
                    String title = this.titleText.getResources().getString(R.string.cardless_help_url);
                    fragment.openUrl(title);
                }
                return;
            }
            case 3: {
                CommonBaseActivity activity = this.activity;
                if (activity != null) {
                    String title = this.sendText.getResources().getString(R.string.cardless_setting_send_url);
                    activity.openUrl(title);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void setActivity(@Nullable CommonBaseActivity activity) {
        this.activity = activity;
        synchronized(this) {
            this.dirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setFragment(@Nullable CardlessUseSettingFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            this.dirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the next
        // pass.
        synchronized(this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int isRegisteringShowJava = 0;
        String authCodeJava = null;
        int isLoadingShowJava = 0;
        int isSuccessVisibleJava = 0;
        int secondaryButtonTextColor = 0;
        int primaryButtonTextColor = 0;
        boolean buttonsEnabled = false;
        int authCodeShowJava = 0;
        int isReadShowJava = 0;
        int isErrorJava = 0;
        CardlessUseSettingViewModel viewModel = this.viewModel;
        // 1663 is 1024 + 512 + 127: a full refresh, a new view model or any LiveData bit. Each
        // inner mask is 1536 plus one LiveData bit, for example 1537 for isRegistering and 1600
        // for isError.
        if ((dirtyFlagsLocal & 1663L) != 0L) {
            if ((dirtyFlagsLocal & 1537L) != 0L) {
                LiveData isRegisteringTemp = viewModel != null ? viewModel.isRegistering : null;
                // Each registration slot matches an onFieldChange case, so a change seen on slot 0
                // sets bit 1 and re-runs this block.
                this.updateLiveDataRegistration(0, isRegisteringTemp);
                // A null view model, LiveData or value unboxes to false, which hides the layout.
                // True gives visibility 0; anything else gives 8 (View.GONE).
                boolean isRegistering = ViewDataBinding.safeUnbox(isRegisteringTemp != null ? (Boolean)isRegisteringTemp.getValue() : null);
                if ((dirtyFlagsLocal & 1537L) != 0L) {
                    if (isRegistering) {
                        dirtyFlagsLocal |= 65536L;
                    } else {
                        dirtyFlagsLocal |= 32768L;
                    }
                }

                if (isRegistering) {
                    isRegisteringShowJava = 0;
                } else {
                    isRegisteringShowJava = 8;
                }
            }

            if ((dirtyFlagsLocal & 1538L) != 0L) {
                // passText is copied unchanged into authCodeText; a missing view model or LiveData
                // leaves the value null.
                LiveData authCodeTemp = viewModel != null ? viewModel.passText : null;
                this.updateLiveDataRegistration(1, authCodeTemp);
                if (authCodeTemp != null) {
                    authCodeJava = (String)authCodeTemp.getValue();
                }
            }

            if ((dirtyFlagsLocal & 1540L) != 0L) {
                LiveData isLoadingTemp = viewModel != null ? viewModel.isLoading : null;
                this.updateLiveDataRegistration(2, isLoadingTemp);
                boolean isLoading = ViewDataBinding.safeUnbox(isLoadingTemp != null ? (Boolean)isLoadingTemp.getValue() : null);
                if ((dirtyFlagsLocal & 1540L) != 0L) {
                    if (isLoading) {
                        dirtyFlagsLocal |= 262144L;
                    } else {
                        dirtyFlagsLocal |= 131072L;
                    }
                }

                // contentLayout is shown only while isLoading holds true and is gone otherwise,
                // including before any value arrives.
                if (isLoading) {
                    isLoadingShowJava = 0;
                } else {
                    isLoadingShowJava = 8;
                }
            }

            if ((dirtyFlagsLocal & 1544L) != 0L) {
                LiveData isSuccessTemp = viewModel != null ? viewModel.isDone : null;
                this.updateLiveDataRegistration(3, isSuccessTemp);
                // isDone drives five views at once. If isDone is true, isSuccessShow is false:
                // both buttons are disabled with the text_off colour, and cancelText and helpText
                // become visible. If it is false or null, the buttons are enabled with text_on and
                // those two texts are gone.
                boolean isSuccess = ViewDataBinding.safeUnbox(isSuccessTemp != null ? (Boolean)isSuccessTemp.getValue() : null);
                boolean isSuccessShow = !isSuccess;
                if ((dirtyFlagsLocal & 1544L) != 0L) {
                    if (isSuccess) {
                        dirtyFlagsLocal |= 1048576L;
                    } else {
                        dirtyFlagsLocal |= 524288L;
                    }
                }

                if (isSuccess) {
                    isSuccessVisibleJava = 0;
                } else {
                    isSuccessVisibleJava = 8;
                }

                if ((dirtyFlagsLocal & 1544L) != 0L) {
                    if (isSuccessShow) {
                        dirtyFlagsLocal |= 0x4400000L;
                    } else {
                        dirtyFlagsLocal |= 0x2200000L;
                    }
                }

                if (isSuccessShow) {
                    // Colours are resolved through each button's own context, so both buttons
                    // always get the same colour resource for a given isDone value.
                    secondaryButtonTextColor = ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.text_on);
                } else {
                    secondaryButtonTextColor = ViewDataBinding.getColorFromResource(this.secondaryButton, R.color.text_off);
                }

                if (isSuccessShow) {
                    primaryButtonTextColor = ViewDataBinding.getColorFromResource(this.primaryButton, R.color.text_on);
                } else {
                    primaryButtonTextColor = ViewDataBinding.getColorFromResource(this.primaryButton, R.color.text_off);
                }

                buttonsEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(isSuccessShow));
            }

            if ((dirtyFlagsLocal & 1552L) != 0L) {
                LiveData authCodeShowTemp = viewModel != null ? viewModel.isAuthCodeIssued : null;
                this.updateLiveDataRegistration(4, authCodeShowTemp);
                boolean authCodeShow = ViewDataBinding.safeUnbox(authCodeShowTemp != null ? (Boolean)authCodeShowTemp.getValue() : null);
                if ((dirtyFlagsLocal & 1552L) != 0L) {
                    if (authCodeShow) {
                        dirtyFlagsLocal |= 4096L;
                    } else {
                        dirtyFlagsLocal |= 2048L;
                    }
                }

                if (authCodeShow) {
                    authCodeShowJava = 0;
                } else {
                    authCodeShowJava = 8;
                }
            }

            if ((dirtyFlagsLocal & 1568L) != 0L) {
                // isBiometricEnabled, observed in slot 5, decides readLayout's visibility only.
                LiveData isReadTemp = viewModel != null ? viewModel.isBiometricEnabled : null;
                this.updateLiveDataRegistration(5, isReadTemp);
                boolean isRead = ViewDataBinding.safeUnbox(isReadTemp != null ? (Boolean)isReadTemp.getValue() : null);
                if ((dirtyFlagsLocal & 1568L) != 0L) {
                    if (isRead) {
                        dirtyFlagsLocal |= 16777216L;
                    } else {
                        dirtyFlagsLocal |= 8388608L;
                    }
                }

                if (isRead) {
                    isReadShowJava = 0;
                } else {
                    isReadShowJava = 8;
                }
            }

            if ((dirtyFlagsLocal & 1600L) != 0L) {
                // isError, observed in slot 6, decides errorLayout's visibility only.
                LiveData isErrorTemp = viewModel != null ? viewModel.isError : null;
                this.updateLiveDataRegistration(6, isErrorTemp);
                boolean isError = ViewDataBinding.safeUnbox(isErrorTemp != null ? (Boolean)isErrorTemp.getValue() : null);
                if ((dirtyFlagsLocal & 1600L) != 0L) {
                    if (isError) {
                        dirtyFlagsLocal |= 16384L;
                    } else {
                        dirtyFlagsLocal |= 8192L;
                    }
                }

                if (isError) {
                    isErrorJava = 0;
                } else {
                    isErrorJava = 8;
                }
            }
        }

        // View writes happen outside the lock and only for groups whose bits were in the snapshot;
        // views in other groups keep their last state.
        if ((dirtyFlagsLocal & 1568L) != 0L) {
            this.readLayout.setVisibility(isReadShowJava);
        }

        if ((dirtyFlagsLocal & 1537L) != 0L) {
            this.registeringLayout.setVisibility(isRegisteringShowJava);
        }

        if ((dirtyFlagsLocal & 1600L) != 0L) {
            this.errorLayout.setVisibility(isErrorJava);
        }

        if ((dirtyFlagsLocal & 1540L) != 0L) {
            this.contentLayout.setVisibility(isLoadingShowJava);
        }

        // Enabled state, text colours and the two texts' visibility all come from the isDone block
        // and are written together under mask 1544.
        if ((dirtyFlagsLocal & 1544L) != 0L) {
            this.primaryButton.setEnabled(buttonsEnabled);
            this.primaryButton.setTextColor(primaryButtonTextColor);
            this.secondaryButton.setEnabled(buttonsEnabled);
            this.secondaryButton.setTextColor(secondaryButtonTextColor);
            this.cancelText.setVisibility(isSuccessVisibleJava);
            this.helpText.setVisibility(isSuccessVisibleJava);
        }

        if ((dirtyFlagsLocal & 1538L) != 0L) {
            TextViewBindingAdapter.setText(this.authCodeText, authCodeJava);
        }

        if ((dirtyFlagsLocal & 1552L) != 0L) {
            this.authCodeLayout.setVisibility(authCodeShowJava);
        }

        // Bit 1024 is set only by invalidateAll, so listeners and the joined terms and notice
        // texts are applied on a full refresh, not on data changes. The notice text ends with the
        // second terms string.
        if ((dirtyFlagsLocal & 1024L) != 0L) {
            this.titleText.setOnClickListener(this.resendListener);
            this.sendText.setOnClickListener(this.sendListener);
            TextViewBindingAdapter.setText(this.termsText, this.termsText.getResources().getString(R.string.cardless_setting_terms_1) + this.termsText.getResources().getString(R.string.cardless_setting_terms_2));
            this.resendText.setOnClickListener(this.cancelListener);
            TextViewBindingAdapter.setText(this.noticeText, this.noticeText.getResources().getString(R.string.cardless_setting_notice_1) + this.noticeText.getResources().getString(R.string.cardless_setting_notice_2) + this.noticeText.getResources().getString(R.string.cardless_setting_terms_2));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }

                    return true;
                } else {
                    return false;
                }
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }

                    return true;
                } else {
                    return false;
                }
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }

                    return true;
                } else {
                    return false;
                }
            case 3:
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 8L;
                    }

                    return true;
                } else {
                    return false;
                }
            case 4:
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 16L;
                    }

                    return true;
                } else {
                    return false;
                }
            case 5:
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 32L;
                    }

                    return true;
                } else {
                    return false;
                }
            case 6:
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 64L;
                    }

                    return true;
                } else {
                    return false;
                }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            this.setFragment((CardlessUseSettingFragment)variable);
        } else if (9 == variableId) {
            this.setActivity((CommonBaseActivity)variable);
        } else {
            if (37 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setViewModel((CardlessUseSettingViewModel)variable);
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CardlessUseSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.button_panel, 15);
        sparseIntArray.put(R.id.auto_auth_read_switch, 16);
        sViewsWithIds = sparseIntArray;
    }
}
