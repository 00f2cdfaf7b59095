package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * A dialog button of the cardless-use setting screen that closes the screen (the mismatch
 * message's OK, the "close" of the registration-unavailable dialog).
 */
public final class FinishActivityDialogListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;

    public FinishActivityDialogListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requireActivity().finish();
    }
}
