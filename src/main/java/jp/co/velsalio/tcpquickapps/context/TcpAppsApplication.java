/*
 * Application subclass that stores itself in a static field in onCreate, then sets up the
 * analytics tracker, the map renderer and push handling. Most other methods read and write small
 * SharedPreferences files: car details, a tutorial flag, hour and minute settings, a reservation
 * period and push state. Push messages flow from the registered receive callback, which parses two
 * JSON extras, into handlePushNotification, which builds a log line and opens any deep link. The
 * static getters return null until onCreate has run. setTimeRounded reads hour and minute from
 * "tcp_quick_pref_time" but writes its result to a separate "TIME" file.
 */
package jp.co.velsalio.tcpquickapps.context;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.MapsInitializer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.growthpush.a;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import jp.co.velsalio.tcpquickapps.R;

import unnamed.BasePushHandler;
import unnamed.NewsRepository;
import unnamed.PushEnvironment;
import unnamed.PushReceiveHandler;

public class TcpAppsApplication extends Application {

    /**
     * Assigned in onCreate; getInstance and getApp both return it.
     */
    private static TcpAppsApplication instance;

    //Google Analytics
    private static Tracker tracker;

    private ArrayList<Activity> activityList = new ArrayList<>();

    public boolean flag = false;

    public static TcpAppsApplication getInstance() {
        return TcpAppsApplication.instance;
    }

    public static TcpAppsApplication getApp() {
        return TcpAppsApplication.instance;
    }

    public void logAnalyticsEvent(Map<String, String> parameters) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Builds the event name from category and action, e.g. "&ec"=reserve and "&ea"=tap give
        // "reserve_tap"; a missing key is formatted as "null".
        String eventName = String.format("%s_%s", parameters.get("&ec"), parameters.get("&ea"));
        Bundle eventParameters = new Bundle();
        eventParameters.putString("label", parameters.get("&el"));
        eventParameters.putString("value", parameters.get("&ev"));

