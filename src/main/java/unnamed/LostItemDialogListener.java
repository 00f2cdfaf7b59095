package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;

/**
 * The OK button of the lock confirmation on the lost-item screen: locks the lost-item box.
 */
public final class LostItemDialogListener implements DialogInterface.OnClickListener {
    public final LostItemFragment fragment;
    public final int kind;

    public LostItemDialogListener(LostItemFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.startUnlocking(TcpAppsDef.UnlockingKbn.LOCK);
    }
}
