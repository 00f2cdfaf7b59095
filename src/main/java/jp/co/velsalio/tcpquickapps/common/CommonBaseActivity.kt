/*
 * Provides a base FragmentActivity that screens extend to share login, biometric
 * re-authentication, error routing and dialog helpers. Opening a web URL first runs a server login
 * check through apiClient. On success the returned token is saved and handed to UrlOpener. A
 * recoverable failure instead leads to a biometric or password prompt, whose login callback can
 * loop back to the prompt until it either succeeds or fails with a code that ends the retry.
 * Biometric requests build a new BiometricAuthHelper on each call, check availability, and route
 * every non-success result through handleBiometricResult to a dialog, whose button then reports to
 * the caller's BioAuthResultListener. common is created in onCreate, so no helper that reads it
 * may run before that, and the static finishOnResume flag is shared by every instance.
 */
package jp.co.velsalio.tcpquickapps.common

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.analytics.HitBuilders
import java.util.Objects
import jp.co.velsalio.tcpapps.logic.json.impl.LoginInDto
import jp.co.velsalio.tcpapps.logic.json.impl.WebLoginCheakInDto
import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.common.BiometricAuthHelper.BioAuthResult
import jp.co.velsalio.tcpquickapps.common.BiometricAuthHelper.BioAuthResultListener
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication
import jp.co.velsalio.tcpquickapps.login.LoginActivity
import jp.co.velsalio.tcpquickapps.map.MapBaseActivity
import unnamed.AccessTokenStore
import unnamed.DialogHelper
import unnamed.DialogListenerProvider
import unnamed.DialogWithLinkBinding
import unnamed.UrlOpener

/**
 * 共通基底Activity
 */
@Suppress("DEPRECATION")
open class CommonBaseActivity : FragmentActivity() {

    /**
     * 共通設定内容
     */
    protected lateinit var common: AccountStore

    /**
     * APIクライアント
     */
    protected var apiClient: AccessTokenStore = AccessTokenStore()

    /**
     * プログレスバー
     */
    protected var progressDialog: ProgressDialog? = null

    /**
     * ログイン完了時の処理
     */
    var loginCallback: (() -> Unit)? = null
        /**
         * Only launchLogin assigns this, and loginLauncher invokes it only when the launched
         * screen returns RESULT_OK. A cancelled login leaves the callback uncalled but still
         * stored until the next launchLogin replaces it.
         */
        private set

    /**
     * 生体認証処理（初回アクセス時に生成）
     */
    private val biometricHelper: BiometricPromptHelper by lazy { BiometricPromptHelper(this) }

    // バイオメトリクス認証タイプ
    enum class AuthType {
        /**
         * REGIST is the only type that makes authenticateWithSignature create a key and that picks
         * the registration subtitle. REAUTH is the only type whose prompt labels its negative
         * button as the password button. LOGIN, REAUTH and UNREGIST each take different branches
         * in handleBiometricResult.
         */
        REGIST, UNREGIST, LOGIN, REAUTH
    }

    // パスワード再ログイン用の情報
    private class PendingLoginInfo {
        /**
         * Holds what a password retry needs after webLoginCheck fails: the id sent with the check,
         * the target URL, and the card id and message from the failed result. One instance is
         * reused for every retry of the same request.
         */
        var smartPhoneId: String? = null
        var url: String? = null
        var icCardId: String? = null
        var message: String? = null
    }

    /**
     * An activity implementing this is notified through onSsoRequired when the web login check
     * returns E017, after the stored user info has been cleared and the error shown.
     */
    interface CommonSsoInterface {
        fun onSsoRequired()
    }

    /**
     * Because finishOnResume lives in the companion, a single flag is shared by every instance of
     * this class and its subclasses. Setting it in one screen makes every other instance finish on
     * its next onResume, until some instance's onCreate resets it.
     */
    companion object {
        // onResume時に画面を終了させるフラグ
        private var finishOnResume = false
    }

