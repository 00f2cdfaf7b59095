package unnamed

import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.selectCondition.SelectConditionFragment

/** Gives the condition screen's rows the activity they open links and dialogs in. */
class CarSearchDataSource(private val fragment: SelectConditionFragment, private val kind: Int) : () -> CommonBaseActivity {
    override fun invoke(): CommonBaseActivity = fragment.getCommonActivity()
}
