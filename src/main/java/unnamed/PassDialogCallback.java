package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment;

/**
 * The positive buttons of the using-car screen's load-error dialogs: kind 0 calls the call centre
 * (network error), any other kind closes the screen.
 */
public final class PassDialogCallback implements DialogInterface.OnClickListener {
    public final UsingCarFragment fragment;
    public final int kind;

    public PassDialogCallback(UsingCarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                this.fragment.getCommonActivity().callPhone(this.fragment.getString(R.string.call_center_tel));
                return;
            default:
                this.fragment.requireActivity().finish();
                return;
        }
    }
}
