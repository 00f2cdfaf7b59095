package unnamed;

import android.content.Intent;

import jp.co.velsalio.tcarapps.help.TcpHelpActivity;
import jp.co.velsalio.tcarapps.setting.AppSettingsActivity;

/**
 * Opens the settings from the help screen once the login started by its settings row has come back
 * (MultiCallback posts it after the delay).
 */
public final class OpenSettingsRunnable implements Runnable {
    public final TcpHelpActivity activity;

    public OpenSettingsRunnable(TcpHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity.getApplication(), AppSettingsActivity.class));
    }
}
