package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.news.TcpEmergencyNewsActivity;

/**
 * OK of the emergency-news link error dialog: the screen stays open and the next dialog may show.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final TcpEmergencyNewsActivity activity;

    public DismissClickListener(TcpEmergencyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.alertDialog = null;
    }
}
