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

import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

/**
 * Binding of layout item_reserve_info: one row of the reservation list (station, car, period, the
 * station guide link, detail and cancel).
 */
public final class ItemReserveInfoBinding extends ViewDataBinding implements ClickDispatcher.ClickHandler {
    public static final int classInit = 0;

    @NonNull
    public final TextView stationNameText;
    @NonNull
    public final TextView carNameText;
    @NonNull
    public final TextView carDescriptionText;
    @NonNull
    public final TextView startDateText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView endDateText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView csGuideText;
    @NonNull
    public final Button detailButton;
    @NonNull
    public final Button cancelButton;

    @Bindable
    protected ReserveItem mModel;
    @Bindable
    protected ReserveInfoDto mReserveInfo;

    public final ClickDispatcher csGuideClick = new ClickDispatcher(this, 1);
    public final ClickDispatcher detailClick = new ClickDispatcher(this, 2);
    public final ClickDispatcher cancelClick = new ClickDispatcher(this, 3);

    /** Bits: 1 model, 2 reservation, 4 everything. */
    public long mDirtyFlags = -1L;

    public ItemReserveInfoBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, null));
    }

    private ItemReserveInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        ((View) bindings[0]).setTag(null);
        this.stationNameText = (TextView) bindings[1];
        this.carNameText = (TextView) bindings[2];
        this.carDescriptionText = (TextView) bindings[3];
        this.startDateText = (TextView) bindings[4];
        this.startTimeText = (TextView) bindings[5];
        this.endDateText = (TextView) bindings[6];
        this.endTimeText = (TextView) bindings[7];
        this.csGuideText = (TextView) bindings[8];
        this.detailButton = (Button) bindings[9];
        this.cancelButton = (Button) bindings[10];
        for (int i = 1; i < 11; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(@Nullable ReserveItem model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setReserveInfo(@Nullable ReserveInfoDto reserveInfo) {
        this.mReserveInfo = reserveInfo;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void handleClick(int action) {
        ReserveItem model = mModel;
        ReserveInfoDto reserveInfo = mReserveInfo;
        if (model == null || reserveInfo == null) {
            return;
        }
        if (action == 1) {
            if (model.activity != null) {
                model.activity.openUrl(reserveInfo.getCsGuideUrl());
            }
        } else if (model.listener != null) {
            if (action == 2) {
                model.listener.onReserveSelected(reserveInfo);
            } else {
                model.listener.onReserveCancelled(reserveInfo);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (21 == variableId) {
            setModel((ReserveItem) variable);
        } else if (30 == variableId) {
            setReserveInfo((ReserveInfoDto) variable);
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
        ReserveItem model = mModel;
        ReserveInfoDto reserveInfo = mReserveInfo;
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(carNameText, model != null ? model.carName : null);
            TextViewBindingAdapter.setText(carDescriptionText, model != null ? model.carDescription : null);
            TextViewBindingAdapter.setText(startDateText, model != null ? model.startDateText : null);
            TextViewBindingAdapter.setText(startTimeText, model != null ? model.startTimeText : null);
            TextViewBindingAdapter.setText(endDateText, model != null ? model.endDateText : null);
            TextViewBindingAdapter.setText(endTimeText, model != null ? model.endTimeText : null);
            csGuideText.setVisibility(model != null && model.hasCsGuide ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(stationNameText, reserveInfo != null ? reserveInfo.getStationNm() : null);
        }
        if ((dirtyFlags & 4L) != 0L) {
            csGuideText.setOnClickListener(csGuideClick);
            detailButton.setOnClickListener(detailClick);
            cancelButton.setOnClickListener(cancelClick);
            CommonBindingUtils.setUnderLine(csGuideText, true);
        }
    }
}
