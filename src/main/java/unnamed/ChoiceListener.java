package unnamed;

import android.content.DialogInterface;

import java.util.List;

import jp.co.velsalio.tcarapps.vacancy.selectCondition.VacancySelectConditionFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto;

/**
 * The car-class choice of the vacancy-wait conditions. Entry 0 of the dialog is "not specified" (every
 * class); entry p (p >= 1) is carClasses.get(p - 1).
 */
public final class ChoiceListener implements DialogInterface.OnClickListener {

    public final VacancySelectConditionFragment fragment;
    public final List<CarClassDto> carClasses;
    public final List<String> items;

    public ChoiceListener(VacancySelectConditionFragment fragment, List<CarClassDto> carClasses, List<String> items) {
        this.fragment = fragment;
        this.carClasses = carClasses;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getViewModel().selectCarClass(which == 0 ? null : carClasses.get(which - 1));
    }
}
