/*
 * Keeps login state in a private preferences file and runs login checks off the main thread. The
 * token, authentication code and error code each have their own key. Logout also clears user data
 * in a second preferences file and calls BrazeSessionUtil.disableAndWipe. startLogin hands a
 * license-check task to the task runner and records the returned id in a static field, so later
 * calls are ignored while that id is set. Each task turns the logic result or exception into a
 * result object and posts it to the main looper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import jp.co.velsalio.tcarapps.exception.IORuntimeException;
import jp.co.velsalio.tcpapps.logic.LogicException;
import jp.co.velsalio.tcpapps.logic.LoginLogic;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.WebLoginCheakInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.WebLoginCheakOutDto;

/**
 * ログインマネージャクラス.
 */
public final class LoginManager {
  /**
   * SharedPreferenceのファイル名.
   */
  private static final String PREF_NAME = "LoginManager";

  /**
   * 認証トークンを保持するキー.
   */
  private static final String KEY_AUTH_TOKEN = "KEY_AUTH_TOKEN";

  /**
   * 認証コードを保持するキー.
   */
  private static final String KEY_AUTH_CD = "KEY_AUTH_CD";

  /**
   * ログインエラーを保持するキー.
   */
  private static final String KEY_LOGIN_ERROR = "KEY_LOGIN_ERROR";

  /**
   * ログインチェックの実行を登録した際に返された値を保持する
   */
  public static Long pendingLogin;

  /**
   * コンテキストからSharedPreferenceを取得します。
   *
   * @param context コンテキスト
   * @return SharedPreference
   */
  public static SharedPreferences getLoginPrefs(@NonNull Context context) {
    // Every accessor fetches the preferences by name from the given context, so any context of the
    // same app sees the same stored values; the manager keeps no copy of its own.
    return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
  }

  // ------------------------------------------------------------------------
  // 認証トークン
  // ------------------------------------------------------------------------

  /**
   * 認証トークンを設定します。
   *
   * @param context コンテキスト
   * @param token   認証トークン
   */
  public synchronized void setAuthToken(
    @NonNull Context context, @NonNull String token) {
    // apply writes to disk asynchronously but updates the in-memory preferences at once, so an
    // immediate getAuthToken already sees the new token.
    getLoginPrefs(context)
      .edit()
      .putString(KEY_AUTH_TOKEN, token)
      .apply();
  }

  /**
   * 認証トークンを取得します。
   *
   * @param context コンテキスト
   * @return 認証トークン
   */
  public synchronized String getAuthToken(@NonNull Context context) {
    // Returns null when no token has been stored, or after logout has removed it.
    return getLoginPrefs(context).getString(KEY_AUTH_TOKEN, null);
  }

  /**
   * ログイン済かどうか判定します。
   *
   * @param context コンテキスト
   * @return ログイン済の場合は true
   */
  public synchronized boolean isLoggedIn(@NonNull Context context) {
    // Login state depends only on whether a token is present: an empty string still counts as
    // logged in, and the authentication code plays no part.
    return getAuthToken(context) != null;
  }

  // ------------------------------------------------------------------------
  // 認証コード
  // ------------------------------------------------------------------------

  /**
   * 認証コードを設定します。
   *
   * @param context コンテキスト
   * @param authCd  認証コード
   */
  public synchronized void setAuthCd(@NonNull Context context,
                                     @NonNull String authCd) {
    getLoginPrefs(context)
      .edit()
      .putString(KEY_AUTH_CD, authCd)
      .apply();
  }

  /**
   * 認証コードを取得します。
   *
   * @param context コンテキスト
   * @return 認証コード
   */
  public synchronized String getAuthCd(@NonNull Context context) {
    // Unlike the token, this value is not removed by logout, so it survives a logout.
    return getLoginPrefs(context).getString(KEY_AUTH_CD, null);
  }

  // ------------------------------------------------------------------------
  // ログイン エラーコード
  // ------------------------------------------------------------------------

  /**
   * ログイン エラーコードを設定します。
   *
   * @param context   コンテキスト
   * @param errorCode ログイン エラーコード
   */
  public synchronized void setLoginError(@NonNull Context context,
                                         @NonNull String errorCode) {
    // Overwrites any earlier error code; clearLoginError removes the key again.
    getLoginPrefs(context)
      .edit()
      .putString(KEY_LOGIN_ERROR, errorCode)
      .apply();
  }

