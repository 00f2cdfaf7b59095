/*
 * Handles the two buttons of the condition screen, chosen by kind, and both work on the fragment's
 * CarSearchViewModel. Kind 0 rebuilds the car model items before showing them and writes the pick
 * back to the view model. Any other kind copies each selection into ReservationPrefs under its own
 * key, then finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.dto.ItemListDialogDto;
import jp.co.velsalio.tcarapps.selectCondition.SelectConditionFragment;

/**
 * Kind 0: opens the car model choice (models of the chosen class and capacity). Kind 1: keeps the
 * chosen conditions for the map's search and closes the screen.
 */
public final class OpenConditionClickListener implements View.OnClickListener {
    public final SelectConditionFragment fragment;
    public final int kind;

    public OpenConditionClickListener(SelectConditionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CarSearchViewModel viewModel = fragment.getViewModel();
        if (kind == 0) {
            // Must run before carModelItems is read below, since that list is what the dialog
            // shows.
            viewModel.buildCarModelItems();
            CommonBaseActivity.showItemListDialog(fragment.getCommonActivity(),
                    ((java.util.List<ItemListDialogDto>) viewModel.carModelItems).toArray(new ItemListDialogDto[0]),
                    (objects, which) -> {
                        Object key = objects[which].getKey();
                        // A picked row with a null key passes null for both name and value.
                        // Otherwise the key's text and String.valueOf of the row's value are
                        // passed.
                        viewModel.setCarModelFilter(key != null ? key.toString() : null, key != null ? String.valueOf(objects[which].getValue()) : null);
                    });
            return;
        }
        ReservationPrefs prefs = viewModel.getCommon();
        prefs.saveCarClassId(viewModel.selectedCarClassId);
        prefs.putOrRemovePref(viewModel.rideCapacityFilter, "carRideCapacity");
        prefs.putOrRemovePref(viewModel.selectedCarModelName, "carModelName");
        PackInfo pack = viewModel.selectedPack;
        // Null when no pack is chosen, or when the chosen row has no PlanPackDto; the preferential
        // filter below follows the same rule.
        prefs.putOrRemovePref(pack != null && pack.planPack != null ? pack.planPack.getPackGoodsId() : null, "packPlan");
        PreferentialFilterItemViewModel filter = viewModel.selectedFilter;
        prefs.putOrRemovePref(filter != null && filter.preferentialFilter != null ? filter.preferentialFilter.getPreferentialFilterCd() : null, "preferentialCd");
        // Finishing comes last, so every preference above is written before the screen closes.
        fragment.requireActivity().finish();
    }
}
