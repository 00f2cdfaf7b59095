package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment;

/**
 * The OK button of the lost-item screen's final dialogs (box already locked, no retry possible):
 * both kinds close the screen.
 */
public final class DialogAction implements DialogInterface.OnClickListener {
    public final LostItemFragment fragment;
    public final int kind;

    public DialogAction(LostItemFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.requireActivity().finish();
    }
}
