/*
 * Runs the launch screen: it prepares stored state, then opens the map screen once two separate
 * conditions hold, a 2-second timer has fired and user data is ready. On a first launch with no
 * stored ID it issues one in a background task; otherwise it refreshes the logged-in user's info
 * from the server when it is missing or at least a day old. The timer sets timerElapsed, while the
 * ID task and the user-info callback set userInfoLoaded, and each then calls goToMapIfReady, which
 * navigates only when both flags are true. A failed ID issue finishes the activity, and a failed
 * user-info request shows an error dialog.
 */
package jp.co.velsalio.tcarapps.splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.context.TcpAppsApplication;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcpapps.logic.LoginLogic;
import jp.co.velsalio.tcpapps.logic.SmartPhoneIdLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.GetUserInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.GetUserInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto;

import net.arnx.jsonic.JSON;

import unnamed.ActivityNavigationListener;
import unnamed.ApiCall;
import unnamed.AsyncLoadTask;
import unnamed.LogicProvider;
import unnamed.BaseTask;
import unnamed.BrazeSessionUtil;
import unnamed.HelpSettingsResultCallback;
import unnamed.LocalKeyType;
import unnamed.ReservationPrefs;
import unnamed.SplashDialogClickListener;

public class TcpSplashActivity extends CommonBaseActivity {

    /** 台紙取得タスク */
    public IssueSmartPhoneIdTask smartPhoneIdTask;
    /** タイマー終了フラグ */
    public boolean timerElapsed = false;
    /** ログインユーザー情報取得済みフラグ */
    public boolean userInfoLoaded = false;

