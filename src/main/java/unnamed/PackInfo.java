package unnamed;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.selectCondition.SelectConditionFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;

/** A plan or pack row of the condition screen; at most one is checked. */
public final class PackInfo extends BaseObservable {
    public final SelectConditionFragment fragment;
    public final CommonBaseActivity activity;
    public final PlanPackDto planPack;

    /** Checked in the list (property 27). */
    @Bindable
    public boolean checked;

    public PackInfo(SelectConditionFragment fragment, CommonBaseActivity activity, PlanPackDto planPack) {
        this.fragment = fragment;
        this.activity = activity;
        this.planPack = planPack;
    }

    /** The row's label: the plan or pack name. */
    public String getDisplayText() {
        return planPack.getPackGoodsNm();
    }
}
