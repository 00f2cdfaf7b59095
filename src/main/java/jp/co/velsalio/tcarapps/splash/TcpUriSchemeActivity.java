/*
 * Acts as the launch screen when the app is opened through a URI: it runs the whole parent
 * start-up, then reads query parameters from a VIEW intent and passes them on to the map screen.
 * The parent's timer and data callbacks call goToMapIfReady, so they reach the override here.
 */
package jp.co.velsalio.tcarapps.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.dto.MapParameterDto;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;

import net.arnx.jsonic.JSON;

/**
 * URIスキーム起動用スプラッシュ
 */
public class TcpUriSchemeActivity extends TcpSplashActivity {

    public String classId = null;
    public String startDate = null;
    public String useTime = null;

    public String lat = null;
    public String lon = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate may already have called finish for a brought-to-front launch; this method
        // still sets the layout and reads the parameters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcp_splash);

        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();

            if (data != null) {
                // Each field stays null when its parameter is absent, the intent is not VIEW, or
                // it has no data.
                useTime = data.getQueryParameter("ut");
                lat = data.getQueryParameter("lat");
                lon = data.getQueryParameter("lon");
                startDate = data.getQueryParameter("st");
                classId = data.getQueryParameter("cls");
            }
        }
    }

    @Override
    public final synchronized void goToMapIfReady() {
        if (timerElapsed && userInfoLoaded) {
            // マップ画面遷移
            // URLスキームより取得したデータで処理を進める
            Intent intent = new Intent(this.getApplication(), MapBaseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MapParameterDto intentValue = new MapParameterDto();
            intentValue.setStartDate(startDate);
            intentValue.setUseTime(useTime);
            intentValue.setLat(lat);
            intentValue.setLon(lon);
            intentValue.setClassId(classId);
            // The values go as one JSON string under the extra urlParam; unlike the parent, this
            // path does not clear the tcp_quick_pref store.
            intent.putExtra("urlParam", JSON.encode(intentValue));
            startActivity(intent);
            timerElapsed = false;
            userInfoLoaded = false;
            finish();
        }
    }
}
