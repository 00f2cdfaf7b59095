/*
 * On click it rebuilds the dialog items for the chosen condition, then opens an item list dialog
 * whose listener applies the pick. Kind 0 hands the picked key and value to
 * ConditionSelectionHandler. Any other kind sets the capacity filter itself and clears the model
 * filter.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.dto.ItemListDialogDto;
import jp.co.velsalio.tcarapps.selectCondition.SelectConditionFragment;

/**
 * The condition buttons whose choice resets the conditions below them. Kind 0: the car class (the
 * capacity and model are reset). Kind 1: the ride capacity (the model is reset).
 */
public final class ResetConditionClickListener implements View.OnClickListener {
    public final SelectConditionFragment fragment;
    public final int kind;

    public ResetConditionClickListener(SelectConditionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CarSearchViewModel viewModel = fragment.getViewModel();
        ArrayList<ItemListDialogDto> items;
        ItemSelectListener listener;
        if (kind == 0) {
            // Rebuilt on each click before classDialogItems is read.
            viewModel.buildCarClassItems();
            // The cast needs the field to hold an ArrayList at runtime, or it throws
            // ClassCastException.
            items = (ArrayList<ItemListDialogDto>) viewModel.classDialogItems;
            listener = (objects, which) -> new ConditionSelectionHandler(fragment).invoke(objects[which].getKey(), objects[which].getValue());
        } else {
            viewModel.buildRideCapacityItems();
            items = (ArrayList<ItemListDialogDto>) viewModel.rideCapacityItems;
            listener = (objects, which) -> {
                Object key = objects[which].getKey();
                Object value = objects[which].getValue();
                // A null key clears the capacity filter: both arguments become null and the picked
                // value is ignored.
                viewModel.setRideCapacityFilter(key != null ? key.toString() : null, key != null ? String.valueOf(value) : null);
                viewModel.setCarModelFilter(null, null);
            };
        }
        CommonBaseActivity.showItemListDialog(fragment.getCommonActivity(), items.toArray(new ItemListDialogDto[0]), listener);
    }
}
