/*
 * Shows a guidance screen with a cancel button and a settings button, each bound to a listener
 * built with this activity. On a fresh launch it also advances the guidanceDispKbn value in the
 * tcp_quick_pref_push preferences by one step.
 */
package jp.co.velsalio.tcarapps.notification;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.context.TcpAppsApplication;

import unnamed.AppSettingsClickListener;
import unnamed.FinishOnClickListener;

/**
 * 設定で実装したプッシュ通知設定ON OFFを変えるための案内画面
 */
public class TcpNotificationGuidanceActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested on every API level except O; on O no orientation is set here.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            TcpNotificationGuidanceActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.tcp_notification_guidance_activity);

        this.findViewById(R.id.guide_cancel_button).setOnClickListener(new FinishOnClickListener(this));
        this.findViewById(R.id.guide_set_button).setOnClickListener(new AppSettingsClickListener(this));

        //Guidance画面を表示したことを記録する
        // ・「0」：1に変更する
        // ・「1」：2に変更する
        // ・それ以外：変更しない
        String wGuideDisp = TcpAppsApplication.instance.getSharedPreferences("tcp_quick_pref_push", Context.MODE_PRIVATE).getString("guidanceDispKbn", null);

        // A missing or empty value becomes "" so the switch below never sees null, and in that
        // case nothing is written.
        if(TextUtils.isEmpty(wGuideDisp)){
            wGuideDisp = "";
        }
        // Only a stored "0" or "1" moves forward, so the value stops at "2". Any other value is
        // left unchanged, and so is the value when the screen is recreated.
        if (savedInstanceState == null && !TextUtils.isEmpty(wGuideDisp)) {
            switch (wGuideDisp) {
                case "0": {
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // a screen opened right after already reads the new value.
                    SharedPreferences.Editor editor = TcpAppsApplication.instance.getSharedPreferences("tcp_quick_pref_push", Context.MODE_PRIVATE).edit();
                    editor.putString("guidanceDispKbn", "1");
                    editor.apply();
                    break;
                }
                case "1": {
                    SharedPreferences.Editor editor = TcpAppsApplication.instance.getSharedPreferences("tcp_quick_pref_push", Context.MODE_PRIVATE).edit();
                    editor.putString("guidanceDispKbn", "2");
                    editor.apply();
                    break;
                }
                case "2":
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back ends the screen with finish() directly instead of going through the default
        // handling.
        this.finish();
    }
}
