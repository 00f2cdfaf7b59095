/*
 * Shows a notification guidance screen, locked to portrait on every Android version except 8.0,
 * and moves the guidance display stage kept on the application object forward by one step. The
 * close button and the back key both just finish the screen. The action button opens the system
 * application-details settings screen and then finishes. The settings screen it targets is given
 * by the URI in the config_uri_scheme string resource.
 */
package jp.co.velsalio.tcpquickapps.notification;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication;

public class TcpNotificationGuidanceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VersionがAndroid8.0（API 26）の場合以外、画面の向きを固定
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_get_notification_guidance);
        // Buttons are bound only after setContentView, because findViewById can only find the two
        // buttons once the layout has been inflated.
        bindButtons();

        // 通知案内表示区分を次の段階に進める
        String guidanceDispKbn = TcpAppsApplication.getInstance().getGuidanceDispKbn();
        // Each time the screen is first shown (not recreated) the stage moves one step: "0" becomes
        // "1" and "1" becomes "2". "2", any other value, null and empty are left as they are.
        if (savedInstanceState == null && !TextUtils.isEmpty(guidanceDispKbn)) {
            switch (guidanceDispKbn) {
                case "0":
                    TcpAppsApplication.getInstance().setGuidanceDispKbn("1");
                    break;
                case "1":
                    TcpAppsApplication.getInstance().setGuidanceDispKbn("2");
                    break;
            }
        }
    }

    /**
     * Back does nothing but finish, so the close button, which calls this method, behaves exactly
     * like the back key.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    private void bindButtons() {
        findViewById(R.id.get_notification_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.get_notification_action_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The data URI comes from a string resource, so that resource alone decides which
                // application's details page the settings action opens.
                intent.setData(Uri.parse(getString(R.string.config_uri_scheme)));
                startActivity(intent);
                // Finishing right after starting settings removes this screen, so leaving the
                // settings page does not return to the guidance.
                finish();
            }
        });
    }
}