        firebaseAnalytics.logEvent(eventName, eventParameters);
    }

    //Get the version name of the app
    public static String getAppVersionName(Context context) {
        // Stays empty if the package lookup fails, so callers get "" rather than null in that
        // case.
        String versionName = "";
        try {
            // アプリ自身のアプリ情報を取得します。
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionNameを取得します。
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything the rest of onCreate reaches can already use getInstance.
        instance = this;
        pushHelper = new NewsRepository(this);
        // The tracker is static and built from the google_analytics string resource.
        tracker = GoogleAnalytics.getInstance(this).newTracker(this.getResources().getString(R.string.google_analytics));
        tracker.enableExceptionReporting(true);
        tracker.enableAutoActivityTracking(true);
        // MapView初期化処理
        MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, null);

        //growthpush初期化
        initGrowthPush();
    }

    /**
     * Static and created in onCreate; getPushHelper recreates it lazily if it is still null.
     */
    private static NewsRepository pushHelper;

    public NewsRepository getPushHelper() {
        if (pushHelper == null) {
            pushHelper = new NewsRepository(this);
        }
        return pushHelper;
    }

    // 車情報をSharedPreferenceに保存する
    public void saveCarInfo(String plan, String clazz, String rideCapacity, String modelName) {
        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefrences.edit();

        // 料金プラン
        editor.putString("packPlan", plan);
        // 車種分類
        editor.putString("carClass", clazz);
        // 車種乗車定員
        editor.putString("carRideCapacity", rideCapacity);
        // 車種名
        editor.putString("carModelName", modelName);
        // commit writes synchronously, and all four keys go in one commit, so they change
        // together.
        editor.commit();
    }

    // SharedPreferenceに保存された車情報を全削除する
    public void clearPrefs() {
        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefrences.edit();
        // Clears the whole "tcp_quick_pref" file, i.e. all car keys, but leaves the tutorial, time
        // and push files alone.
        editor.clear();
        editor.commit();
    }

    //SharedPreferenceに車空車状況チュートリアルを非表示にするフラグ保存
    public void disableVacancyTutorial() {
        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref_vacancy_tutorial", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefrences.edit();
        editor.putBoolean("disableVacancyTutorial", true);
        editor.commit();
    }

    // 料金プランのキャッシュをクリアする
    public void clearPackPlan() {
        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefrences.edit();
        // putString with null removes the key, so getPackPlan afterwards returns its null default;
        // the other clear methods work the same way.
        editor.putString("packPlan", null);
        editor.commit();
    }

    // 料金プランの取得
    public String getPackPlan() {

        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref", Context.MODE_PRIVATE);
        return prefrences.getString("packPlan", null);
    }

    // 車種分類の取得
    public String getCarClass() {

        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref", Context.MODE_PRIVATE);
        return prefrences.getString("carClass", null);
    }

    // 車種分類のキャッシュをクリアする
    public void clearCarClass() {
        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefrences.edit();
        editor.putString("carClass", null);
        editor.commit();
    }

    // 車種乗車定員の取得
    public String getCarRideCapacity() {

        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref", Context.MODE_PRIVATE);
        return prefrences.getString("carRideCapacity", null);
    }

    // 車種乗車定員のキャッシュをクリアする
    public void clearCarRideCapacity() {
        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefrences.edit();
        editor.putString("carRideCapacity", null);
        editor.commit();
    }

    // 車種名の取得
    public String getCarModelName() {

        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref", Context.MODE_PRIVATE);
        return prefrences.getString("carModelName", null);
    }

    // 車種名のキャッシュをクリアする
    public void clearCarModelName() {
        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefrences.edit();
        editor.putString("carModelName", null);
        editor.commit();
    }

    //空車状況チュートリアル非表示フラグの取得
    public boolean isVacancyTutorialDisabled() {
        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref_vacancy_tutorial", Context.MODE_PRIVATE);
        // False until disableVacancyTutorial runs; nothing in this class sets it back to false.
        return prefrences.getBoolean("disableVacancyTutorial", false);
    }

    // 時・分設定をSharedPreferenceに保存する
    public void saveTime(String timeHour, String timeMinute) {

        // Only an exact "0" is padded to "00"; a value such as "5" is stored as is.
        if (timeMinute.equals("0")) {
            timeMinute = "00";
        }

        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref_time", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefrences.edit();
        editor.putString("timeHour", timeHour);
        editor.putString("timeMinute", timeMinute);
        editor.commit();
    }

    // 時・分を保存したSharedPreferenceを取得
    public String getTimeHour() {

        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref_time", Context.MODE_PRIVATE);

        // A missing or empty hour comes back as "72".
        String timeHour = prefrences.getString("timeHour", "");
        if (timeHour == null || timeHour.equals("")) {
            timeHour = "72";
        }
        return timeHour;
    }

    public String getTimeMinute() {

        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref_time", Context.MODE_PRIVATE);

        String timeMinute = prefrences.getString("timeMinute", "");
        // A missing or empty minute comes back as "00", matching the padding saveTime applies.
        if (timeMinute == null || timeMinute.equals("")) {
            timeMinute = "00";
        }
        return timeMinute;
    }

    public void setTimeRounded(Integer renewalAvailableTime) {

        if (renewalAvailableTime == null) {
            return;
        }

        //15分単位に切り捨てる
        renewalAvailableTime = renewalAvailableTime - renewalAvailableTime % 15;

        //残り時間が0以下の場合は何もしない
        if (renewalAvailableTime <= 0) {
            return;
        }

        //アプリ内設定された更新可能時間計算(残り分)
        int Interval = Integer.parseInt(getInstance().getTimeHour()) * 60 + Integer.parseInt(getInstance().getTimeMinute());

        //アプリ内設定以下の場合のみ時・分設定を保存する
        if (renewalAvailableTime <= Interval) {
            // Splits minutes into hours and minutes, e.g. 90 gives hour 1 and minute 30; values
            // above Interval are not saved.
            Integer hour = renewalAvailableTime / 60;
            Integer minute = renewalAvailableTime - hour * 60;
            getInstance().saveTimeSetting(hour, minute);
        }
    }

    public void saveTimeSetting(Integer hour, Integer minute) {

        SharedPreferences.Editor editor = getSharedPreferences("TIME", MODE_PRIVATE).edit();
        // %02d zero-pads to two digits, e.g. 1 becomes "01"; these keys live in "TIME", so
        // getTimeHour and getTimeMinute do not see them.
        editor.putString("SETTING_HOUR", String.format(Locale.JAPAN, "%02d", hour));
        editor.putString("SETTING_MINUTE", String.format(Locale.JAPAN, "%02d", minute));
        editor.commit();
    }

    // 予約可能期間を取得
    public Integer getReservationPossiblePeriod() {
        // 14 is both the default and the minimum returned.
        final Integer DEFAULT_RESERVATION_POSSIBLE_PERIOD = 14;

        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref_time", Context.MODE_PRIVATE);

        Integer period = prefrences.getInt("reservationPossiblePeriod", DEFAULT_RESERVATION_POSSIBLE_PERIOD);
        // getInt returns a primitive, so period is never null; stored values below 14 are raised,
        // e.g. 7 gives 14 while 30 stays 30.
        if (period == null || period < DEFAULT_RESERVATION_POSSIBLE_PERIOD) {
            period = DEFAULT_RESERVATION_POSSIBLE_PERIOD;
        }
        return period;
    }

    // 予約可能期間をセット
    public void setReservationPossiblePeriod(Integer period) {
        SharedPreferences prefrences;
        prefrences = getSharedPreferences("tcp_quick_pref_time", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefrences.edit();
        // Any value is stored, but the getter still raises values below 14.
        editor.putInt("reservationPossiblePeriod", period);
        editor.commit();
    }

    /**
     * プッシュ通知初期化
     */
    public void initGrowthPush() {
        // The push environment is fixed to production here.
        PushEnvironment environment = PushEnvironment.production;
        a.a().a(this.getApplicationContext(), getString(R.string.app_id), getString(R.string.secret_key), environment);

        a.a().b();

        //受信処理を登録
        a.a().a(new PushReceiveHandler(new BasePushHandler.Callback() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                JSONObject additionDataObj = null, notificationObj = null;
                // Each extra is parsed separately; a missing, empty or malformed value leaves its
                // object null, and handlePushNotification copes with either being null.
                String additionDataStr = intent.getExtras().getString(getString(R.string.growthpush_key_additionData));
                if (!TextUtils.isEmpty(additionDataStr)) {
                    try {
                        additionDataObj = new JSONObject(additionDataStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                String notificationStr = intent.getExtras().getString(getString(R.string.growthpush_key_gcm_notification));
                if (!TextUtils.isEmpty(notificationStr)) {
                    try {
                        notificationObj = new JSONObject(notificationStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Qualified with the outer class because this code runs inside the anonymous
                // callback.
                TcpAppsApplication.this.handlePushNotification(additionDataObj, notificationObj);
            }
        }));
    }

    public void setGrowthPushTag(String customerId) {
        a.a().b(getString(R.string.growthpush_tag_customerId), customerId);
    }

    /**
     * 現在のアプリバージョンを保存
     */
    public void saveAppVersion(Context context) {
        SharedPreferences prefs;
        prefs = getSharedPreferences("tcp_quick_pref_push", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appVersion", getAppVersionName(context));
        // apply writes asynchronously, unlike the commit calls used for the other preference
        // files.
        editor.apply();
    }

    /**
     * デバイストークンとグロースプッシュuuidが紐づけ済みかチェック
     */
    public boolean isUuidSet() {

        SharedPreferences prefs;
        prefs = getSharedPreferences("tcp_quick_pref_push", Context.MODE_PRIVATE);
        return prefs.getBoolean("uuidSetFlg", false);
    }

    /**
     * デバイストークンとグロースプッシュuuidが紐づけ済みとマーキング
     */
    public void setUuidSet(boolean isUuidSet) {

        SharedPreferences prefs;
        prefs = getSharedPreferences("tcp_quick_pref_push", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("uuidSetFlg", isUuidSet);
        editor.apply();
    }

    /**
     * ガイダンス表示区分を取得
     */
    public String getGuidanceDispKbn() {
        SharedPreferences prefs;
        prefs = getSharedPreferences("tcp_quick_pref_push", Context.MODE_PRIVATE);
        return prefs.getString("guidanceDispKbn", null);
    }

    /**
     * ガイダンス表示区分をセット
     */
    public void setGuidanceDispKbn(String guidanceDispKbn) {
        SharedPreferences prefs;
        prefs = getSharedPreferences("tcp_quick_pref_push", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("guidanceDispKbn", guidanceDispKbn);
        editor.apply();
    }

    /**
     * プッシュ通知ハンドリング
     */
    public void handlePushNotification(JSONObject additionDataObj, JSONObject notificationObj) {

        String message = null;
        if (additionDataObj != null) {
            try {
                // The message comes from the additional data; a missing key throws JSONException,
                // which is logged and leaves message null.
                message = additionDataObj.getString(getString(R.string.growthpush_key_additionData_message));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(message)) {
            String title = null;
            if (notificationObj != null) {
                try {
                    title = notificationObj.getString(getString(R.string.growthpush_key_gcm_notification_title));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            String logDescription;
            // With a title, the line is title + suffix + message, e.g. "Sale" + suffix + text;
            // without one, the message_notification string takes the title's place.
            if (!TextUtils.isEmpty(title)) {
                logDescription = title + getString(R.string.growthpush_log_title_suffix) + message;
            } else {
                logDescription = getString(R.string.message_notification) + getString(R.string.growthpush_log_title_suffix) + message;
            }

            a.a().b(logDescription);
        }
        //ディープリンク
        String deeplinkStr = null;
        // The deep link is read whether or not a message was found, so a push with only a link
        // still opens it.
        if (notificationObj != null) {
            try {
                deeplinkStr = notificationObj.getString(getString(R.string.growthpush_key_deeplink));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(deeplinkStr)) {
            Uri uri = Uri.parse(deeplinkStr);
            Intent deeplinkIntent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is required because this starts an activity from the Application context
            // rather than an Activity; without it startActivity throws.
            deeplinkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // A link no installed app can handle is caught and logged instead of crashing.
                startActivity(deeplinkIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean shouldShowGuidance() {
        String guidanceDispKbn = getGuidanceDispKbn();
        // Null or empty means no guidance; of the known codes only "0" returns true, and "1", "2"
        // and unknown values return false.
        if (TextUtils.isEmpty(guidanceDispKbn)) {
            return false;
        }

        switch (guidanceDispKbn) {
            case "0":
                //ガイダンス表示
                return true;
            case "1":
                //ガイダンス表示済
                return false;
            case "2":
                //通知のみ
                return false;
            default:
                return false;
        }
    }


    /**
     * 位置情報パーミッションがあるかの状態保持変数。
     */
    private static boolean locationPermitted = false;

    @TargetApi(23)
    public void checkLocationPermission() {
        // Reset first, so a revoked permission or a device below Android M leaves it false.
        locationPermitted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //マシュマロ以上のみ処理行う
            if (this.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationPermitted = true;
            }
        }
    }

    public static String getVersionName() {
        // Built from a literal string, not from package info as getAppVersionName is, e.g.
        // "Ver.2.11.0".
        return String.format("Ver.%s", "2.11.0");
    }

}
