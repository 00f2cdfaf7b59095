/*
 * Holds a splash screen and opens the map only once two flags are both true. isTimeElapsed is set
 * by a two-second timer posted in onResume. isReady is set when a smartphone ID is already stored,
 * when SplashLoadTask issues one, or when user info is saved. Each path that sets a flag calls
 * goToMapIfReady, so whichever finishes last performs the navigation. With an ID stored, some
 * cases build a user-info request instead, and its error codes choose between retry, error and
 * exit dialogs.
 */
package jp.co.velsalio.tcpquickapps.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;

import jp.co.velsalio.tcpapps.logic.LoginLogic;
import jp.co.velsalio.tcpapps.logic.SmartPhoneIdLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.GetUserInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.GetUserInfoOutDto;
import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.common.AppFlags;
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication;
import jp.co.velsalio.tcpquickapps.map.MapBaseActivity;

import unnamed.AccessTokenStore;
import unnamed.ApiCallTask;
import unnamed.ApiCallback;
import unnamed.ApiClientProvider;
import unnamed.DeviceUtils;
import unnamed.LoadTask;

/**
 * スプラッシュActivity スプラッシュ画面を２秒表示してからMap画面へ遷移するもの
 */
public class TcpSplashActivity extends CommonBaseActivity {
    /**
     * Held so onDestroy can cancel an unfinished ID request and so retrySplashTask can replace it.
     */
    protected SplashLoadTask splashTask;

    /** 経過時間countdown 2秒経過 */
    protected boolean isTimeElapsed = false;

    /** ユーザ情報取得  */
    protected boolean isReady = false;

    /** 2秒経過処理controller  */
    protected Handler handler = null;

