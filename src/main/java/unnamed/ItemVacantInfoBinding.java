/*
 * Data binding for one vacancy-wait row. The VacantItem model supplies the car class, station and
 * date texts, and the VacantInfoDto travels with the row only to be handed to the model's listener
 * on a tap. bind redraws the texts when the model changes and attaches both button listeners on a
 * full rebind.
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

import jp.co.velsalio.tcpapps.logic.json.impl.VacantInfoDto;

/**
 * Binding of layout item_vacant_info: one vacancy wait of the reservation list (car class, area,
 * period), with a button that searches the map with its conditions and one that deletes it.
 */
public final class ItemVacantInfoBinding extends ListItemBinding<VacantItem, VacantInfoDto> {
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

    /**
     * These are built in field initializers, before bindRoot in the constructor body asks for the
     * first pass.
     */
    public final ClickDispatcher searchClick = new ClickDispatcher(this, 1);
    public final ClickDispatcher deleteClick = new ClickDispatcher(this, 2);

    public ItemVacantInfoBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, null));
    }

    private ItemVacantInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 34 is the variable id that setVariable accepts for the DTO, besides the model's 21.
        super(component, root, 34);
        this.carClassText = (TextView) bindings[1];
        this.stationText = (TextView) bindings[2];
        this.startDateText = (TextView) bindings[3];
        this.endDateText = (TextView) bindings[4];
        this.searchButton = (Button) bindings[5];
        this.deleteButton = (Button) bindings[6];
        bindRoot(root, bindings);
    }

    /**
     * Sets bit 2; because bind reads no view from the DTO, this alone redraws nothing and only
     * changes what a later tap passes on.
     */
    public void setVacantInfo(@Nullable VacantInfoDto vacantInfo) {
        setInfo(vacantInfo);
    }

    @Override
    public void handleClick(int action) {
        VacantItem model = mModel;
        VacantInfoDto vacantInfo = mInfo;
        // A tap before both setModel and setVacantInfo have run, or with no listener on the model,
        // does nothing.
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
    protected void bind(long dirtyFlags) {
        VacantItem model = mModel;
        // On bits 1 or 4; a null model clears all four texts.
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