    // コールバックを呼び出すだけにする
    private val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == RESULT_OK) {
            // Registered in a property initializer, so the launcher exists before the activity
            // starts, which registerForActivityResult requires. A null result or any result code
            // other than RESULT_OK is ignored.
            loginCallback?.invoke()
        }
    }

    /**
     * 生成処理
     */
    override fun onCreate(icicle: Bundle?) {
        // common must be assigned here before any helper that reads it runs, so subclasses must
        // call super.onCreate before using those helpers. Resetting the shared flag here means a
        // screen created after an E008 dialog is not closed, while older instances still are when
        // they resume.
        super.onCreate(icicle)
        // 共通設定読み込み
        common = AccountStore(this)
        // 初期化
        finishOnResume = false
    }

    /**
     * Resume処理
     */
    override fun onResume() {
        super.onResume()
        // The flag is checked on every resume, not only the first. A screen waiting in the back
        // stack when another screen sets the flag therefore closes as soon as it returns to the
        // foreground.
        if (finishOnResume) {
            finish()
        }
    }

    /**
     * WebのURLを外部ブラウザで開く
     */
    fun openWebUrl(url: String) {
        // Always runs the server login check first. The browser opens only from the check's
        // callback, so this returns before any URL is shown.
        loginAndOpenUrl(this, url)
    }

    private fun loginAndOpenUrl(activity: Activity, url: String) {
        // A showing progressDialog means a check or login is already in flight, so a second tap
        // returns without starting another request. The dialog is non-cancelable, so it stays up
        // until a callback dismisses it.
        if (isProgressShowing(progressDialog)) return

        progressDialog = showProgressDialog()

        // The id is read once and reused both in the check request and in PendingLoginInfo, so
        // every retry sends the same value that the check sent.
        val smartPhoneId = common.getSmartPhoneId()
        val data = WebLoginCheakInDto().apply {
            accessToken = common.getAccessToken()
            this.smartPhoneId = smartPhoneId
        }

        // Webログインチェック
        apiClient.setContext(this)
        apiClient.webLoginCheck(data, object : AccessTokenStore.Callback {
            override fun onResult(result: AccessTokenStore.Result) {
                // The spinner is dismissed before any branch runs, so no outcome leaves it
                // showing. The password path shows a new spinner of its own later.
                dismissProgressDialog(progressDialog)
                if (result.success) {
                    // 成功
                    // 認証完了後ブラウザ遷移
                    apiClient.saveToken(activity, result.token)
                    // saveToken runs before the URL is opened, so the token stays stored even if
                    // UrlOpener throws. Any exception from opening is shown as CLIENT_E003 and is
                    // not retried.
                    try {
                        UrlOpener.open(activity, url, result.token)
                    } catch (e: Exception) {
                        showErrorMessage(activity, "CLIENT_E003")
                    }
                } else {
                    // CLIENT_E001 and E008 go straight to showErrorMessage. E017 also clears user
                    // info and notifies a CommonSsoInterface activity. Every other code falls
                    // through to the password retry.
                    if ("CLIENT_E001" == result.errorCode
                    ) {
                        showErrorMessage(activity, result.errorCode)
                    } else if ("E008" == result.errorCode) {
                        // showErrorMessage forwards E008 to handleErrorCode, which clears the
                        // access token and user info before showing its dialog.
                        showErrorMessage(activity, result.errorCode)
                    } else if ("E017" == result.errorCode) {
                        // User info is cleared before the error dialog and before the SSO
                        // callback, so onSsoRequired runs with that info already gone.
                        common.clearUserInfo()
                        showErrorMessage(activity, result.errorCode)
                        if (activity is CommonSsoInterface) {
                            activity.onSsoRequired()
                        }
                    } else {
                        // パスワードで再ログイン
                        apiClient.saveErrorCode(activity, result.errorCode)
                        // The failed result is not kept, so the fields needed to rebuild a
                        // LoginInDto are copied here. The error code was saved just before this.
                        val pendingLoginInfo = PendingLoginInfo().apply {
                            this.smartPhoneId = smartPhoneId
                            this.url = url
                            this.icCardId = result.icCardId
                            this.message = result.message
                        }
                        promptPasswordLogin(pendingLoginInfo)
                    }
                }
            }
        })
    }

    /**
     * パスワードによる再ログイン - 共通処理
     * @param pendingLoginInfo 再ログイン用の情報
     */
    private fun promptPasswordLogin(pendingLoginInfo: PendingLoginInfo) {
        // Biometrics are tried first when they are enabled. Either path that succeeds ends in the
        // same PasswordCallback, which sends a login whose callback may call promptPasswordLogin
        // again with the same pendingLoginInfo.
        confirmPasswordOrBiometric(
            pendingLoginInfo.message,
            object : PasswordCallback {
                override fun onClick(pass: String?, isBiometricAuthLogin: Boolean) {
                    // Each attempt creates a new spinner and stores it in progressDialog,
                    // replacing the reference to the one the web check already dismissed.
                    progressDialog = showProgressDialog()
                    val inDto = LoginInDto().apply {
                        icCardId = pendingLoginInfo.icCardId
                        this.pass = pass
                        smartPhoneId = pendingLoginInfo.smartPhoneId
                        // On the biometric path pass is null and the flag is true. On the password
                        // path the typed text is sent with the flag false.
                        biometricAuthLoginFlg = isBiometricAuthLogin
                    }
                    apiClient.login(
                        inDto,
                        createLoginCallback( this@CommonBaseActivity, pendingLoginInfo)
                    )
                }
            },
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Cancelling the password dialog, or cancelling the biometric prompt, only
                    // dismisses any spinner. The URL is not opened and nothing else is reported.
                    dismissProgressDialog(progressDialog)
                }
            }
        )
    }

    /**
     * 再ログインコールバック
     */
    private fun createLoginCallback(
        activity: Activity,
        pendingLoginInfo: PendingLoginInfo
    ): AccessTokenStore.LoginCallback {
        // Success saves both tokens and opens the stored URL. E001, E005, E018 and E019 show the
        // prompt again with the same pendingLoginInfo, with no attempt limit here. Any other
        // failure saves the code and shows it.
        return object : AccessTokenStore.LoginCallback {
            override fun onLogin(result: AccessTokenStore.LoginResult) {
                dismissProgressDialog(progressDialog)
                if (result.success) {
                    // 通常ログイン処理
                    apiClient.saveAccessToken(activity, result.accessToken)
                    apiClient.saveToken(activity, result.token)
                    // ブラウザ開く際にエラーが発生したとき
                    try {
                        UrlOpener.open(activity, pendingLoginInfo.url, result.token)
                    } catch (e: Exception) {
                        showErrorMessage(activity, "CLIENT_E003")
                    }
                } else if ("E001" == result.errorCode ||
                    "E005" == result.errorCode ||
                    "E018" == result.errorCode ||
                    "E019" == result.errorCode
                ) {
                    // 再度パスワード入力
                    promptPasswordLogin(pendingLoginInfo)
                } else {
                    apiClient.saveErrorCode(activity, result.errorCode)
                    showErrorMessage(activity, result.errorCode)
                }
            }
        }
    }

    /**
     * エラーメッセージ表示
     * @param errMsg エラーコード
     */
    private fun showErrorMessage(activity: Activity, errMsg: String) {
        // Only three codes get special handling. E020 shows a non-cancelable dialog whose OK sends
        // an analytics event and opens a fixed URL. E030 clears account info through
        // showErrorWithCallback. E008 goes to handleErrorCode. Every other code shows
        // DialogHelper's error dialog.
        if ("E020" == errMsg) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getString(R.string.title_passTmpDialog))
            builder.setMessage(activity.getString(R.string.mess_passTmpDialog))
            builder.setCancelable(false)
            // The analytics event is sent before the URL is opened, so it is recorded even when
            // opening throws.
            builder.setPositiveButton(activity.getString(R.string.mess_ok)) { _: DialogInterface?, _: Int ->
                TcpAppsApplication.getTracker().send(
                    HitBuilders.EventBuilder()
                        .setCategory("LoginActivity")
                        .setAction("passwordTemporaryDialogBtn")
                        .setLabel("OK")
                        .build()
                )
                try {
                    UrlOpener.open(
                        activity,
                        activity.getString(R.string.common_ctl070_Url)
                    )
                } catch (e: Exception) {
                    // Shown against this activity rather than the activity parameter. In this
                    // class the two are the same object, because the only callers pass this.
                    DialogHelper.showErrorDialog(this@CommonBaseActivity, "CLIENT_E003", null)
                }
            }
            builder.create().show()
        } else if ("E030" == errMsg) {
            showErrorWithCallback(errMsg, null)
        } else if ("E008" == errMsg) {
            handleErrorCode(errMsg)
        } else {
            DialogHelper.showErrorDialog(this, errMsg, null)
        }
    }

    interface PasswordCallback {
        /**
         * password is null when the callback fires after biometric success and holds the typed
         * text otherwise. isBiometricAuthLogin tells the two cases apart.
         */
        fun onClick(password: String?, isBiometricAuthLogin: Boolean)
    }

    fun confirmPasswordOrBiometric(
        message: String?,
        okListener: PasswordCallback,
        cancelListener: DialogInterface.OnClickListener?
    ) {
        // The biometric prompt is tried only when common reports biometric auth enabled. Otherwise
        // the password dialog appears directly.
        val canUseBiometrics =
            common.isBiometricAuthEnabled()

        if (canUseBiometrics) {
            authenticate(
                AuthType.REAUTH,
                BiometricSuccessCallback(okListener),
                object : BioAuthResultListener {
                    override fun onResult(result: BioAuthResult) {
                        // Only CANCEL (when a listener is given) and TAP_NEGATIVE_BUTTON are acted
                        // on here, and every other result is dropped. For example, a NONE_ENROLLED
                        // result under REAUTH shows a dialog: its OK reports NONE_ENROLLED, which
                        // does nothing here, and its password button reports TAP_NEGATIVE_BUTTON,
                        // which opens the password dialog.
                        if (result == BioAuthResult.CANCEL && cancelListener != null) {
                            cancelListener.onClick(null, 0)
                        } else if (result == BioAuthResult.TAP_NEGATIVE_BUTTON) {
                            showPasswordDialog(message, okListener, cancelListener)
                        }
                    }
                }
            )
        } else {
            showPasswordDialog(message, okListener, cancelListener)
        }
    }

    /**
     * Turns biometric success into the password callback, with no password and the biometric flag
     * set.
     */
    private class BiometricSuccessCallback(
        private val callback: PasswordCallback
    ) : ActionCallback {
        override fun execFunction() {
            callback.onClick(null, true)
        }
    }

    fun authenticate(
        type: AuthType,
        successCallBack: ActionCallback,
        failCallback: BioAuthResultListener
    ) {
        // The stored user's userId is used as the signature when userInfoForPref is present.
        // Otherwise an empty string is passed on unchanged.
        val signature = if (common.userInfoForPref != null) {
            common.userInfoForPref!!.userId
        } else {
            ""
        }
        authenticateWithSignature(
            type,
            signature,
            successCallBack,
            failCallback
        )
    }

    fun authenticateWithSignature(
        type: AuthType,
        signature: String,
        successCallBack: ActionCallback,
        failCallback: BioAuthResultListener
    ) {
        // Below API 30 no helper is built. A single-button dialog is shown, and its OK reports
        // UNSUPPORTED to failCallback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // API30未満は生体認証非対応
            showBiometricDialog(getString(R.string.msg0078), UnsupportedListener(failCallback))
            return
        }

        // A new helper, with texts chosen by type, is built on every call. Availability is checked
        // before any key is created or any prompt is shown.
        val helper = buildBiometricPrompt(type, signature)

        val result = helper.checkAvailability()
        // Any availability result other than SUCCESS goes through the same handleBiometricResult
        // mapping that is used for failures after the prompt.
        if (result != BioAuthResult.SUCCESS) {
            handleBiometricResult(type, result, failCallback)
            return
        }

        // Only REGIST creates a key, and only after the availability check has passed.
        if (type == AuthType.REGIST) {
            helper.createKey()
        }

        helper.authenticate(object : BioAuthResultListener {
            override fun onResult(result: BioAuthResult) {
                // CANCEL and TAP_NEGATIVE_BUTTON go straight to failCallback with no dialog. Every
                // other failure goes through handleBiometricResult, which may disable biometrics
                // and show a dialog first.
                when (result) {
                    BioAuthResult.SUCCESS -> successCallBack.execFunction()
                    BioAuthResult.CANCEL, BioAuthResult.TAP_NEGATIVE_BUTTON -> failCallback.onResult(result)
                    else -> handleBiometricResult(type, result, failCallback)
                }
            }
        })
    }

    /**
     * Each listener class below forwards a result to the caller's listener when its dialog button
     * is tapped. The Negative classes always report TAP_NEGATIVE_BUTTON. The others report
     * UNSUPPORTED or the result they were built with.
     */
    private class UnsupportedListener(
        private val listener: BioAuthResultListener
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            listener.onResult(BioAuthResult.UNSUPPORTED)
        }
    }

    private class NoneEnrolledReauthListener(
        private val listener: BioAuthResultListener,
        private val result: BioAuthResult?
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            listener.onResult(result)
        }
    }

    private class BiometricErrorListener(
        private val listener: BioAuthResultListener,
        private val result: BioAuthResult?
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            listener.onResult(result)
        }
    }

    /**
     * Used as the password button on NONE_ENROLLED REAUTH dialogs. Reporting TAP_NEGATIVE_BUTTON
     * is what makes confirmPasswordOrBiometric open the password dialog.
     */
    private class NoneEnrolledNegativeListener(
        private val listener: BioAuthResultListener
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            listener.onResult(BioAuthResult.TAP_NEGATIVE_BUTTON)
        }
    }

    private class BioChangedLoginListener(
        private val listener: BioAuthResultListener,
        private val result: BioAuthResult?
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            listener.onResult(result)
        }
    }

    private class BioChangedReauthListener(
        private val listener: BioAuthResultListener,
        private val result: BioAuthResult?
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            listener.onResult(result)
        }
    }

    private class BioChangedNegativeListener(
        private val listener: BioAuthResultListener
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            listener.onResult(BioAuthResult.TAP_NEGATIVE_BUTTON)
        }
    }

    private class KeyStoreLoginListener(
        private val listener: BioAuthResultListener,
        private val result: BioAuthResult?
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            listener.onResult(result)
        }
    }

    private class KeyStoreReauthListener(
        private val listener: BioAuthResultListener,
        private val result: BioAuthResult?
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            listener.onResult(result)
        }
    }

    private class KeyStoreNegativeListener(
        private val listener: BioAuthResultListener
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            listener.onResult(BioAuthResult.TAP_NEGATIVE_BUTTON)
        }
    }

    private class LockOutListener(
        private val listener: BioAuthResultListener,
        private val result: BioAuthResult?
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            listener.onResult(result)
        }
    }

    private fun buildBiometricPrompt(
        type: AuthType,
        signature: String
    ): BiometricAuthHelper {
        val helper = BiometricAuthHelper(this)
        // The app name is formatted into the title template. The subtitle depends on whether a key
        // is being registered. The negative button is labelled for password entry only under
        // REAUTH.
        helper.title = String.format(
            getString(R.string.biometric_prompt_title),
            getString(com.growthbeat.R.string.app_name)
        )
        helper.subtitle = getString(
            if (type == AuthType.REGIST) R.string.biometric_prompt_subtitle
            else R.string.biometric_prompt_subtitle_auth
        )
        helper.negativeButtonText = getString(
            if (type == AuthType.REAUTH) R.string.mess_passwordBtn
            else R.string.mess_cancelButton
        )
        helper.signature = signature
        return helper
    }

    /**
     * NONE_ENROLLED, BIO_CHANGED and KEY_STORE_NOT_FOUND first disable biometric auth, whatever
     * the type, and then return early for the types they list. Unlisted types and unlisted results
     * fall through to the generic linked dialog at the end. For example, NONE_ENROLLED during
     * LOGIN disables biometrics and then shows msg0080 with no password button.
     */
    private fun handleBiometricResult(
        type: AuthType,
        result: BioAuthResult?,
        failCallback: BioAuthResultListener
    ) {
        when (result) {
            BioAuthResult.NONE_ENROLLED -> {
                // Disabled before any dialog is shown, so the setting is already off even if the
                // dialog is never answered.
                common.disableBiometricAuth()
                when (type) {
                    AuthType.REAUTH -> {
                        showBiometricErrDialogWithLink(
                            getString(R.string.msg0080),
                            NoneEnrolledReauthListener(failCallback, result),
                            NoneEnrolledNegativeListener(failCallback)
                        )
                        return
                    }
                    // In each of the three cases, UNREGIST gets no dialog, only the raw result.
                    AuthType.UNREGIST -> {
                        failCallback.onResult(result)
                        return
                    }
                    else -> {}
                }
            }
            BioAuthResult.BIO_CHANGED -> {
                common.disableBiometricAuth()
                when (type) {
                    AuthType.LOGIN ->
                    {
                        showBiometricDialog(getString(R.string.msg0087), BioChangedLoginListener(failCallback, result))
                        return
                    }
                    AuthType.REAUTH -> {
                        showBiometricContentDialog(
                            getString(R.string.msg0088),
                            BioChangedReauthListener(failCallback, result),
                            BioChangedNegativeListener(failCallback)
                        )
                        return
                    }
                    AuthType.UNREGIST -> {
                        failCallback.onResult(result)
                        return
                    }
                    else -> {}
                }
            }
            BioAuthResult.KEY_STORE_NOT_FOUND -> {
                common.disableBiometricAuth()
                when (type) {
                    AuthType.LOGIN ->
                    {
                        showBiometricDialog(
                            getString(R.string.msg0090),
                            KeyStoreLoginListener(failCallback, result)
                        )
                        return
                    }
                    AuthType.REAUTH -> {
                        showBiometricContentDialog(
                            getString(R.string.msg0091),
                            KeyStoreReauthListener(failCallback, result),
                            KeyStoreNegativeListener(failCallback)
                        )
                        return
                    }
                    AuthType.UNREGIST -> {
                        failCallback.onResult(result)
                        return
                    }
                    else -> {}
                }
            }
            // LOCK_OUT is the only handled result that leaves biometric auth enabled, and it shows
            // the same dialog for every type.
            BioAuthResult.LOCK_OUT ->
            {
                showBiometricDialog(getString(R.string.msg0086), LockOutListener(failCallback, result))
                return
            }
            else -> {}
        }
        // その他エラー時
        showBiometricErrDialogWithLink(
            getString(R.string.msg0080),
            BiometricErrorListener(failCallback, result),
            null
        )
    }

    protected fun showErrorWithCallback(
        errorCode: String?,
        listener: DialogListenerProvider?
    ) {
        // Account info is cleared before the dialog is shown, so the listener runs with that info
        // already gone.
        common.clearAccountInfo()
        DialogHelper.showErrorDialog(this, errorCode, listener)
    }

    fun showProgressDialog(
        message: String = getString(R.string.mess_progressDialog)
    ): ProgressDialog {
        // Each call creates and shows a new non-cancelable dialog. Callers must keep the returned
        // instance, as progressDialog does, to dismiss it later.
        return ProgressDialog(this).apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setMessage(message)
            setCancelable(false)
            show()
        }
    }

    fun dismissProgressDialog(pd: ProgressDialog?) {
        // Accepts null and only dismisses a dialog that is showing, so a repeated call on the same
        // dialog does nothing.
        if (pd != null && pd.isShowing) {
            pd.dismiss()
        }
    }

    /**
     * Returns false for null.
     */
    fun isProgressShowing(pd: ProgressDialog?): Boolean =
        pd?.isShowing == true

    fun showConfirmDialog(
        message: String?,
        okListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnClickListener?,
        okLabel: String? = getString(R.string.mess_okBtn)
    ) {
        // Non-cancelable, so the user must choose OK or cancel. okLabel falls back to the OK
        // resource when it is omitted.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.title_confirmDialog))
            .setMessage(message)
            .setPositiveButton(okLabel, okListener)
            .setNegativeButton(R.string.mess_cancelButton, cancelListener)
            .setCancelable(false)
            .show()
    }

    /**
     * Open so subclasses can replace it. openExternalLink calls this when UrlOpener throws.
     */
    open fun showSystemError() {
        DialogHelper.showErrorDialog(
            this@CommonBaseActivity,
            "CLIENT_E003",
            null
        )
    }

    fun handleErrorCode(errMsg: String?) {
        // A null code shows DialogHelper's error dialog with null. Each listed code below clears a
        // different part of the stored state before its dialog or screen change. Unlisted codes
        // only show the error dialog.
        if (errMsg == null) {
            DialogHelper.showErrorDialog(this@CommonBaseActivity, errMsg, null)
            return
        }
        when(errMsg)
        {
            "E029" ->
            {
                // E029 starts the version-up notice screen with COMMON as the previous screen and
                // finishes this one at once, with no dialog.
                val intent = Intent(application, VersionUpNoticeActivity::class.java)
                intent.putExtra("pre_screen", VersionUpNoticeActivity.PreScreen.COMMON)
                startActivity(intent)
                finish()
            }
            "E008" -> {
                common.clearAccessToken()
                common.clearUserInfo()
                DialogHelper.showErrorDialog(
                    this@CommonBaseActivity,
                    errMsg,
                    object : DialogListenerProvider {
                        override fun onDialogClicked(s: String?, i: Int, s2: String?) {
                            // The shared flag is set before navigating. Every CommonBaseActivity
                            // instance left in the back stack then finishes when it next resumes,
                            // until a newly created instance's onCreate clears the flag.
                            finishOnResume = true
                            navigateToMap()
                        }
                    }
                )
            }
            "E017", "E021" -> {
                // E017 and E021 clear only the user info and keep the access token, whereas E008
                // clears both.
                common.clearUserInfo()
                showDialog(
                    getString(R.string.msg0095),
                    null,
                    getString(R.string.mess_okBtn),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            navigateToMap()
                        }
                    }
                )
            }
            "E030" -> {
                common.clearAccountInfo()
                DialogHelper.showErrorDialog(this@CommonBaseActivity, errMsg, null)
            }
            "E031" -> {
                // E031 clears the login settings, and its dialog uses showErrDialog's default
                // error title.
                common.clearLoginSetting()
                showErrDialog(
                    getString(R.string.msg0072),
                    okListener = object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            navigateToMap()
                        }
                    }
                )
            }
            else ->
            {
                DialogHelper.showErrorDialog(this@CommonBaseActivity, errMsg, null)
            }
        }
    }

    /**
     * 生体認証エラーダイアログ（リンク付き）表示
     */
    fun showBiometricErrDialogWithLink(
        message: String?,
        okClickListener: DialogInterface.OnClickListener?,
        cancelClickListener: DialogInterface.OnClickListener? = null
    ) {
        // The message, the link text and the link action are bound into a view. That view is shown
        // as the dialog content in place of a plain message.
        val binding = DialogWithLinkBinding.inflate(layoutInflater)
        binding.setMessage(message)
        binding.setLinkText(getString(R.string.msg0084))
        binding.setOnLinkClick(View.OnClickListener {
            // Opening goes through openExternalLink, so a failure is reported through
            // showSystemError.
            openExternalLink(getString(R.string.common_tcps002_Url))
        })

        showBiometricContentDialog(binding.root, okClickListener, cancelClickListener)
    }

    fun openExternalLink(url: String?) {
        try {
            UrlOpener.open(this, url)
        } catch (e: Exception) {
            showSystemError()
        }
    }

    private fun showPasswordDialog(
        message: String?,
        okListener: PasswordCallback,
        cancelListener: DialogInterface.OnClickListener?
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.title_passDialog))
        if (!message.isNullOrEmpty()) builder.setMessage(message) // null対策
        // The layout service is cast to LayoutInflater before the null check, so the check only
        // guards the result of that cast.
        val view = Objects.requireNonNull(
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        ).inflate(
            R.layout.dialog_password,
            findViewById<ViewGroup>(R.id.layout_root)
        )
        builder.setView(view)
        builder.setCancelable(false)
        // The listener reads the field when OK is tapped, so the text entered at that moment is
        // sent.
        builder.setPositiveButton(
            getString(R.string.mess_okBtn),
            PasswordDialogListener(view, okListener)
        )
        builder.setNegativeButton(getString(R.string.mess_cancelButton), cancelListener)
        builder.create().show()
    }

    private class PasswordDialogListener(
        private val view: View,
        private val callback: PasswordCallback
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Sends an empty field as an empty string, never as null, and always passes false for
            // the biometric flag.
            val pass = view.findViewById<EditText>(R.id.pass)
            callback.onClick(pass.text.toString(), false)
        }
    }

    private fun showBiometricDialog(
        message: String?,
        okListener: DialogInterface.OnClickListener?
    ) {
        // The same as the content dialog, but with no password button.
        showBiometricContentDialog(message, okListener, null)
    }

    fun navigateToMap() {
        navigateToActivity(MapBaseActivity::class.java)
    }

    fun navigateToActivity(activityClass: Class<*>) {
        Intent(this, activityClass).apply {
            // NEW_TASK together with CLEAR_TOP brings an existing instance of the target to the
            // front and removes the activities above it in that task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
    }

    private fun showBiometricContentDialog(
        content: Any?,
        okListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnClickListener?
    ) {
        // content may be a String message or a View. Any other value, including null, leaves the
        // dialog with only its title and buttons.
        val builder = AlertDialog.Builder(this)

        // メッセージとビューのどちらを表示するか判定
        when (content) {
            is String -> builder.setMessage(content)
            is View -> builder.setView(content)
        }

        builder.setTitle(getString(R.string.title_confirmAndCancelDialog))
            .setPositiveButton(getString(R.string.mess_okBtn), okListener)
            .apply {
                // The negative button is added only when a cancel listener is given, and it always
                // carries the password-button label. This is how the REAUTH failure dialogs offer
                // the password fallback.
                if (cancelListener != null) {
                    setNegativeButton(R.string.mess_passwordBtn, cancelListener)
                }
            }
            .setCancelable(false)
            .create()
            .show()
    }

    fun showErrDialog(
        message: String?,
        title: String? = getString(R.string.title_errDialog),
        okListener: DialogInterface.OnClickListener? = null
    ) {
        // The title argument comes before the message because showDialog takes them in that order.
        showDialog(title, message, getString(R.string.mess_okBtn), okListener)
    }

    /**
     * 完了ダイアログ表示
     */
    fun showCompleteDialog(
        message: String?,
        okListener: DialogInterface.OnClickListener? = null
    ) {
        showDialog(getString(R.string.title_completeDialog), message, getString(R.string.mess_okBtn), okListener)
    }

    /**
     * ログイン画面を表示し、ログイン成功時の処理を設定
     */
    fun launchLogin(callback: (() -> Unit)?) {
        // The callback is stored before launching so that loginLauncher can run it on RESULT_OK.
        // Each launch replaces the earlier callback.
        loginCallback = callback
        val intent = Intent(this, LoginActivity::class.java)
        loginLauncher.launch(intent)
        // Called right after the launch, so the login screen slides in from the bottom while this
        // screen stays in place.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    /**
     * アラートダイアログ表示（カスタムラベル対応）
     */
    fun showAlertDialog(
        title: String,
        msg: String,
        okLabel: String? = getString(R.string.mess_ok),
        okListener: DialogInterface.OnClickListener? = null
    ) {
        // The only helper here that adds the platform alert icon. Its okLabel defaults to mess_ok,
        // whereas showDialog defaults to mess_okBtn.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(msg)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setCancelable(false)
            .setPositiveButton(okLabel, okListener)
            .show()
    }

    /**
     * アラートダイアログ表示（ラベル指定可）
     */
    fun showDialog(
        title: String?,
        message: String?,
        okLabel: String? = getString(R.string.mess_okBtn),
        okListener: DialogInterface.OnClickListener? = null
    ) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okLabel, okListener)
            .setCancelable(false)
            .show()
    }

    /**
     * ２ボタンダイアログ表示
     */
    fun showTwoButtonDialog(
        title: String?,
        message: String?,
        oktitle: String?,
        oklistener: DialogInterface.OnClickListener?,
        nonetitle: String?,
        nonelistener: DialogInterface.OnClickListener?
    ) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(oktitle, oklistener)
            .setNegativeButton(nonetitle, nonelistener)
            .setCancelable(false)
            .show()
    }

    fun parseCoordinate(latLon: String): Double {
        // Inputs are integers scaled by one million, so "35681236" becomes 35.681236. A
        // non-numeric string throws NumberFormatException to the caller.
        return latLon.toDouble() / 1_000_000.0
    }

    fun openMapLocation(latitudeStr: String, longitudeStr: String) {
        val latitude = parseCoordinate(latitudeStr)
        val longitude = parseCoordinate(longitudeStr)

        // Both coordinates are formatted into the map_gurl template, and the intent is pinned to
        // the package and class named in the resources.
        val gmmIntentUri = Uri.parse(getString(R.string.map_gurl, latitude, longitude))
        Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
            setClassName(
                getString(R.string.map_package),
                getString(R.string.map_class)
            )
            // resolveActivity is checked first, so a missing target app shows CLIENT_E007 without
            // calling startActivity. A failure to start shows the same code.
            if (resolveActivity(packageManager) != null) {
                try {
                    startActivity(this)
                } catch (e: Exception) {
                    // マップ表示の場合のエラー処理（URL遷移失敗処理）
                    DialogHelper.showErrorDialog(
                        this@CommonBaseActivity,
                        "CLIENT_E007",
                        null
                    )
                }
            } else {
                // マップアプリが未インストール
                DialogHelper.showErrorDialog(
                    this@CommonBaseActivity,
                    "CLIENT_E007",
                    null
                )
            }
        }
    }

    fun showMessageDialog(contents: String?) {
        // Shown with the default error title and with no listener.
        showErrDialog(contents)
    }

}
