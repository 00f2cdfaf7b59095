/*
 * Dialog button listener for the reservation-confirm screen. The index fixed at construction
 * selects one action on the fragment and its view model, and the button argument is ignored. The
 * actions close the activity, open the plan pack's parking-fee URL, start a reservation request,
 * clear the loading flag, or reset the plan pack choices.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto;

public final class ReserveDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final ReserveConfirmBaseFragment fragment;

    public ReserveDialogClickListener(ReserveConfirmBaseFragment reserveConfirmBaseFragment, int i) {
        this.index = i;
        this.fragment = reserveConfirmBaseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                this.fragment.requireActivity().finish();
                return;
            case 1:
                this.fragment.getViewModel().isConfirmPending = true;
                CommonBaseActivity activity = this.fragment.getCommonActivity();
                Object value = this.fragment.getViewModel().planPackInfo.getValue();
                // Throws if the plan pack info has not been loaded, because its URL is needed
                // next.
                Intrinsics.checkNotNull(value);
                activity.openUrl(((PlanPackDto) value).getContainParkingFeeUrl());
                return;
            case 2:
                // The loading flag stops a second tap from starting another reservation while one
                // is running; cases 4 and 5 clear it again.
                if (!this.fragment.loading) {
                    this.fragment.loading = true;
                    CommonBaseFragment.showProgress(this.fragment);
                    BaseReserveViewModel viewModel = this.fragment.getViewModel();
                    ApiCall<ReserveOutDto> reserveCall = viewModel.reserve(null, false);
                    // The callback is given both the view model and the call whose result it
                    // handles.
                    reserveCall.setCallback(new ReserveOutCallback(viewModel, reserveCall));
                    return;
                }
                return;
            case 3:
                this.fragment.requireActivity().finish();
                return;
            case 4:
                this.fragment.loading = false;
                return;
            case 5:
                this.fragment.loading = false;
                return;
            default:
                // Clears the exemption flag through its observable value, then marks the plan pack
                // as default.
                this.fragment.getViewModel().exemptNocCheckFlg.setValue(Boolean.valueOf(false));
                this.fragment.getViewModel().isPlanPackDefault = true;
                return;
        }
    }
}
