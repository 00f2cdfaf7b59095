package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

/**
 * The OK button of the lost-item confirmation on the using-car screen: opens the lost-item screen
 * for the returned reservation.
 */
public final class LostItemDialogCallback implements DialogInterface.OnClickListener {
    public final UsingCarFragment fragment;
    public final ReserveInfoDto reserveInfo;
    public final int lostItemKbn;

    public LostItemDialogCallback(UsingCarFragment fragment, ReserveInfoDto reserveInfo, int lostItemKbn) {
        this.fragment = fragment;
        this.reserveInfo = reserveInfo;
        this.lostItemKbn = lostItemKbn;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.startLostItem(this.reserveInfo);
    }
}
