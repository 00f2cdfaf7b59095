package unnamed;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A confirm dialog queued before the reserve request. Kind 0 warns that the reserved time is
 * shorter than the plan pack's span (going on runs the next queued dialog); kind 1 is the parking
 * fee dialog.
 */
public final class FragmentDialogAction implements Function0<Unit> {
    public final ReserveConfirmBaseFragment fragment;
    public final int kind;

    public FragmentDialogAction(ReserveConfirmBaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            PlanPackDto plan = fragment.getViewModel().planPackInfo.getValue();
            String message = String.format(fragment.getString(R.string.reserve_use_time_warning_message), plan.getPackStartEndTime());
            fragment.getCommonActivity().showTwoButtonDialog(fragment.getString(R.string.reserve_use_time_warning_title), message,
                    fragment.getString(R.string.reserve_confirm_next), new ReserveConfirmDialogListener(fragment, 3),
                    fragment.getString(R.string.dialog_button_cancel), new ReserveDialogClickListener(fragment, 4));
        } else {
            fragment.showNocConfirmDialog(true);
        }
        return Unit.INSTANCE;
    }
}
