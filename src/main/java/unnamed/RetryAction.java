package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment;

/**
 * The OK button of the lost-item screen's "cannot be retried" dialogs: kind 0 (after a re-unlock)
 * checks the box's state again, any other kind (after the state check) closes the screen.
 */
public final class RetryAction implements DialogInterface.OnClickListener {
    public final LostItemFragment fragment;
    public final int kind;

    public RetryAction(LostItemFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                this.fragment.fetchStatus(false);
                return;
            default:
                this.fragment.requireActivity().finish();
                return;
        }
    }
}
