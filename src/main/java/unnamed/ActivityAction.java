package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/**
 * A dialog button of a CommonBaseActivity. Kind 1: the cancel button of the re-login password dialog,
 * which closes the activity's progress dialog if one still shows.
 */
public final class ActivityAction implements DialogInterface.OnClickListener {

    public final CommonBaseActivity activity;
    public final int kind;

    public ActivityAction(CommonBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProgressDialog progressDialog = activity.getProgressDialog();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
