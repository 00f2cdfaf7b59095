package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment;

/**
 * The OK buttons of the using-car screen's result dialogs: kind 1 (leaving the network-error
 * dialog) closes the screen; the others (re-unlock refused, extension done, cancel refused or to be
 * retried) load the screen's reservations again.
 */
public final class FragmentDialogCallback implements DialogInterface.OnClickListener {
    public final UsingCarFragment fragment;
    public final int kind;

    public FragmentDialogCallback(UsingCarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
                this.fragment.requireActivity().finish();
                return;
            default:
                this.fragment.fetchUsingCarInfo(false);
                return;
        }
    }
}
