/*
 * On click, opens the system application details settings screen, with its data URI parsed from a
 * string resource of the guidance activity, then closes that activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.notification.TcpNotificationGuidanceActivity;

public final class AppSettingsClickListener implements View.OnClickListener {

    public final TcpNotificationGuidanceActivity activity;

    public AppSettingsClickListener(TcpNotificationGuidanceActivity tcpNotificationGuidanceActivity) {
        this.activity = tcpNotificationGuidanceActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        TcpNotificationGuidanceActivity tcpNotificationGuidanceActivity = this.activity;
        intent.setData(Uri.parse(tcpNotificationGuidanceActivity.getString(R.string.app_details_uri_prefix)));
        tcpNotificationGuidanceActivity.startActivity(intent);
        // finish comes after startActivity, so the guidance screen closes only once the settings
        // screen has been requested.
        tcpNotificationGuidanceActivity.finish();
    }
}
