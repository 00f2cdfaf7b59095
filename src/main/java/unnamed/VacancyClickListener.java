/*
 * Handles the vacancy condition screen's two buttons. Kind 0 lists the condition's range aliases
 * in an options dialog whose handler gets the same ranges. Kind 1 saves the selected range and car
 * class to the preferences and finishes the activity.
 */
package unnamed;

import android.view.View;

import net.arnx.jsonic.JSON;

import java.util.ArrayList;
import java.util.List;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.vacancy.selectCondition.VacancySelectConditionFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto;
import jp.co.velsalio.tcpapps.logic.json.impl.RangeDto;
import jp.co.velsalio.tcpapps.logic.json.impl.VacancyConditionDto;

/**
 * Kind 0: opens the choice of the range. Kind 1: keeps the chosen range and car class for the
 * map's vacancy search and closes the screen.
 */
public final class VacancyClickListener implements View.OnClickListener {
    public final VacancySelectConditionFragment fragment;
    public final int kind;

    public VacancyClickListener(VacancySelectConditionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AuthCodeViewModel viewModel = fragment.getViewModel();
        if (kind == 0) {
            VacancyConditionDto condition = viewModel.conditionDto;
            // A missing condition is treated like an empty range list.
            List<RangeDto> ranges = condition != null ? condition.getRangeList() : null;
            // With no ranges there is nothing to choose, so no dialog opens.
            if (ranges == null || ranges.isEmpty()) {
                return;
            }
            // The names keep the order of the ranges, so the index of a tapped option is also the
            // index of its RangeDto in the list the handler receives.
            List<String> names = new ArrayList<>();
            for (RangeDto range : ranges) {
                names.add(range.getRangeAlias());
            }
            CommonBaseActivity.showDialogWithOptions(fragment.getCommonActivity(), names.toArray(new String[0]),
                    new DialogClickHandler(8, fragment, ranges));
            return;
        }
        ReservationPrefs prefs = viewModel.prefs;
        RangeDto range = viewModel.selectedRange;
        // The chosen range is stored as a JSON string under "vacancyRadius". When no range is
        // chosen, null is passed instead.
        prefs.putOrRemovePref(range != null ? JSON.encode(range) : null, "vacancyRadius");
        CarClassDto carClass = viewModel.selectedCarClass;
        // The class id is boxed, and null is passed when no car class is selected.
        prefs.saveCarClassId(carClass != null ? Integer.valueOf(carClass.getClassId()) : null);
        // The activity finishes only after both preferences are written.
        fragment.requireActivity().finish();
    }
}