    /** スプラッシュタイマー用ハンドラ */
    public Handler handler = null;
    /** タイマータスク */
    public SplashTimerTask timerTask = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 前面に戻されただけの起動（VIEW以外）は閉じる
        Intent intent = getIntent();
        // A launch that only brings an existing task to the front, and is not a VIEW intent,
        // finishes at once; the return skips the layout and all the setup below, so no stored
        // state is changed.
        if (((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)
                && (!Intent.ACTION_VIEW.equals(intent.getAction()))) {
            this.finish();
            return;
        }

        setContentView(R.layout.tcp_splash);
        /* --- スプラッシュで行う動作 --- */
        // ローカルストレージチェック
        SharedPreferences pref = this.getSharedPreferences("first_time", Context.MODE_PRIVATE);
        // The stored ID under key "i" decides the path: null means a first launch, so an ID must
        // be issued before the map can open, and userInfoLoaded stays false until the task's
        // onSuccess sets it.
        String firstSmartPhoneId = pref.getString("i", null);
        if (firstSmartPhoneId == null) {
            // 台紙取得
            smartPhoneIdTask = new IssueSmartPhoneIdTask();
            smartPhoneIdTask.execute("");

            // If Braze still reports a current user with a non-empty user ID, the Braze session is
            // disabled and wiped.
            BrazeUser user = Braze.Companion.getInstance(BrazeSessionUtil.application).getCurrentUser();
            String userId = user != null ? user.getUserId() : null;
            if(!TextUtils.isEmpty(userId)) {
                BrazeSessionUtil.disableAndWipe();
            }
        } else {
            // With an ID already stored no issue is needed, so userInfoLoaded starts true; it goes
            // back to false below only when a user-info refresh is started, making the map wait
            // for that response.
            userInfoLoaded = true;

            ReservationPrefs prefs = getCommon();
            // 登録済みICカード情報を初期化
            UserInfoDto userInfoDto = prefs.getLoggedInUser();
            // The stored user's IC card ID is blanked and the user JSON rewritten, and
            // clearIcCardIds is called with both flag values, so each launch through this path
            // starts with no card IDs.
            if (userInfoDto != null && !TextUtils.isEmpty(userInfoDto.getIcCardId())) {
                userInfoDto.setIcCardId("");
                getCommon().putPref("pref_common", "pref_user_info", JSON.encode(userInfoDto));
            }
            prefs.clearIcCardIds(false);
            prefs.clearIcCardIds(true);

            // The last fetch time is stored as text; when it is absent fetchedDate stays null,
            // which forces a refresh below.
            String execDate = prefs.getCommonPref("KEY_USER_INFO_EXEC_DATE");
            Date fetchedDate;
            if (execDate != null) {
                fetchedDate = prefs.parseReserveDate(execDate);
            } else {
                fetchedDate = null;
            }
            Date now = new Date();
            if (prefs.canUseService()) {
                // 利用可能状態
                if ((prefs.getLoggedInUser() == null) || (fetchedDate == null)) {
                    // 未ログイン状態or取得済み日時が取得できない場合
                    userInfoLoaded = false;
                    fetchUserInfo();
                    // The fetch time is written as soon as the request is started, in yyyyMMddHHmm
                    // form, so it is recorded even if the response later fails.
                    prefs.putPref("pref_common", "KEY_USER_INFO_EXEC_DATE", ReservationPrefs.formatDate("yyyyMMddHHmm", now));
                } else {
                    ZoneId zoneId = ZoneId.systemDefault();
                    LocalDateTime fetched = LocalDateTime.ofInstant(fetchedDate.toInstant(), zoneId);
                    LocalDateTime requested = LocalDateTime.ofInstant(now.toInstant(), zoneId);
                    // ChronoUnit.DAYS.between counts whole 24-hour spans, not date changes:
                    // fetched at 23:00 and now 08:00 the next day gives 0, so no refresh; fetched
                    // at 08:00 and now 09:00 the next day gives 1, so user info is fetched again.
                    long days = ChronoUnit.DAYS.between(fetched, requested);
                    if (days >= 1L) {
                        userInfoLoaded = false;
                        fetchUserInfo();
                        prefs.putPref("pref_common", "KEY_USER_INFO_EXEC_DATE", ReservationPrefs.formatDate("yyyyMMddHHmm", now));
                    }
                }
            } else {
                // 利用不可状態
                if (!prefs.canUseService()) {
                    // No fetch is started here, so userInfoLoaded stays true and the map opens as
                    // soon as the timer fires.
                    BrazeSessionUtil.disableAndWipe();
                }
            }

            if (!LocalKeyType.SmartPhoneId.isStored()) {
                // 台紙ID格納
                LocalKeyType.SmartPhoneId.store();
                LocalKeyType.UuidKeystoreAddFlag.store();
            }
        }
        // Push guidance
        SharedPreferences pushPref = TcpAppsApplication.instance
                .getSharedPreferences("tcp_quick_pref_push", Context.MODE_PRIVATE);
        String pushGuidanceDisplayFlag = pushPref.getString("guidanceDispKbn", null);
        // The guidance flag is set to "0" only when it is missing or empty, so a value saved
        // earlier is kept.
        if (TextUtils.isEmpty(pushGuidanceDisplayFlag == null ? "" : pushGuidanceDisplayFlag)) {
            SharedPreferences.Editor editor = TcpAppsApplication.instance
                    .getSharedPreferences("tcp_quick_pref_push", Context.MODE_PRIVATE).edit();
            editor.putString("guidanceDispKbn", "0");
            editor.apply();
        }
        // アプリバージョン保存
        SharedPreferences.Editor editor = TcpAppsApplication.instance
                .getSharedPreferences("tcp_quick_pref_push", Context.MODE_PRIVATE).edit();
        String appVersion = "";
        try {
            PackageInfo pkgInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, appVersion stays empty and that empty string is still
            // saved, replacing any earlier value.
            appVersion = pkgInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        editor.putString("appVersion", appVersion);
        editor.apply();
        // The stored reservation end date is removed on every launch except one opened by a VIEW
        // intent, where it is kept.
        if(!Intent.ACTION_VIEW.equals(intent.getAction())) {
            // 予約終了日時をクリア
            getCommon().removePref("pref_common", "KEY_RESERVE_END_DATE");
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown on this screen.
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // An ID task that has not finished is cancelled with interruption allowed; a finished one
        // is left alone.
        if (smartPhoneIdTask != null && AsyncTask.Status.FINISHED != smartPhoneIdTask.getStatus()) {
            smartPhoneIdTask.cancel(true);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing removes the pending timer callback so no navigation fires while the screen is
        // hidden; timerElapsed is not reset, so a timer that already fired still counts.
        if (handler != null) {
            handler.removeCallbacks(timerTask);
            handler = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume creates a new handler and timer task, so the full 2000 ms wait starts over
        // after every pause.
        handler = new Handler();
        timerTask = new SplashTimerTask();
        /* スプラッシュの表示秒数後、タイマーイベントを実行する */
        handler.postDelayed(timerTask, 2000L);
    }

    // ====================================================================
    // 内部メソッド
    // ====================================================================

    /**
     * 台紙取得タスク
     */
    public final class IssueSmartPhoneIdTask extends AsyncLoadTask {
        /**
         * Written on the background thread in doInBackground and read in onSuccess after that
         * method has returned.
         */
        public String smartPhoneId = null;

        @Override
        public final Boolean doInBackground(Object... params) {
            SmartPhoneIdLogic logic = LogicProvider.INSTANCE.getLogic(SmartPhoneIdLogic.class);
            // The result is TRUE once the call returns; the issued ID itself is passed on only
            // through the smartPhoneId field.
            smartPhoneId = logic.issueSmartPhoneId("1", "1");

            return Boolean.TRUE;
        }

        @Override
        public final void onSuccess(Object resultObject) {
            Boolean result = (Boolean) resultObject;
            if (result != null) {
                if (result) {
                    // 台紙格納
                    String id = smartPhoneId;
                    SharedPreferences pref = getSharedPreferences("first_time",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("i", id);    //	保存

                    // commit writes synchronously, so the ID under "i" is saved before the map can
                    // open, and the next launch takes the stored-ID path.
                    editor.commit();

                    // 台紙ID格納
                    LocalKeyType keyType = LocalKeyType.SmartPhoneId;
                    keyType.store();

                    // Setting the flag and then calling goToMapIfReady lets whichever of this task
                    // and the timer finishes last open the map.
                    userInfoLoaded = true;
                    goToMapIfReady();
                } else {
                    TcpSplashActivity.this.finish();
                }
            }
        }

        @Override
        public final void onNetworkError() {
            // Each failure path finishes the splash without storing an ID, so the next launch
            // again finds no ID and issues one.
            TcpSplashActivity.this.finish();
        }

        @Override
        public final void onFailure() {
            TcpSplashActivity.this.finish();
        }

        @Override
        public final void onCancelled() {
            TcpSplashActivity.this.finish();
        }

        @Override
        public final Context getActivityContext() {
            return TcpSplashActivity.this;
        }
    }

    /**
     * 固定時間後、タイマーで行う動作（Mapへの遷移）
     */
    public final class SplashTimerTask implements Runnable {
        @Override
        public final void run() {
            // mapへ
            timerElapsed = true;
            // If user data is still pending, this call does nothing and the later data callback
            // performs the navigation instead.
            goToMapIfReady();
        }
    }

    /**
     * Synchronized, and both flags are reset to false before finish, so once the map has been
     * started any later call finds the condition false and does nothing.
     */
    public synchronized void goToMapIfReady() {
        if (timerElapsed && userInfoLoaded) {
            // マップ画面遷移
            Intent intent = new Intent(this.getApplication(), MapBaseActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses a map activity already in the task and closes the
            // activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            // クイック設定をクリア
            TcpAppsApplication application = TcpAppsApplication.instance;
            SharedPreferences notificationPrefs = application.getSharedPreferences("tcp_quick_pref",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = notificationPrefs.edit();
            // Every entry of the tcp_quick_pref store is removed with a synchronous commit before
            // the splash finishes.
            editor.clear();
            editor.commit();

            timerElapsed = false;
            userInfoLoaded = false;
            finish();
        }
    }

    public final synchronized void fetchUserInfo() {
        // The request carries the stored ID and auth token as read at the moment of this call.
        GetUserInfoInDto inDto = new GetUserInfoInDto();
        inDto.setSmartPhoneId(getCommon().getSmartPhoneId());
        inDto.setAccessToken(getCommon().getAuthToken());

        final ApiCall<GetUserInfoOutDto> apiCall = new ApiCall<GetUserInfoOutDto>(this){
            @Override
            public final void load() {
                // load runs the user-info logic and saves its output as the call result, which
                // onComplete reads back through apiCall.result.
                setResult(LogicProvider.INSTANCE.getLogic(LoginLogic.class).getUserInfo(inDto));
            }
        };
        apiCall.setCallback(new BaseTask() {
            @Override
            public final void onError(String errorCode) {
                // On any error userInfoLoaded stays false, so the timer alone never opens the map;
                // what happens next depends on the listener attached to the dialog that is shown.
                Log.d("getUserInfo", "NG - " + errorCode);
                // For E008 the stored ID is removed from preferences and from the Android keystore
                // together with its UuidKeystoreAddFlag entry, and local data is reset, so the
                // next launch finds no ID and issues a new one.
                if ("E008".equals(errorCode)) {
                    // 保持している台紙IDを削除
                    getCommon().removePref("first_time", "i");

                    try {
                        // 保持しているキーストアの台紙IDを削除
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // An AndroidKeyStore instance must be loaded, here with null, before
                        // deleteEntry can be used; any exception from these calls is rethrown
                        // unchecked through sneakyThrow.
                        keyStore.load(null);
                        keyStore.deleteEntry("SmartPhoneId");
                        // キーストアのキーストア追加済みフラグを削除
                        KeyStore keyUuStore = KeyStore.getInstance("AndroidKeyStore");
                        keyUuStore.load(null);
                        keyUuStore.deleteEntry("UuidKeystoreAddFlag");
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }

                    // 保持しているデータを削除
                    getCommon().resetLocalData();
                    // エラーダイアログ
                    showErrorDialog(new ActivityNavigationListener(
                            TcpSplashActivity.this, 0));
                } else if ("E017".equals(errorCode)
                        || "E021".equals(errorCode)) {
                    // 保持データを削除
                    getCommon().resetLocalData();
                    // エラーダイアログ
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(TcpSplashActivity.this);
                    // For these two codes local data is reset and the dialog has only a positive
                    // button, built with ActivityNavigationListener and 1.
                    builder.setTitle(TcpSplashActivity.this.getString(R.string.temporary_stop_dialog_title));
                    builder.setPositiveButton(TcpSplashActivity.this.getString(R.string.temporary_stop_dialog_button),
                            new ActivityNavigationListener(
                                    TcpSplashActivity.this, 1));
                    builder.show();
                } else {
                    // エラーダイアログ
                    showErrorDialog(
                            new SplashDialogClickListener(
                                    TcpSplashActivity.this, 0));
                }
            }

            @Override
            public final void onComplete() {
                Log.d("getUserInfo", "OK");
                // The user info is saved as JSON under pref_user_info before the Braze step and
                // the map check.
                GetUserInfoOutDto outDto = apiCall.result;
                // ログインユーザ情報の保存
                getCommon().putPref("pref_common", "pref_user_info",
                        JSON.encode(outDto.getUserInfoDto()));
                String externalId = outDto.getExternalId();
                // A non-empty external ID enables the Braze SDK and requests the current Firebase
                // messaging token, passing the ID to the completion callback; an empty or null one
                // disables and wipes Braze instead.
                if(!TextUtils.isEmpty(externalId)) {
                    //Brazeに登録
                    Braze.Companion.enableSdk(BrazeSessionUtil.application);
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(new HelpSettingsResultCallback(externalId, 3));
                } else {
                    BrazeSessionUtil.disableAndWipe();
                }
                userInfoLoaded = true;
                goToMapIfReady();
            }

            /** 検査例外を包まずにそのまま再送出する */
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased at run time, so the original throwable,
                // checked or not, is thrown as it is; the RuntimeException return type only lets
                // callers write throw in front of the call.
                throw (T) thrown;
            }
        });

    }

    /**
     * エラーダイアログ
     */
    public final void showErrorDialog(final DialogInterface.OnClickListener errorListener) {

        // The positive button runs the listener given by the caller, which differs by error code;
        // the negative button always uses SplashDialogClickListener with 1.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle(getString(R.string.temporary_stop_error_dialog_title));
        alertDialog.setMessage(R.string.select_condition_net_error);
        alertDialog.setPositiveButton(getString(R.string.alert_dialog_yes), errorListener);
        alertDialog.setNegativeButton(R.string.alert_dialog_cancel,
                new SplashDialogClickListener(this, 1));
        alertDialog.show();
    }
}
