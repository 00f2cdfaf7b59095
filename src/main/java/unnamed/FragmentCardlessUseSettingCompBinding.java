/*
 * Binds the completion message to the view model's searchText LiveData. setViewModel marks bit 2
 * and requests a rebind. bind() runs its one branch when any of bits 1, 2 or 4 is set (mask 7) and
 * re-registers searchText in local field 0, so later value changes can also reach the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import jp.co.velsalio.tcarapps.R;

/**
 * Binding of the cardless registration completion (fragment_cardless_use_setting_comp): the
 * message shows the view model's searchText; the button is reached by id.
 * DataBinderMapperImpl maps the views and builds it.
 */
public final class FragmentCardlessUseSettingCompBinding extends DirtyFlagsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the action button is reached by id, at array slot 3.
        sViewsWithIds.put(R.id.actionButton, 3);
    }

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    /**
     * Read by bind() on each pass. When a new model is set, bind() re-registers slot 0, which
     * drops the observer on the old model's LiveData.
     */
    @Bindable
    public StateViewModel mViewModel;

    public FragmentCardlessUseSettingCompBinding(DataBindingComponent component, View root, Button actionButton,
                                                 TextView titleText, TextView messageText) {
        super(component, root, 1, 4L);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * Bit 2 marks the model itself; property id 37 is the same id setVariable accepts, so
     * listeners on the binding hear of the change.
     */
    public void setViewModel(@Nullable StateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void bind(long dirtyFlags) {
        StateViewModel viewModel = mViewModel;
        String message = null;
        if ((dirtyFlags & 7L) != 0) {
            MutableLiveData<String> searchText = viewModel != null ? viewModel.searchText : null;
            // Registering even a null LiveData removes the observer from a previous model, so an
            // old model cannot dirty this binding.
            updateLiveDataRegistration(0, searchText);
            if (searchText != null) {
                // A LiveData with no value yet leaves message null, which clears the text.
                message = searchText.getValue();
            }
            // Only the message is bound; titleText and the action button keep what the layout
            // gives them.
            TextViewBindingAdapter.setText(messageText, message);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 37 is the view model variable; any other id is refused with false.
        if (variableId == 37) {
            setViewModel((StateViewModel) variable);
            return true;
        }
        return false;
    }
}
