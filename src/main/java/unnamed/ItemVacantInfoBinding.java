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

import jp.co.velsalio.tcpapps.logic.json.impl.VacantInfoDto;

/**
 * Binding of layout item_vacant_info: one vacancy wait of the reservation list (car class, area,
 * period), with a button that searches the map with its conditions and one that deletes it.
 */
public final class ItemVacantInfoBinding extends ViewDataBinding implements ClickDispatcher.ClickHandler {
    public static final int classInit = 0;

    @NonNull
    public final TextView carClassText;
    @NonNull
    public final TextView stationText;
    @NonNull
    public final TextView startDateText;
    @NonNull
    public final TextView endDateText;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final Button deleteButton;

    @Bindable
    protected VacantItem mModel;
    @Bindable
    protected VacantInfoDto mVacantInfo;

    public final ClickDispatcher searchClick = new ClickDispatcher(this, 1);
    public final ClickDispatcher deleteClick = new ClickDispatcher(this, 2);

    /** Bits: 1 model, 2 vacancy wait, 4 everything. */
    public long mDirtyFlags = -1L;

    public ItemVacantInfoBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, null));
    }

    private ItemVacantInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        ((View) bindings[0]).setTag(null);
        this.carClassText = (TextView) bindings[1];
        this.stationText = (TextView) bindings[2];
        this.startDateText = (TextView) bindings[3];
        this.endDateText = (TextView) bindings[4];
        this.searchButton = (Button) bindings[5];
        this.deleteButton = (Button) bindings[6];
        for (int i = 1; i < 7; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(@Nullable VacantItem model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setVacantInfo(@Nullable VacantInfoDto vacantInfo) {
        this.mVacantInfo = vacantInfo;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void handleClick(int action) {
        VacantItem model = mModel;
        VacantInfoDto vacantInfo = mVacantInfo;
        if (model == null || vacantInfo == null || model.listener == null) {
            return;
        }
        if (action == 1) {
            model.listener.onVacantCancelled(vacantInfo);
        } else {
            model.listener.onVacantSelected(vacantInfo);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (21 == variableId) {
            setModel((VacantItem) variable);
        } else if (34 == variableId) {
            setVacantInfo((VacantInfoDto) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VacantItem model = mModel;
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(carClassText, model != null ? model.carClassName : null);
            TextViewBindingAdapter.setText(stationText, model != null ? model.stationText : null);
            TextViewBindingAdapter.setText(startDateText, model != null ? model.startDateText : null);
            TextViewBindingAdapter.setText(endDateText, model != null ? model.endDateText : null);
        }
        if ((dirtyFlags & 4L) != 0L) {
            searchButton.setOnClickListener(searchClick);
            deleteButton.setOnClickListener(deleteClick);
        }
    }
}
