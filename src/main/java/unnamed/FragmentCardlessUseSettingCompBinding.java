package unnamed;

import android.util.SparseIntArray;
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

import jp.co.velsalio.tcarapps.R;

/**
 * Binding of the cardless registration completion (fragment_cardless_use_setting_comp): the
 * message shows the view model's searchText; the button is reached by id.
 * DataBinderMapperImpl maps the views and builds it.
 */
public final class FragmentCardlessUseSettingCompBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.actionButton, 3);
    }

    /** Bit 1: searchText changed, bit 2: view model set, bit 4: full rebind. */
    public long mDirtyFlags = -1L;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @Bindable
    public StateViewModel mViewModel;

    public FragmentCardlessUseSettingCompBinding(DataBindingComponent component, View root, Button actionButton,
                                                 TextView titleText, TextView messageText) {
        super(component, root, 1);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public void setViewModel(@Nullable StateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StateViewModel viewModel = mViewModel;
        String message = null;
        if ((dirtyFlags & 7L) != 0) {
            MutableLiveData<String> searchText = viewModel != null ? viewModel.searchText : null;
            updateLiveDataRegistration(0, searchText);
            if (searchText != null) {
                message = searchText.getValue();
            }
            TextViewBindingAdapter.setText(messageText, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 37) {
            setViewModel((StateViewModel) variable);
            return true;
        }
        return false;
    }
}