    /** 2秒経過処理  */
    protected TimeoutRunnable r = null;
    /**
     * Consulted once in onCreate, together with the application's uuid flag, to decide whether the
     * device UUID is stored as a tag.
     */
    private final unnamed.AccessTokenStore smartPhoneChecker = new unnamed.AccessTokenStore();

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 呼び出し元のタスクフラグをチェック
        final Intent intent = getIntent();
        // 既存タスクが前面に出されただけの場合（URLスキーム起動以外）は終了
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 &&
                !Intent.ACTION_VIEW.equals(intent.getAction())) {
            this.finish();
            return;
        }

        // レイアウト設定
        setContentView(R.layout.activity_splash);

        // With no stored ID, readiness waits for SplashLoadTask to issue and save one;
        // runInBackground ignores the empty string argument.
        if (!DeviceUtils.hasIssuedSmartPhoneId(this)) {    //スマートフォンＩＤ取得されていない場合
            //Activity is ready when smartPhoneId is successfully issued
            splashTask = new SplashLoadTask();
            splashTask.execute("");
        } else {    //スマートフォンＩＤ取得されている場合
            //Activity is ready when get userinfo
            isReady = true;

            // Stores the device UUID at most once per application instance, since the uuid flag is
            // set right after; canRegister must also allow it.
            if (!TcpAppsApplication.getInstance().isUuidSet() && this.smartPhoneChecker.canRegister(this)) {
                String uuid = DeviceUtils.getDeviceUuid(this);
                // 目的：DeviceIdをアプリケーション領域へ一時保存する
                TcpAppsApplication.getInstance().setGrowthPushTag(uuid);
                TcpAppsApplication.getInstance().setUuidSet(true);
            }

            // A saved search-condition flag with no condition loaded resets isReady, so navigation
            // waits for handleUserInfo or onContinue to set it again.
            if(searchConditionStore.hasSearchCondition() && searchConditionStore.getSearchCondition() == null){
                isReady = false;
                fetchUserInfo();
            }

            // Marks the ID flag, and the keystore flag with it, when an ID is stored but the flag
            // is unset.
            if (!AppFlags.SmartPhoneId.isSet()) {
                AppFlags.SmartPhoneId.setFlag();
                AppFlags.UuidKeystoreAddFlag.setFlag();
            }
        }

        // Defaults the guidance display value to "0" when it is null or empty.
        if (TextUtils.isEmpty(TcpAppsApplication.getInstance().getGuidanceDispKbn())) {
            TcpAppsApplication.getInstance().setGuidanceDispKbn("0");
        }

        TcpAppsApplication.getInstance().saveAppVersion(this);

        // On a normal launch the stored hour and minute settings are removed so they start unset;
        // a URL-scheme launch keeps them. apply writes asynchronously.
        if (!Intent.ACTION_VIEW.equals(intent.getAction())) {
            // 共有プリファランスインスタンス取得
            SharedPreferences sp = this.getSharedPreferences("TIME", Context.MODE_PRIVATE);
            // ストア編集オブジェクト生成
            SharedPreferences.Editor editor = sp.edit();
            editor.remove("SETTING_HOUR");
            editor.remove("SETTING_MINUTE");
            editor.apply();
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onStart() {
        super.onStart();

    }

    /** {@inheritDoc} */
    @Override
    protected void onResume() {
        super.onResume();

        // 2秒経過処理start
        this.handler = new Handler();
        this.r = new TimeoutRunnable();
        this.handler.postDelayed(this.r, 2000);
    }
    /** {@inheritDoc} */
    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending runnable stops a paused splash from navigating; nulling the handler
        // keeps a second onPause from touching it.
        if (this.handler != null) {
            handler.removeCallbacks(this.r);
            this.handler = null;
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /** {@inheritDoc} */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the ID request only if it has not finished yet.
        if (splashTask != null && AsyncTask.Status.FINISHED != splashTask.getStatus()) {
            splashTask.cancel(true);
        }
    }

    /**
     * Activity遷移する領域処理
     */
    protected synchronized void goToMapIfReady() {
        // Example: user info saved at 0.5 s sets isReady, but this call does nothing; at 2 s the
        // timer sets isTimeElapsed and this call navigates. Both flags are cleared afterwards so a
        // later call cannot start the map twice.
        if (this.isTimeElapsed && this.isReady) {
            TcpAppsApplication.getInstance().checkLocationPermission();
            Intent intent = new Intent(getApplication(), MapBaseActivity.class);
            // With CLEAR_TOP, an existing map activity in the task is brought forward and
            // activities above it are closed instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            TcpAppsApplication.getInstance().clearPrefs();
            this.isTimeElapsed = false;
            this.isReady = false;

            finish();
        }
    }

    /**
     * Builds a user-info request from the stored smartphone ID and access token. doRequest calls
     * the LoginLogic client and stores its result, which onSuccess hands to handleUserInfo, while
     * onError passes the code to handleUserInfoError.
     */
    synchronized void fetchUserInfo() {
        final GetUserInfoInDto inDto = new GetUserInfoInDto();
        inDto.setSmartPhoneId(searchConditionStore.getSmartPhoneId());
        inDto.setAccessToken(searchConditionStore.getAccessToken());

        final ApiCallTask<GetUserInfoOutDto> task = new ApiCallTask<GetUserInfoOutDto>(this) {
            @Override
            public void doRequest() {
                final LoginLogic logic = ApiClientProvider.getInstance().create(LoginLogic.class);
                setResult(logic.getUserInfo(inDto));
            }
        };

        task.setCallback(new ApiCallback() {
            @Override
            public void onSuccess() {
                Log.d("getUserInfo", "OK");
                handleUserInfo(task.getResult());
            }

            @Override
            public void onError(String errorCode) {
                Log.d("getUserInfo", "NG - " + errorCode);

                handleUserInfoError(errorCode);
            }
        });
    }

    /**
     * Saves the returned user info, then marks readiness; navigation still waits for the timer if
     * it has not fired.
     */
    private void handleUserInfo(GetUserInfoOutDto result) {
        searchConditionStore.saveUserInfo(result.getUserInfoDto());
        this.isReady = true;
        goToMapIfReady();
    }


    /**
     * E008 drops both the ID and the token, so retrying reissues an ID via SplashLoadTask. E017 or
     * E021 drops only the token and offers to continue to the map without user info. Any other
     * code retries the same request.
     */
    private void handleUserInfoError(String errorCode) {
        if ("E008".equals(errorCode)) {
            searchConditionStore.clearSmartPhoneId();
            searchConditionStore.clearAccessToken();

            showRetryDialog(this::retrySplashTask);
        } else if ("E017".equals(errorCode) || "E021".equals(errorCode)) {
            searchConditionStore.clearAccessToken();

            showErrorDialog();
        } else {
            showRetryDialog(this::retryFetchUserInfo);
        }
    }

    private void retrySplashTask(DialogInterface dialog, int which) {
        splashTask = new SplashLoadTask();
        splashTask.execute("");
    }

    private void retryFetchUserInfo(DialogInterface dialog, int which) {
        fetchUserInfo();
    }

    /**
     * The negative button of every retry dialog finishes the splash activity, so declining a retry
     * closes this screen.
     */
    private void showRetryDialog(DialogInterface.OnClickListener positiveHandler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.retry_dialog_title));
        builder.setMessage(R.string.retry_dialog_msg);
        builder.setPositiveButton(getString(R.string.retry_dialog_positive_btn),
                positiveHandler);
        builder.setNegativeButton(R.string.retry_dialog_negative_btn,
                this::closeApp);
        builder.show();
    }

    private void closeApp(DialogInterface dialog, int which) {
        finish();
    }

    private void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.userinfo_error_dialog_title));
        builder.setPositiveButton(getString(R.string.userinfo_error_dialog_positive_btn), this::onContinue);
        builder.show();
    }

    /**
     * Continuing after a token error counts as ready, so navigation proceeds without saved user
     * info.
     */
    private void onContinue(DialogInterface dialog, int which) {
        this.isReady = true;
        goToMapIfReady();
    }

    /** {@inheritDoc} */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no options menu on the splash.
        return false;
    }


    /**
     * ロード処理が時間で超過
     *
     */
    protected class TimeoutRunnable implements Runnable {
        @Override
        public void run() {
            // Runs on the handler's thread 2000 ms after onResume; because goToMapIfReady is
            // synchronized, its flag check and reset cannot interleave with another synchronized
            // caller.
            isTimeElapsed = true;
            goToMapIfReady();
        }
    }

    /**
     * スマートフォンIDを発行するタスク
     */
    protected class SplashLoadTask extends LoadTask<String, Integer, Boolean> {

        /**
         * issuedSmartPhoneId is filled in by runInBackground and read by onTaskResult; when
         * errorCode is null, onTaskResult shows no dialog.
         */
        String issuedSmartPhoneId = null;
        String errorCode = null;

        @Override
        protected Context getContext() {
            return TcpSplashActivity.this;
        }

        @Override
        protected Boolean runInBackground(String... params) {

            final SmartPhoneIdLogic logic = ApiClientProvider.getInstance().create(SmartPhoneIdLogic.class);
            // Requests a new ID from the API client and keeps it in the field rather than
            // returning it; the method reports true.
            issuedSmartPhoneId = logic.issueSmartPhoneId("1", "1");
            return true;
        }

        @Override
        protected void onTaskResult(Boolean result) {
            // true saves the ID and marks readiness, false closes the splash, and null falls
            // through to the error dialogs chosen by errorCode.
            if (result != null) {
                if (result) {
                    // 成功した場合はスマートフォンIDを保存して処理を続ける
                    DeviceUtils.saveSmartPhoneId(TcpSplashActivity.this, issuedSmartPhoneId);
                    AppFlags.SmartPhoneId.setFlag();

                    // isReadyがTrueになったことを通知する
                    isReady = true;
                    goToMapIfReady();
                } else {
                    finish();
                }

            } else {
                // Exceptions while building or showing the dialogs are swallowed, leaving the
                // splash on screen without a dialog.
                try {
                    if (errorCode != null) {
                        // E008の場合はアプリのデータをクリアしアプリを終了するダイアログを表示する
                        if ("E008".equals(errorCode)) {
                            showDialogIfActive(createExitDialog());
                        } else {
                            showDialogIfActive(createRetryDialog());
                        }
                    }
                } catch (Exception e) {
                    // 未対応なので処理なし
                }
            }
        }

        /**
         * Cancellation, timeout and network errors all end the splash with finish and show no
         * dialog.
         */
        @Override
        protected void onTaskCancelled() {
            finish();
        }

        @Override
        protected void onTimeout() {

            finish();
        }

        @Override
        protected void onNetworkError() {

            finish();
        }

        /**
         * Wipes the app's stored data through DeviceUtils, then closes the splash.
         */
        private void exitApp() {
            DeviceUtils.clearAllData(TcpSplashActivity.this);
            TcpSplashActivity.this.finish();
        }

        /**
         * Skips the dialog when the activity is already finishing.
         */
        private void showDialogIfActive(Dialog dialog) {
            if (TcpSplashActivity.this instanceof Activity) {
                if (!(((Activity) TcpSplashActivity.this).isFinishing())) {
                    dialog.show();
                }
            }
        }

        private Dialog createExitDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            Resources resources = getContext().getResources();
            builder.setTitle(resources.getString(R.string.smart_phone_id_lost_title));
            builder.setMessage(resources.getString(R.string.smart_phone_id_lost_message));
            builder.setPositiveButton(resources.getString(R.string.smart_phone_id_lost_positive_button), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    exitApp();
                }
            });
            // Not cancelable, so the only way out is the button that clears data and exits.
            builder.setCancelable(false);
            return builder.create();
        }

        private Dialog createRetryDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            Resources resources = getContext().getResources();
            builder.setTitle(resources.getString(R.string.smart_phone_id_error_title));
            builder.setMessage(resources.getString(R.string.smart_phone_id_error_message));
            // The button calls onNetworkError, which here just finishes the activity, so pressing
            // it closes the splash.
            builder.setPositiveButton(resources.getString(R.string.smart_phone_id_lost_positive_button), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onNetworkError();
                }
            });
            builder.setCancelable(false);
            return builder.create();
        }
    }

}
