/*
 * Drives the reserve-complete screen from ReserveCompleteViewModel. The title text, the message
 * text and the complete button's visibility follow three LiveData observed in local fields 0 to 2.
 * setViewModel sets bit 8 and requests a rebind, and bind() refreshes each view whose own bit, the
 * view model bit or the full-rebind bit 16 is set. The activity and fragment variables only store
 * a value and notify their property ids; they mark nothing dirty and bind() never reads them.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.reserve.complete.ReserveCompleteFragment;

/**
 * Binding of layout fragment_reserve_complete: title and message of the completed reservation,
 * the using-car button (shown when the new booking is the nearest one), the reservation list
 * button and the close button.
 */
public final class FragmentReserveCompleteBinding extends DirtyFlagsBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button completeButton;
    /**
     * cancelButton and actionButton get no bindings here; only their references are kept.
     */
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button actionButton;

    @Bindable
    protected CommonBaseActivity mActivity;
    @Bindable
    protected ReserveCompleteFragment mFragment;
    @Bindable
    protected ReserveCompleteViewModel mViewModel;

    // Dirty-flag bits: 1 title, 2 message, 4 nearest flag (the LiveData), 8 view model, 16 everything.
    public FragmentReserveCompleteBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Six slots: 0 the root, 1 title, 2 message, 3 complete button, 4 cancel button, 5 action
        // button.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null));
    }

    private FragmentReserveCompleteBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 3, 16L);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.completeButton = (Button) bindings[3];
        this.completeButton.setTag(null);
        this.cancelButton = (Button) bindings[4];
        this.cancelButton.setTag(null);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public CommonBaseActivity getActivity() {
        return mActivity;
    }

    /**
     * Stores the activity and notifies property 9 but sets no dirty bit, so nothing is rebound.
     */
    public void setActivity(@Nullable CommonBaseActivity activity) {
        this.mActivity = activity;
        notifyPropertyChanged(9);
    }

    @Nullable
    public ReserveCompleteFragment getFragment() {
        return mFragment;
    }

    /**
     * Like setActivity: notifies property 11 only, with no rebind.
     */
    public void setFragment(@Nullable ReserveCompleteFragment fragment) {
        this.mFragment = fragment;
        notifyPropertyChanged(11);
    }

    @Nullable
    public ReserveCompleteViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Bit 8 is in every mask of bind(), so a new view model refreshes all three views and moves
     * the LiveData observers to it.
     */
    public void setViewModel(@Nullable ReserveCompleteViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 9, 11 and 37 match the property ids the setters notify; any other id returns false.
        if (9 == variableId) {
            setActivity((CommonBaseActivity) variable);
        } else if (11 == variableId) {
            setFragment((ReserveCompleteFragment) variable);
        } else if (37 == variableId) {
            setViewModel((ReserveCompleteViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void bind(long dirtyFlags) {
        ReserveCompleteViewModel viewModel = mViewModel;
        // 25 = 1|8|16: the title LiveData changed, a new view model, or a full rebind. Masks 26
        // and 28 do the same for the message (2) and the nearest flag (4).
        if ((dirtyFlags & 25L) != 0L) {
            MutableLiveData<String> title = viewModel != null ? viewModel.titleLiveData : null;
            updateLiveDataRegistration(0, title);
            // A missing view model or an unset value clears the text.
            TextViewBindingAdapter.setText(titleText, title != null ? title.getValue() : null);
        }
        if ((dirtyFlags & 26L) != 0L) {
            MutableLiveData<String> message = viewModel != null ? viewModel.messageLiveData : null;
            updateLiveDataRegistration(1, message);
            TextViewBindingAdapter.setText(messageText, message != null ? message.getValue() : null);
        }
        if ((dirtyFlags & 28L) != 0L) {
            MutableLiveData<Boolean> nearest = viewModel != null ? viewModel.nearestReserveLiveData : null;
            updateLiveDataRegistration(2, nearest);
            // A null nearest value unboxes to false, hiding the complete button with GONE so it
            // takes no space.
            boolean visible = ViewDataBinding.safeUnbox(nearest != null ? nearest.getValue() : null);
            completeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