  /**
   * ログイン エラーコードをクリアします。
   *
   * @param context コンテキスト
   */
  public synchronized void clearLoginError(@NonNull Activity context) {
    getLoginPrefs(context)
      .edit()
      .remove(KEY_LOGIN_ERROR)
      .apply();
  }

  // ------------------------------------------------------------------------
  // ログアウト時の各種クリア
  // ------------------------------------------------------------------------

  /**
   * ログアウト処理を行います。
   *
   * @param context コンテキスト
   */
  public synchronized void logout(@NonNull Context context) {

    // 認証トークンクリア
    getLoginPrefs(context)
      .edit()
      .remove(KEY_AUTH_TOKEN)
      .apply();

    // ユーザ情報クリア
    SharedPreferences.Editor editor
        = context.getSharedPreferences("pref_common", Context.MODE_PRIVATE).edit();
    // User information lives in the separate pref_common file rather than the login file, so
    // removing the token alone would leave it in place.
    editor.remove("pref_user_info");
    editor.apply();

    // 最終取得日時クリア
    SharedPreferences prefs
          = context.getSharedPreferences("pref_common", Context.MODE_PRIVATE);
    // A second editor on the same file removes the last fetch time; the two applies are separate
    // commits, and each updates memory immediately.
    editor = prefs.edit();
    editor.remove("KEY_USER_INFO_EXEC_DATE");
    editor.apply();
    // Runs after the preference edits, so the stored state is already cleared when the session
    // helper is called.
    BrazeSessionUtil.disableAndWipe();
  }

  // ------------------------------------------------------------------------
  // ログインチェック
  // ------------------------------------------------------------------------

  /**
   * ログインチェックの結果をハンドリングするハンドラです.
   */
  public interface LoginCallback {

    /**
     * ログインチェック結果を通知します。
     *
     * @param loginResult ログイン結果
     */
    void onResult(LoginResult loginResult);

  }

  /**
   * ログインチェック結果クラスです。
   */
  public static final class LoginResult {
    /**
     * アクセストークン.
     */
    public String accessToken;

    /**
     * 認証コード.
     */
    public String authCd;

    /**
     * ユーザ情報DTO.
     */
    public UserInfoDto userInfo;

    /** 外部連携ID */
    public String externalId;

    /**
     * ログイン成功フラグ(true:成功 / false:失敗).
     */
    public boolean success = false;

    /**
     * エラーコードです.
     */
    public String errorCode;
  }

  /**
   * 非同期でログインチェックを実行します。
   * 実行中のログインチェックがある場合は何もしません。
   *
   * @param loginIn ログインIn
   * @param handler ログインハンドラ
   */
  public synchronized void startLogin(
    @NonNull LoginInDto loginIn, @NonNull LoginCallback handler) {
    // A non-null id means a check was already scheduled, so the new input and callback are dropped
    // without any notice to the caller.
    if (null == pendingLogin) {
      final LicenseCheckTask task =
        new LicenseCheckTask(handler, loginIn);
      // The returned instance is discarded, and execute is then invoked as a static method whose
      // result becomes the pending id.
      TaskRunner.getInstance();
      pendingLogin = TaskRunner.execute(task);
    }
  }

  /**
   * ログインチェックを実行するタスクです.
   */
  public final class LicenseCheckTask implements TaskRunner.Task {
    /**
     * ログインチェック結果をハンドリングするハンドラです.
     */
    public final LoginCallback callback;

    /**
     * ログインInです.
     */
    public final LoginInDto loginIn;

    /**
     * ログインチェック結果をハンドリングするハンドラと
     * ログインInを参照設定します.
     *
     * @param handler ログインチェック結果をハンドリングするハンドラ
     * @param loginIn ログインIn
     */
    public LicenseCheckTask(
      @NonNull LoginCallback handler, @NonNull LoginInDto loginIn) {
      this.callback = handler;
      this.loginIn = loginIn;
    }

