package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Objects;

import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;

/**
 * A pick in the plan pack dialog. The plan already chosen only closes the dialog, an inactive plan
 * shows CLIENT_E005, and any other plan becomes the selected one and asks for the fee again (the
 * fee result then applies it, see ReserveConfirmBaseFragment).
 */
public final class PlanPackItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertDialog dialog;
    public final List<PlanPackDto> planPackInfoList;
    public final ReserveConfirmBaseFragment fragment;

    public PlanPackItemClickListener(AlertDialog dialog, List<PlanPackDto> planPackInfoList, ReserveConfirmBaseFragment fragment) {
        this.dialog = dialog;
        this.planPackInfoList = planPackInfoList;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PlanPackDto plan = planPackInfoList.get(position);
        BaseReserveViewModel viewModel = fragment.getViewModel();
        PlanPackDto current = viewModel.planPackInfo.getValue();
        if (current == null || !Objects.equals(plan.getPlanPackLinkId(), current.getPlanPackLinkId())) {
            if (!plan.isActFlg()) {
                fragment.getCommonActivity().handleErrorResponse("CLIENT_E005");
            } else if (!fragment.loading) {
                fragment.loading = true;
                viewModel.selectedPlanPackInfo = plan;
                CommonBaseFragment.showProgress(fragment);
                LogicCallTask call = new LogicCallTask(viewModel.createFeeCalculationRequest(), 2);
                call.setCallback(new ReserveConfirmCallback(viewModel, call));
            }
        }
        dialog.dismiss();
    }
}
