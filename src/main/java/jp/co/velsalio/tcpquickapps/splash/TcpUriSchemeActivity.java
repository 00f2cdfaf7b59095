/*
 * Extends the splash so it can accept launches from a URL scheme. On a VIEW intent it reads the
 * use time, latitude, longitude, start date and car class code from the query. Once both splash
 * flags are set, it opens the map with those values encoded as JSON in the "urlParam" extra. The
 * car class code becomes an alias by matching it against three CarClassKbn entries.
 */
package jp.co.velsalio.tcpquickapps.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.common.dto.MapParameterDto;
import jp.co.velsalio.tcpquickapps.map.MapBaseActivity;

import net.arnx.jsonic.JSON;

/**
 * URLスキームから起動されるスプラッシュActivity
 * URLのパラメータをMap画面へ引き渡す
 */
public class TcpUriSchemeActivity extends TcpSplashActivity {

    /**
     * Holds the car class alias from toCarClassAlias, or null when the code is missing, not
     * numeric or matches no entry.
     */
    protected String classNm = null;

    /** 入庫開始日時  */
    protected String startDate = null;

    /** 利用時間  */
    protected String useTime = null;

    /** 緯度  */
    protected String lat = null;

    /** 経度  */
    protected String lon = null;

    /** {@inheritDoc} */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // 親クラスの処理
        super.onCreate(savedInstanceState);

        // 端末レイアウト設定
        this.setContentView(R.layout.activity_splash);

        // 呼び出し元のタスク情報を抽出
        final Intent intent = this.getIntent();

        // URLスキームから起動された場合
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // getData may be null for a VIEW intent without a URI, which leaves all fields null;
            // getQueryParameter returns null for each absent key.
            final Uri uri = intent.getData();
            if (uri != null) {
                // 利用時間
                useTime = uri.getQueryParameter("ut");
                // 緯度
                lat = uri.getQueryParameter("lat");
                // 経度
                lon = uri.getQueryParameter("lon");
                // 入庫開始日時
                startDate = uri.getQueryParameter("st");

                // 駐車車種情報
                classNm = this.toCarClassAlias(uri.getQueryParameter("cls"));
            }

        }
    }

    /** {@inheritDoc} */
    @Override
    protected synchronized void goToMapIfReady() {
        // Same two-flag gate as the parent, but the map intent carries the URL values; fields left
        // null are still encoded.
        if (this.isTimeElapsed && this.isReady) {

            // Mapタブへのインテントを生成
            Intent intent = new Intent(getApplication(), MapBaseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // パラメータを創る
            final MapParameterDto mapparam = new MapParameterDto();
            // 日付
            mapparam.setStartDate(startDate);
            // 時間
            mapparam.setUseTime(useTime);
            // 緯度
            mapparam.setLat(lat);
            // 経度
            mapparam.setLon(lon);
            // 車種
            mapparam.setClassNm(classNm);
            // Passes all five values as one JSON string under the "urlParam" key.
            intent.putExtra("urlParam", JSON.encode(mapparam));

            // Mapタブ起動
            startActivity(intent);

            this.isTimeElapsed = false;
            this.isReady = false;

            finish();
        }
    }

    /** 車種コードを車種名に変換する（該当なしの場合はnull） */
    protected String toCarClassAlias(final String classType) {
        if(null == classType) {
            return null;
        }
        String classNm = null;

        try {
            // A non-numeric code such as "x" throws NumberFormatException, which the catch turns
            // into a null result.
            Integer intClass = Integer.valueOf(classType);

            TcpAppsDef.CarClassKbn carClassKbnBasic = TcpAppsDef.CarClassKbn.BASIC;
            TcpAppsDef.CarClassKbn carClassKbnPremium = TcpAppsDef.CarClassKbn.PREMIUM;
            TcpAppsDef.CarClassKbn carClassKbnMdlle = TcpAppsDef.CarClassKbn.MIDDLE;

            // Each entry is compared by its code: if the query holds the same number as BASIC's
            // code, BASIC's alias is returned, and a number matching none of the three yields
            // null.
            if (intClass.equals(carClassKbnBasic.code())) {
                classNm = carClassKbnBasic.alias();
            } else if (intClass.equals(carClassKbnPremium.code())) {
                classNm = carClassKbnPremium.alias();
            } else if (intClass.equals(carClassKbnMdlle.code())) {
                classNm = carClassKbnMdlle.alias();
            }
        } catch (Exception e) {
            // 未対応なので処理なし
        }
        return classNm;
    }

}
