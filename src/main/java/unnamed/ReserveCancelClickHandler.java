/*
 * On tap, the handler checks and then sets the list fragment's loading flag and shows progress. It
 * stores its booking as the view model's target and starts the cancel call with null and false.
 * Each handler holds one fragment and one booking, set when it is built.
 */
package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

/**
 * "Yes" of the reservation list's cancel confirmation: cancels the reservation (kind 2), unless a
 * request is already running.
 */
public final class ReserveCancelClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final ReserveInfoListFragment fragment;
    public final ReserveInfoDto reserveInfo;

    public ReserveCancelClickHandler(int kind, ReserveInfoListFragment fragment, ReserveInfoDto reserveInfo) {
        this.kind = kind;
        this.fragment = fragment;
        this.reserveInfo = reserveInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // While the flag is true a repeated tap returns here, so no second request starts while
        // the first is marked running.
        if (fragment.getLoading()) {
            return;
        }
        fragment.setLoading(true);
        CommonBaseFragment.showProgress(fragment);
        // Set before the call, because callReserveCancel receives no booking as an argument.
        fragment.getViewModel().targetReserveInfo = reserveInfo;
        fragment.getViewModel().callReserveCancel(null, false);
    }
}
