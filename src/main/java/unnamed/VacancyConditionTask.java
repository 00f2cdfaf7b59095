/*
 * load gets the VacantLogic instance from the shared LogicProvider and stores the value returned
 * by its getVacancyCondition call as this task's result.
 */
package unnamed;

import jp.co.velsalio.tcpapps.logic.VacantLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.VacancyConditionDto;

/**
 * 絞り込み条件取得
 */
public final class VacancyConditionTask extends ApiCall<VacancyConditionDto> {

    @Override
    public final void load() {
        final VacantLogic vacantLogic = LogicProvider.INSTANCE.getLogic(VacantLogic.class);
        setResult(vacantLogic.getVacancyCondition());
    }
}
