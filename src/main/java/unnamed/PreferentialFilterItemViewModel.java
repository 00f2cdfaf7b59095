/*
 * Observable item model pairing one PreferentialFilterDto with the SelectConditionFragment and
 * CommonBaseActivity it was created with. The bindable enabled flag is exposed to layouts, and the
 * constructor leaves it false.
 */
package unnamed;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.selectCondition.SelectConditionFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.PreferentialFilterDto;

public final class PreferentialFilterItemViewModel extends BaseObservable {

    public PreferentialFilterDto preferentialFilter;
    public CommonBaseActivity activity;
    public SelectConditionFragment selectConditionFragment;

    @Bindable
    public boolean enabled;

    public PreferentialFilterItemViewModel(SelectConditionFragment selectConditionFragment, CommonBaseActivity activity, PreferentialFilterDto preferentialFilter) {
        this.selectConditionFragment = selectConditionFragment;
        this.activity = activity;
        this.preferentialFilter = preferentialFilter;
    }
}