    @Override
    public void run() {
      // success stays false unless the success branch runs, so each failure path reports false
      // along with whatever error code it set.
      final LoginResult result = new LoginResult();
      try {
        LoginLogic loginLogic =
          LogicProvider.INSTANCE.getLogic(LoginLogic.class);
        LoginOutDto loginOut = loginLogic
          .login_licenseCheck_Tx(loginIn);

        // The result code is dereferenced directly, so a null code throws a NullPointerException,
        // which the generic catch below turns into CLIENT_E002.
        if (loginOut.getResultKbn()
          .equals(TcpAppsDef.ResultKbn.Success.code())) {
          result.accessToken = loginOut.getAccessToken();
          result.success = true;
          result.authCd = loginOut.getAuthCd();
          result.userInfo = loginOut.getUserInfoDto();
          result.externalId = loginOut.getExternalId();
        } else if (loginOut.getResultKbn()
          .equals(TcpAppsDef.ResultKbn.LoginPassCheckError.code())) {
          // Only the password-check error gets a fixed code; any other non-success result leaves
          // errorCode null and success false.
          result.errorCode = "E019";
        }
      } catch (LogicException e) {
        // ロジック例外
        result.errorCode = e.getErrorCode();
      } catch (IORuntimeException e) {
        // I/O failures map to CLIENT_E001 and any other exception to CLIENT_E002, so exceptions
        // reach the callback as error codes rather than ending the task.
        result.errorCode = "CLIENT_E001";
      } catch (Exception e) {
        result.errorCode = "CLIENT_E002";
      }

      // メインスレッドで結果ハンドラを実行
      new Handler(Looper.getMainLooper()).post(new LoginResultRunnable(this, result));
    }
  }

  // ------------------------------------------------------------------------
  // WEBログインチェック
  // ------------------------------------------------------------------------
  /**
   * WEBログインチェック結果クラスです。
   */
  public final class WebLoginResult {
    /**
     * ICカードID.
     */
    public String icCardId;

    /**
     * 認証コード.
     */
    public String authCd;

    /**
     * ログイン成功フラグ(true:成功 / false:失敗).
     */
    public boolean success;

    /**
     * エラーコード.
     */
    public String errorCode;

    /**
     * エラーメッセージ.
     */
    public String errorMessage;
  }

  /**
   * WEBログインチェックを実行するタスクです.
   */
  public final class WebLoginTask implements TaskRunner.Task {
    /**
     * ログインチェック結果をハンドリングするハンドラです.
     */
    public final CallbackArgs callback;

    /**
     * WEBログインInです.
     */
    public final WebLoginCheakInDto webLoginIn;

    /**
     * ログインチェック結果をハンドリングするハンドラと
     * WEBログインInを参照設定します.
     *
     * @param handler ログインチェック結果をハンドリングするハンドラ
     * @param webLoginIn ログインIn
     */
    public WebLoginTask(@NonNull CallbackArgs handler,
                 @NonNull WebLoginCheakInDto webLoginIn) {
      this.callback = handler;
      this.webLoginIn = webLoginIn;
    }

    @Override
    public void run() {
      final WebLoginResult result = new WebLoginResult();
      result.success = false;
      try {
        LoginLogic loginLogic =
          LogicProvider.INSTANCE.getLogic(LoginLogic.class);
        WebLoginCheakOutDto webLoginChqOut = loginLogic
          .webLoginCheck(webLoginIn);

        // Here the constant is compared against the result code, the reverse of the license check,
        // so a null result code matches neither branch instead of throwing.
        if (TcpAppsDef.ResultKbn.Success.code()
          .equals(webLoginChqOut.getResultKbn())) {
          result.icCardId = webLoginChqOut.getIcCardId();
          result.success = true;
          result.authCd = webLoginChqOut.getAuthCd();
        } else if (TcpAppsDef.ResultKbn.RequirePassError.code()
          .equals(webLoginChqOut.getResultKbn())) {
          // On a password-required result, the card id and server message are kept while success
          // stays false and errorCode stays null.
          result.success = false;
          result.icCardId = webLoginChqOut.getIcCardId();
          result.errorMessage = webLoginChqOut.getErrorMessage();
        }
      } catch (LogicException e) {
        // ロジック例外
        result.errorCode = e.getErrorCode();
      } catch (IORuntimeException e) {
        // Same exception-to-code mapping as the license check, so both tasks report failures with
        // the same client codes.
        result.errorCode = "CLIENT_E001";
      } catch (Exception e) {
        result.errorCode = "CLIENT_E002";
      }

      // メインスレッドで結果ハンドラを実行
      new Handler(Looper.getMainLooper()).post(new ResultDispatchTask(this, result));
    }
  }
}
