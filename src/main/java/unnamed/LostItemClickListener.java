/*
 * Click handler for LostItemFragment buttons, selected by type: 0 drives the close or unlock
 * action, and any other value asks for confirmation before deleting.
 */
package unnamed;

import android.view.View;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;

public final class LostItemClickListener implements View.OnClickListener {

    public final LostItemFragment fragment;
    public final int type;

    public LostItemClickListener(LostItemFragment lostItemFragment, int i) {
        this.type = i;
        this.fragment = lostItemFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                LostItemFragment lostItemFragment = this.fragment;
                if (lostItemFragment.getCanClose()) {
                    // Both flags are set before the request starts, so a repeated click while
                    // either is still true returns here without starting another request.
                    if (!lostItemFragment.getReauthenticating() && !lostItemFragment.getUnlocking()) {
                        lostItemFragment.setReauthenticating(true);
                        lostItemFragment.setUnlocking(true);
                        CommonBaseFragment.showProgress(lostItemFragment);
                        // The location is refreshed before it is requested. The two callbacks receive the outcome.
                        lostItemFragment.getHelper().requestCurrentLocation();
                        lostItemFragment.getHelper().requestLocation(new LostItemCallback(lostItemFragment, 2), new DeferredAction(lostItemFragment, 17));
                        return;
                    }
                    return;
                }
                // When the fragment cannot close, the click goes straight to startUnlocking with
                // UNLOCK, skipping the progress display and the location request.
                lostItemFragment.startUnlocking(TcpAppsDef.UnlockingKbn.UNLOCK);
                return;
            default:
                LostItemFragment lostItemFragment2 = this.fragment;
                CommonBaseActivity activity = lostItemFragment2.getCommonActivity();
                String string = lostItemFragment2.getString(R.string.lost_item_confirm_delete);
                // The dialog text comes from lost_item_confirm_delete, LostItemDialogListener with
                // type 0 receives the answer, and the last argument is null.
                LostItemDialogListener listener = new LostItemDialogListener(lostItemFragment2, 0);
                CommonBaseActivity.showConfirmDialog(activity, string, listener, null);
                return;
        }
    }
}
