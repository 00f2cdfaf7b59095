package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment;
import jp.co.velsalio.tcarapps.setting.AppSettingsActivity;

/**
 * OK of the dialog that tells that the auth code was issued for another registration: the settings
 * screen is brought back to the top.
 */
public final class MismatchDialogClickHandler implements DialogInterface.OnClickListener {
    public final InputAuthCodeFragment fragment;
    public final int kind;

    public MismatchDialogClickHandler(InputAuthCodeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getCommonActivity().startActivityClearTop(AppSettingsActivity.class);
    }
}
