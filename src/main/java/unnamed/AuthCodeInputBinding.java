/*
 * Data binding for an auth-code screen that copies three LiveData values of an AuthCodeViewModel
 * onto views: a Boolean sets the root layout's visibility, and two Strings become button texts.
 * setViewModel, onFieldChange and invalidateAll only OR bits into dirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and updates just the views whose bits are
 * set. Bits 1, 2 and 4 follow loaded, carClassText and rangeInformationText (observer slots 0 to
 * 2), bit 8 marks a new view model and bit 16 a full refresh.
 */
package unnamed;

import jp.co.velsalio.tcarapps.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

public final class AuthCodeInputBinding extends BaseAuthCodeBinding {

    /**
     * Maps five view ids to binding slots 3 to 7; the static block fills it before any constructor
     * passes it to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public AuthCodeInputBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    private AuthCodeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button)bindings[2], (Button)bindings[1], (Button)bindings[7]);
        this.dirtyFlags = -1L;
        this.warningButton.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.messageButton.setTag((Object)null);
        this.setRootTag(root);
        // Overwrites the -1 set above with bit 16 alone, which masks 25, 26 and 28 all include, so
        // the first pass sets every bound view.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int visibilityJava = 0;
        String errMsgJava = null;
        String reentryWarnJava = null;
        AuthCodeViewModel viewModel = this.viewModel;
        // Masks 25, 26 and 28 each join one LiveData bit with bits 8 and 16; 31 is their union, so
        // nothing here runs when no bit is set.
        if ((dirtyFlagsLocal & 31L) != 0L) {
            if ((dirtyFlagsLocal & 25L) != 0L) {
                LiveData showVisibleTemp = viewModel != null ? viewModel.loaded : null;
                // Re-points observer slot 0 at the current LiveData, or at nothing for a null view
                // model, so later changes reach onFieldChange case 0.
                this.updateLiveDataRegistration(0, showVisibleTemp);
                // A null view model, LiveData or value unboxes to false. True leaves visibility at
                // 0 and shows the layout; anything else gives 8 (View.GONE).
                boolean isVisible = ViewDataBinding.safeUnbox(showVisibleTemp != null ? (Boolean)showVisibleTemp.getValue() : null);
                if ((dirtyFlagsLocal & 25L) != 0L) {
                    if (isVisible) {
                        dirtyFlagsLocal |= 64L;
                    } else {
                        dirtyFlagsLocal |= 32L;
                    }
                }

                if (!isVisible) {
                    visibilityJava = 8;
                }
            }

            if ((dirtyFlagsLocal & 26L) != 0L) {
                LiveData errMessageTemp = viewModel != null ? viewModel.carClassText : null;
                this.updateLiveDataRegistration(1, errMessageTemp);
                if (errMessageTemp != null) {
                    errMsgJava = (String)errMessageTemp.getValue();
                }
            }

            if ((dirtyFlagsLocal & 28L) != 0L) {
                LiveData warnTemp = viewModel != null ? viewModel.rangeInformationText : null;
                this.updateLiveDataRegistration(2, warnTemp);
                if (warnTemp != null) {
                    reentryWarnJava = (String)warnTemp.getValue();
                }
            }
        }

        if ((dirtyFlagsLocal & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.warningButton, reentryWarnJava);
        }

        if ((dirtyFlagsLocal & 25L) != 0L) {
            this.rootLayout.setVisibility(visibilityJava);
        }

        if ((dirtyFlagsLocal & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.messageButton, errMsgJava);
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
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    /**
     * Slots 0, 1 and 2 map to bits 1, 2 and 4. Only fieldId 0 marks a bit and returns true so a
     * rebind follows; every other input returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean validFlag = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }

                    validFlag = true;
                }

                return validFlag;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }

                    validFlag = true;
                }

                return validFlag;
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }

                    validFlag = true;
                }

                return validFlag;
            default:
                return false;
        }
    }

    /**
     * Only id 37 is accepted and routed to setViewModel, whose cast throws ClassCastException for
     * an object that is not an AuthCodeViewModel; other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            this.setViewModel((AuthCodeViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 8 is in all three masks, so a new view model makes the next pass re-read and re-observe
     * all three LiveData; id 37 is announced before the rebind is requested.
     */
    @Override
    public final void setViewModel(@Nullable AuthCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.reentry_warn, 3);
        sparseIntArray.put(R.id.er_msg, 4);
        sparseIntArray.put(R.id.auth_code_confirm, 5);
        sparseIntArray.put(R.id.auth_code_resend, 6);
        sparseIntArray.put(R.id.auth_code_cancel, 7);
        sViewsWithIds = sparseIntArray;
    }
}
