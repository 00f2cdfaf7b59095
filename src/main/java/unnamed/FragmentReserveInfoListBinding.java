/*
 * Drives the reservation list screen from ReserveInfoListViewModel's six LiveData, observed in
 * local fields 0 to 5. setViewModel sets bit 64 and requests a rebind. On a new model or a full
 * rebind (mask 192) bind() re-registers all six. Each view group is redrawn when one of its source
 * bits or 192 is set. The activity variable only stores a value and notifies property 6.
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
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.reserve.list.ReserveLinearLayout;
import jp.co.velsalio.tcarapps.reserve.list.VacantLinearLayout;

/**
 * Binding of layout fragment_reserve_info_list: the reservations and the vacancy waits of the
 * member, each list with its "none" text, and the button to the using-car screen (shown when a
 * booking is in use).
 */
public final class FragmentReserveInfoListBinding extends DirtyFlagsBinding {
    @NonNull
    public final ReserveLinearLayout reserveList;
    @NonNull
    public final TextView reserveEmptyText;
    @NonNull
    public final VacantLinearLayout vacantList;
    @NonNull
    public final TextView vacantEmptyText;
    @NonNull
    public final Button actionButton;

    @Bindable
    protected CommonBaseActivity mCommonActivity;
    @Bindable
    protected ReserveInfoListViewModel mViewModel;

    // Dirty-flag bits 0-5: the view model's isLoading, cancelEnabled, deleteEnabled, selectEnabled,
    // reserveItems and vacantItems; 64 the view model; 128 everything.
    public FragmentReserveInfoListBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Six slots: 0 the root, then the reserve list, its empty text, the wait list, its empty
        // text and the action button.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null));
    }

    private FragmentReserveInfoListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 6, 128L);
        ((View) bindings[0]).setTag(null);
        this.reserveList = (ReserveLinearLayout) bindings[1];
        this.reserveList.setTag(null);
        this.reserveEmptyText = (TextView) bindings[2];
        this.reserveEmptyText.setTag(null);
        this.vacantList = (VacantLinearLayout) bindings[3];
        this.vacantList.setTag(null);
        this.vacantEmptyText = (TextView) bindings[4];
        this.vacantEmptyText.setTag(null);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public CommonBaseActivity getCommonActivity() {
        return mCommonActivity;
    }

    /**
     * Stores the activity and notifies property 6 only; it sets no dirty bit and bind() never
     * reads it.
     */
    public void setCommonActivity(@Nullable CommonBaseActivity commonActivity) {
        this.mCommonActivity = commonActivity;
        notifyPropertyChanged(6);
    }

    @Nullable
    public ReserveInfoListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Bit 64 is in every mask of bind(), so a new model re-registers all six LiveData and redraws
     * every view.
     */
    public void setViewModel(@Nullable ReserveInfoListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 == variableId) {
            setCommonActivity((CommonBaseActivity) variable);
        } else if (37 == variableId) {
            setViewModel((ReserveInfoListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void bind(long dirtyFlags) {
        ReserveInfoListViewModel viewModel = mViewModel;
        // The getters run on every pass, even when the registrations below are skipped, so each
        // value is read from the current model.
        MutableLiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading() : null;
        MutableLiveData<Boolean> cancelEnabled = viewModel != null ? viewModel.getCancelEnabled() : null;
        MutableLiveData<Boolean> deleteEnabled = viewModel != null ? viewModel.getDeleteEnabled() : null;
        MutableLiveData<Boolean> selectEnabled = viewModel != null ? viewModel.getSelectEnabled() : null;
        MutableLiveData<List<ReserveItem>> reserveItems = viewModel != null ? viewModel.getReserveItems() : null;
        MutableLiveData<List<VacantItem>> vacantItems = viewModel != null ? viewModel.getVacantItems() : null;
        // Registration happens only for a new model or a full rebind; between those the observers
        // already registered stay in place.
        if ((dirtyFlags & 192L) != 0L) {
            updateLiveDataRegistration(0, isLoading);
            updateLiveDataRegistration(1, cancelEnabled);
            updateLiveDataRegistration(2, deleteEnabled);
            updateLiveDataRegistration(3, selectEnabled);
            updateLiveDataRegistration(4, reserveItems);
            updateLiveDataRegistration(5, vacantItems);
        }
        // Unset or null values count as false.
        boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
        boolean hasReserves = ViewDataBinding.safeUnbox(deleteEnabled != null ? deleteEnabled.getValue() : null);
        boolean hasWaits = ViewDataBinding.safeUnbox(selectEnabled != null ? selectEnabled.getValue() : null);
        // 197 = 128|64|4|1: the reserve list follows deleteEnabled, and its empty text also
        // follows isLoading. E.g. loading true and deleteEnabled false hide both the list and the
        // empty text; once loading turns false the empty text shows.
        if ((dirtyFlags & 197L) != 0L) {
            reserveList.setVisibility(hasReserves ? View.VISIBLE : View.GONE);
            reserveEmptyText.setVisibility(hasReserves || loading ? View.GONE : View.VISIBLE);
        }
        // 201 = 128|64|8|1: the same rule for the wait list, driven by selectEnabled and
        // isLoading.
        if ((dirtyFlags & 201L) != 0L) {
            vacantList.setVisibility(hasWaits ? View.VISIBLE : View.GONE);
            vacantEmptyText.setVisibility(hasWaits || loading ? View.GONE : View.VISIBLE);
        }
        // 194 = 128|64|2: the action button follows cancelEnabled alone.
        if ((dirtyFlags & 194L) != 0L) {
            boolean inUse = ViewDataBinding.safeUnbox(cancelEnabled != null ? cancelEnabled.getValue() : null);
            actionButton.setVisibility(inUse ? View.VISIBLE : View.GONE);
        }
        // 208 = 128|64|16. A null list leaves the rows already set on the layout in place rather
        // than clearing them.
        if ((dirtyFlags & 208L) != 0L) {
            List<ReserveItem> items = reserveItems != null ? reserveItems.getValue() : null;
            if (items != null) {
                reserveList.setList(items);
            }
        }
        // 224 = 128|64|32, with the same null handling for the wait list.
        if ((dirtyFlags & 224L) != 0L) {
            List<VacantItem> items = vacantItems != null ? vacantItems.getValue() : null;
            if (items != null) {
                vacantList.setList(items);
            }
        }
    }
}
