/*
 * Data binding for one reservation row. The ReserveItem model supplies the car, date and time
 * texts and whether the guide link shows, while the ReserveInfoDto supplies the station name and
 * the guide URL. bind redraws only the views whose source changed. Taps on the link and the two
 * buttons return through ClickDispatchers to handleClick.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

/**
 * Binding of layout item_reserve_info: one row of the reservation list (station, car, period, the
 * station guide link, detail and cancel).
 */
public final class ItemReserveInfoBinding extends ListItemBinding<ReserveItem, ReserveInfoDto> {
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

    /**
     * These are created in field initializers, which run before bindRoot in the constructor body
     * asks for the first pass, so the full rebind attaches non-null listeners.
     */
    public final ClickDispatcher csGuideClick = new ClickDispatcher(this, 1);
    public final ClickDispatcher detailClick = new ClickDispatcher(this, 2);
    public final ClickDispatcher cancelClick = new ClickDispatcher(this, 3);

    public ItemReserveInfoBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // mapBindings fills eleven slots, and slots 1 to 10 are the row's views, cast in order
        // below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, null));
    }

    private ItemReserveInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 30 is the variable id that setVariable accepts for the DTO, besides the model's 21.
        super(component, root, 30);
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
        bindRoot(root, bindings);
    }

    /**
     * Marks bit 2, so the next pass redraws only the station name unless a model change or a full
     * rebind is also pending.
     */
    public void setReserveInfo(@Nullable ReserveInfoDto reserveInfo) {
        setInfo(reserveInfo);
    }

    @Override
    public void handleClick(int action) {
        ReserveItem model = mModel;
        ReserveInfoDto reserveInfo = mInfo;
        // Both the model and the DTO must be set before any tap has an effect.
        if (model == null || reserveInfo == null) {
            return;
        }
        // The guide link needs only the activity, while every other action needs the listener, and
        // any action besides 2 counts as a cancel.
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
    protected void bind(long dirtyFlags) {
        ReserveItem model = mModel;
        ReserveInfoDto reserveInfo = mInfo;
        // On bits 1 or 4 the texts and link visibility come from the model; a null model clears
        // the texts and hides the link.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(carNameText, model != null ? model.carName : null);
            TextViewBindingAdapter.setText(carDescriptionText, model != null ? model.carDescription : null);
            TextViewBindingAdapter.setText(startDateText, model != null ? model.startDateText : null);
            TextViewBindingAdapter.setText(startTimeText, model != null ? model.startTimeText : null);
            TextViewBindingAdapter.setText(endDateText, model != null ? model.endDateText : null);
            TextViewBindingAdapter.setText(endTimeText, model != null ? model.endTimeText : null);
            csGuideText.setVisibility(model != null && model.hasCsGuide ? View.VISIBLE : View.GONE);
        }
        // On bits 2 or 4 only the station name comes from the DTO.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(stationNameText, reserveInfo != null ? reserveInfo.getStationNm() : null);
        }
        if ((dirtyFlags & 4L) != 0L) {
            csGuideText.setOnClickListener(csGuideClick);
            detailButton.setOnClickListener(detailClick);
            cancelButton.setOnClickListener(cancelClick);
            // Listeners and the underline are applied only on a full rebind.
            CommonBindingUtils.setUnderLine(csGuideText, true);
        }
    }
}
