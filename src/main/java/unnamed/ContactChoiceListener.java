package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import jp.co.velsalio.tcarapps.help.TcpHelpActivity;

/**
 * The help screen's contact chooser: item 0 opens the partner app (or its store page when it is
 * not installed; the error dialog CLIENT_E006 when neither opens), any other item the contact
 * page in the browser.
 */
public final class ContactChoiceListener implements DialogInterface.OnClickListener {
    public static final String CONTACT_URL = "http://parking-info.example/sp";

    public final TcpHelpActivity activity;

    public ContactChoiceListener(TcpHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != 0) {
            activity.openUrl(CONTACT_URL);
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.setClassName("jp.co.velsalio.timesapps", "jp.co.velsalio.timesapps.splash.SplashActivity");
            activity.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent market = new Intent(Intent.ACTION_VIEW);
                market.setData(Uri.parse("market://details?id=jp.co.velsalio.timesapps"));
                activity.startActivity(market);
            } catch (Exception e2) {
                activity.handleErrorResponse("CLIENT_E006");
            }
        }
    }
}
