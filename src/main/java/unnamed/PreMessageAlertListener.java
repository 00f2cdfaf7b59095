package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.reserve.preMessage.PreMessageFragment;

/**
 * OK of the pre-confirm message screen's error alert: the screen closes.
 */
public final class PreMessageAlertListener implements DialogInterface.OnClickListener {
    public final PreMessageFragment fragment;

    public PreMessageAlertListener(PreMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requireActivity().finish();
    }
}
