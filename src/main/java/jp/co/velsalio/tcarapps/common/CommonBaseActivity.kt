/*
 * Provides shared dialog, navigation, error-code and biometric helpers for activities that extend
 * it, plus a login flow built on the login-check request and LoginActivity. startWebLogin shows a
 * progress dialog and queues at most one login-check task, while launchLogin stores a callback and
 * opens LoginActivity through loginLauncher, whose result either runs that callback or closes the
 * screen. Biometric checks go authenticateBiometric, then startBiometricAuth, then
 * configureBiometricPrompt, and every non-success status is routed to handleBiometricError and its
 * dialogs. Registration and later prompts share an AndroidKeyStore AES key whose alias is built
 * from the user id. Several entry points record the given fragment in currentFragment before they
 * act.
 */
package jp.co.velsalio.tcarapps.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import java.security.InvalidKeyException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.dto.ItemListDialogDto
import jp.co.velsalio.tcarapps.login.LoginActivity
import jp.co.velsalio.tcpapps.logic.json.impl.WebLoginCheakInDto
import unnamed.BiometricCallback
import unnamed.BiometricDialogBinding
import unnamed.BiometricPromptBuilder
import unnamed.CallbackArgs
import unnamed.IndexedViewClickListener
import unnamed.ItemSelectListener
import unnamed.LocalKeyType
import unnamed.LocationRequester
import unnamed.LoginManager
import unnamed.Messages
import unnamed.NegativeListener
import unnamed.ReservationPrefs
import unnamed.ResultCallback
import unnamed.ResultClickListener
import unnamed.StatusClickListener
import unnamed.TaskRunner

@SuppressLint("Registered")
open class CommonBaseActivity : FragmentActivity() {

    /**
     * Assigned in onCreate, so subclass code that reads it must run after super.onCreate; an
     * earlier read of this lateinit field throws UninitializedPropertyAccessException.
     */
    lateinit var common: ReservationPrefs
    /**
     * Besides building the login-check task, this instance is the lock for both synchronized
     * blocks in startWebLogin. Each activity locks on its own instance, while pendingLogin is
     * reached through the LoginManager class and is shared by all of them.
     */
    var requestQueue = LoginManager()
    /**
     * Set by startWebLogin; while it is showing, further startWebLogin calls return before
     * anything is queued.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Overwritten, null included, by each call to startWebLogin, checkAuthAndPrompt,
     * startBiometricAuth and authenticateBiometric.
     */
    var currentFragment: Fragment? = null
    var pendingFlag: Boolean = false
    private val activityLauncher: LocationRequester by lazy {
        LocationRequester(this)
    }
    /**
     * Registered in a property initializer, so while the activity is being constructed, which
     * meets the rule that registerForActivityResult runs before the activity reaches STARTED.
     */
    val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // On a login success the caller stays and the callback runs once and is cleared, so it
            // can never fire twice.
            RESULT_OK -> {
                if (result.data?.getBooleanExtra("loginSuccess", false) == true) {
                    loginCallback?.invoke()
                    loginCallback = null
                } else {
                    // RESULT_OK without a true loginSuccess extra, including a result with no data
                    // at all, closes this screen.
                    finish()
                }
            }
            // RESULT_FIRST_USER closes this screen as well. Any other code, such as
            // RESULT_CANCELED, only drops the pending callback and keeps the screen open.
            RESULT_FIRST_USER ->
                finish()
            else ->
                loginCallback = null
        }
    }
    /**
     * Set by launchLogin and read only when loginLauncher delivers a result. A second launchLogin
     * before that result replaces the first callback, so the first one never runs.
     */
    var loginCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        common = ReservationPrefs(this)
        // finishOnCreate is a process-wide, one-shot flag. The next instance of this class or a
        // subclass to be created clears it and finishes itself. The subclass onCreate still runs
        // to its end after super returns.
        if (finishOnCreate) {
            finishOnCreate = false
            finish()
        }
    }

    fun openMap(latitudeStr: String, longitudeStr: String) {
        // Coordinates arrive as integer millionths of a degree (see parseCoordinate). Parsing
        // happens outside the try, so a non-numeric string throws NumberFormatException to the
        // caller rather than showing a dialog.
        val latDouble = parseCoordinate(latitudeStr)
        val lonDouble = parseCoordinate(longitudeStr)
        val uri = getString(R.string.map_format_uri, latDouble, lonDouble)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // setClassName pins the intent to one app component. When that component is not installed,
        // resolveActivity returns null and the network-error dialog is shown instead.
        intent.setClassName(getString(R.string.map_package), getString(R.string.map_class))

        if(intent.resolveActivity(packageManager) != null) {
            try {
                startActivity(intent)
            } catch (e: Exception) {
                showNetworkErrorDialog()
            }
        } else {
            showNetworkErrorDialog()
        }
    }

    fun openUrl(url: String?) {
        try {
            Messages.openUrl(this, url)
        } catch (e: Exception) {
            showLoadFailedDialog()
        }
    }

    /**
     * Opens the dialer with the number filled in (the user places the call).
     */
    fun callPhone(tel: String?) {
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)))
        } catch (e: Exception) {
            showLoadFailedDialog()
        }
    }

    fun startWebLogin(fragment: Fragment?, url: String) {
        currentFragment = fragment

        val dialog = progressDialog
        // An open progress dialog means a check is already running, so repeated calls return here.
        // currentFragment has already been updated even on this early return.
        if (dialog != null && dialog.isShowing) return

        // Progress dialog
        progressDialog = showProgressDialog(this)

        // The same id goes into the request DTO and into the callback arguments below.
        val smartPhoneId: String? = common.smartPhoneId

        // Login check
        val reqDto = WebLoginCheakInDto().apply {
            accessToken = common.authToken
            this.smartPhoneId = smartPhoneId
        }

        // Removes KEY_LOGIN_ERROR from the private LoginManager preferences file before the new
        // check is set up, under the same lock that guards the queue.
        synchronized(requestQueue) {
            getSharedPreferences(
                "LoginManager",
                MODE_PRIVATE
            ).edit().remove("KEY_LOGIN_ERROR").apply()
        }

        val listener = CallbackArgs(this, this, url, smartPhoneId, 2)

        synchronized(requestQueue) {
            // pendingLogin is held on LoginManager itself, so at most one login-check request
            // is queued at a time. Later calls still show the progress dialog but do not enqueue a
            // new request.
            if (LoginManager.pendingLogin == null) {
                val req = requestQueue.WebLoginTask(listener, reqDto)
                LoginManager.pendingLogin =
                    TaskRunner.execute(req)
            }
        }
    }

    /**
     * Not cancelable, so only the single button closes it. A null listener makes that button just
     * dismiss the dialog.
     */
    fun showAlertWithIconAndListener(title: String?, message: String?, button: String?, listener: DialogInterface.OnClickListener?) {
        val builder = AlertDialog.Builder(this).apply {
            setTitle(title)
            setMessage(message)
            setIcon(android.R.drawable.ic_dialog_alert)
            setCancelable(false)
            setPositiveButton(button, listener)
        }

        builder.show()
    }

    fun showViewOrMessageDialog(content: Any?,
                                positiveListener: DialogInterface.OnClickListener?,
                                negativeListener: DialogInterface.OnClickListener?)
    {
        val builder = AlertDialog.Builder(this)

        // A String becomes the message and a View becomes the body. Any other value, null
        // included, leaves a dialog with only the title and buttons.
        when (content) {
            is String -> builder.setMessage(content)
            is View -> builder.setView(content)
        }

        builder.apply {
            setTitle(getString(R.string.title_info))
            setPositiveButton(this@CommonBaseActivity.getString(R.string.button_yes), positiveListener)
            // The negative button exists only when a listener is given, and it is always labelled
            // dialog_button_input_pass, whichever dialog uses this helper.
            negativeListener?.let {
                setNegativeButton(R.string.dialog_button_input_pass, it)
            }
            setCancelable(false)
        }

        builder.create().show()
    }

    fun showPasswordInputDialog(message: String?, callback: PasswordCallback?, negativeListener: DialogInterface.OnClickListener?) {
        val builder = AlertDialog.Builder(this)

        builder.setTitle(getString(R.string.title_input_password))
        // A null or empty message leaves the dialog without message text, showing only the title
        // and the password field.
        if (!message.isNullOrEmpty()) {
            builder.setMessage(message)
        }

        // LayoutInflaterを取得
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // カスタムレイアウトを取得してダイアログに設定
        val dialogView: View = inflater.inflate(R.layout.dialog_edit_password, findViewById<ViewGroup>(R.id.layout_root))
        builder.setView(dialogView)

        builder.setCancelable(false)

        builder.setPositiveButton(getString(R.string.button_yes)) { _, _ ->
            // 入力された値を取得してコールバックに渡す
            val editText = dialogView.findViewById<EditText>(R.id.edit_password)
            val password = editText.text.toString()
            // The text is read when the button is pressed, and success is always true on this
            // path, even for an empty entry. Cancel goes to negativeListener and never reaches
            // callback.
            callback?.onResult(password, true)
        }

        builder.setNegativeButton(getString(R.string.dialog_button_common_cancel), negativeListener)

        val dialog = builder.create()
        dialog.show()
    }

    fun checkAuthAndPrompt(
        message: String?,
        callback: PasswordCallback?,
        negativeListener: DialogInterface.OnClickListener?,
        webFragment: Fragment? = null
    ) {
        currentFragment = webFragment
        // A logged-in user is required here: the !! throws NullPointerException when there is
        // none. The corp flag picks which registration map is checked, and biometrics are tried
        // only if that map contains the user's id.
        val dto = common.getLoggedInUser()
        val isBiometricEnabled = common.getBioRegistrations(dto!!.isCorpFlg)
            .containsKey(dto.userId)

        if (isBiometricEnabled) {
            // The first lambda reports to callback with an empty password and success only for
            // SUCCESS. The second falls back to the password dialog on any other status, so the
            // user can still re-authenticate by typing.
            authenticateBiometric(AuthMode.REAUTH, { status ->
                callback?.onResult("", status == BiometricPromptBuilder.Status.SUCCESS)
            }, { status ->
                if (status != BiometricPromptBuilder.Status.SUCCESS) {
                    showPasswordInputDialog(message, callback, negativeListener)
                }
            }, webFragment)
        } else {
            showPasswordInputDialog(message, callback, negativeListener)
        }
    }

    /**
     * With NEW_TASK and CLEAR_TOP, an existing instance of cls in the task is brought forward and
     * every activity above it is finished.
     */
    fun startActivityClearTop(cls: Class<*>) {
        val intent = Intent(this, cls)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * ログイン画面を表示
     */
    fun launchLogin(callback: () -> Unit) {
        // The callback is stored before the launch so that the result handler in loginLauncher can
        // find it when LoginActivity returns.
        loginCallback = callback
        val intent = Intent(this, LoginActivity::class.java)
        loginLauncher.launch(intent)
        overridePendingTransition(R.anim.slide_pull_up, R.anim.slide_push_up)
    }

    open fun showLoadFailedDialog() {
        val msgText = getString(R.string.msg_except_no_load)
        showAlert(this, getString(R.string.title_confirmation), msgText, getString(R.string.button_yes_mini))
    }

    fun showNetworkErrorDialog() {
        val errorMessage = getString(R.string.error_network)
        val title = getString(R.string.title_confirmation)
        val button = getString(R.string.button_yes_mini)
        showAlert(this, title, errorMessage, button)
    }

    fun handleCommonError(activity: Activity, responseError: String?) {
        // E020 and E026 are handled here. Every other code, null included, is passed on to
        // handleErrorResponse.
        if (responseError == "E020") {
            val builder = AlertDialog.Builder(activity)
            builder.apply {
                setTitle(activity.getString(R.string.title_security))
                setMessage(activity.getString(R.string.note_security))
                setCancelable(false)
                setPositiveButton(activity.getString(R.string.button_yes_mini)) { _, _ ->
                    // 端末の設定画面を表示
                    startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                    // The calling activity finishes right after the settings screen is launched,
                    // so the user does not come back to it from settings.
                    activity.finish()
                }
            }
            val dialog = builder.create()
            dialog.show()
        } else if (responseError == "E026") {
            val msgText = getString(R.string.error_not_found_low)
            // This alert has no title, only the not-found message and one button.
            showAlert(this, null, msgText, getString(R.string.button_yes_mini))
        } else {
            handleErrorResponse(responseError)
        }
    }

    fun handleErrorResponse(responseError: String?) {
        // Only the E017 and E021 branch leaves this when without returning, so only those codes
        // reach the shared tail below. Null falls into else.
        when (responseError) {
            // 端末:E008が返却された場合。 保持している各種情報をクリア。
            "E008" -> {
                common.removePref("first_time", "i")
                // The smart-phone id and UUID flag entries are removed from AndroidKeyStore before
                // the preferences are cleared, as the splash does for E008, so a new id is issued.
                val keyStore1 = KeyStore.getInstance("AndroidKeyStore")
                keyStore1.load(null)
                keyStore1.deleteEntry(LocalKeyType.SmartPhoneId.name)
                val keyStore2 = KeyStore.getInstance("AndroidKeyStore")
                keyStore2.load(null)
                keyStore2.deleteEntry(LocalKeyType.UuidKeystoreAddFlag.name)
                // The reset runs at once, not when the button is pressed. Only the move to
                // LoginActivity waits for the click, because the dialog cannot be dismissed any
                // other way.
                common.resetLocalData()
                val errorMessage = getString(R.string.error_fwk_e001)
                val title = getString(R.string.title_warning)
                val button = getString(R.string.button_yes_mini)

                val listener = DialogInterface.OnClickListener { _, _ ->
                    startActivity(
                        Intent(this, LoginActivity::class.java)
                    )
                    finish()
                }
                showSimpleDialog(title, errorMessage, button, listener)
                return
            }
            "E017", "E021" -> {}
            // アプリバージョンアップを促す画面へ
            "E029" -> {
                // Passes PreScreen.COMMON as pre_screen and finishes this screen at once, without
                // showing a dialog.
                val intent = Intent(application, VersionUpNoticeActivity::class.java)
                intent.putExtra("pre_screen", VersionUpNoticeActivity.PreScreen.COMMON)
                startActivity(intent)
                finish()
                return
            }
            "E030" -> {
                // Only the pref_user_info entry is removed, not all local data, and the user stays
                // on this screen after the info alert.
                common.removePref("pref_common", "pref_user_info")
                val message = getString(R.string.error_fwk_e009)
                showAlert(
                    this, getString(R.string.title_info), message, getString(R.string.button_yes)
                )
                return
            }
            "E031" -> {
                // Unlike E030, all local data is reset here, and the dialog's button leads to
                // LoginActivity and closes this screen.
                common.resetLocalData()
                val message = getString(R.string.message_error_authenticate_mismatch)
                showAlertWithListener(
                    this,
                    message = message,
                    listener = DialogInterface.OnClickListener { _, _ ->
                        startActivity(Intent(this, LoginActivity::class.java))
                        finish()
                    }
                )
                return
            }
            "CLIENT_E001" -> {
                val title = getString(R.string.dialog_title_common_error_io)
                val message = getString(R.string.dialog_message_common_error_io)
                // This is the only branch whose alert carries the warning icon.
                showAlertWithIcon(this, title, message, getString(R.string.button_yes_mini))
                return
            }
            // API共通エラー
            else -> {
                val errorMessage = getString(R.string.toast_error_occurred)
                val title = getString(R.string.title_error)
                val button = getString(R.string.button_yes_mini)
                showAlert(this, title, errorMessage, button)
                return
            }
        }

        // The tail for E017 and E021: after the reset, a title-only dialog sends the user to
        // LoginActivity and finishes this screen.
        common.resetLocalData()
        val title = getString(R.string.title_login_again)
        val button = getString(R.string.button_yes)
        showSimpleDialog(title, message = null, button, DialogInterface.OnClickListener { _, _ ->
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        })
    }

    fun startBiometricAuth(
        authMode: AuthMode,
        userId: String,
        callback: BiometricCallback,
        onResult: ResultCallback,
        fragment: Fragment? = null
    ) {
        currentFragment = fragment

        // Below API 30 (Android R), biometrics are not offered. An explanatory dialog is shown,
        // its button reports through onResult, and nothing else happens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            showViewOrMessageDialog(
                content = getString(R.string.biometric_error_os_version),
                positiveListener = ResultClickListener(onResult, 0),
                negativeListener = null
            )
            return
        }

        // The builder is made from the fragment when one is given, otherwise from this activity.
        // Below, builder.activity is preferred when it is set, and builder.fragment!! is used
        // otherwise.
        val builder = if (fragment != null) {
            BiometricPromptBuilder(fragment)
        } else {
            BiometricPromptBuilder(this)
        }

        configureBiometricPrompt(builder, authMode, userId)

        // Only strong biometrics count. BIOMETRIC_SUCCESS maps to SUCCESS and
        // BIOMETRIC_ERROR_NONE_ENROLLED to NONE_ENROLLED. Every other code, such as no hardware or
        // hardware unavailable, keeps the ERROR default.
        var status = BiometricPromptBuilder.Status.ERROR
        val biometricManager = builder.activity?.let {
            BiometricManager.from(it)
        } ?: BiometricManager.from(builder.fragment!!.requireContext())

        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                status = BiometricPromptBuilder.Status.SUCCESS
            }

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                status = BiometricPromptBuilder.Status.NONE_ENROLLED
            }
        }

        // Any non-success status ends here in handleBiometricError, so neither key work nor a
        // prompt happens.
        if (status != BiometricPromptBuilder.Status.SUCCESS) {
            handleBiometricError(authMode, status, onResult)
            return
        }

        // Registration creates the user's AES key for encrypt and decrypt, using CBC with PKCS7
        // padding. The key is usable only after user authentication and is invalidated when a new
        // biometric is enrolled, which later surfaces as BIO_CHANGED. The alias is the fixed
        // prefix plus builder.userId, so an empty user id gives the bare prefix.
        if (authMode == AuthMode.REGIST) {
            // 生体認証用の鍵を生成
            synchronized(builder) {
                val keyAlias = "TCS_BIOMETRIC_KEY_" + builder.userId
                val specBuilder = KeyGenParameterSpec.Builder(
                    keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                specBuilder.setBlockModes("CBC")
                specBuilder.setEncryptionPaddings("PKCS7Padding")
                specBuilder.setUserAuthenticationRequired(true)
                specBuilder.setInvalidatedByBiometricEnrollment(true)
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(specBuilder.build())
                    keyGenerator.generateKey()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Key generation failures are rethrown unchecked rather than reported as a
                    // status, so they reach the caller as a RuntimeException.
                    throw RuntimeException(e)
                }
            }
        }

        val resultCallback = CallbackArgs(callback, onResult, this, authMode, 4)
        val callbackAdapter = BiometricAuthCallback(resultCallback)
        val biometricPrompt = builder.activity?.let {
            val executor = ContextCompat.getMainExecutor(it)
            BiometricPrompt(it, executor, callbackAdapter)
        } ?: builder.fragment!!.let {
            val executor = ContextCompat.getMainExecutor(it.requireContext())
            BiometricPrompt(it, executor, callbackAdapter)
        }

        val cipher: Cipher = try {
            // This transformation matches the block mode and padding the key was generated with at
            // registration.
            Cipher.getInstance("AES/CBC/PKCS7Padding")
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException(e)
        }
        var secretKey: SecretKey? = null
        synchronized(builder) {
            // getKey returns null when no key exists under this user's alias, and the as? cast
            // keeps that null instead of throwing.
            secretKey = try {
                KeyStore.getInstance("AndroidKeyStore").apply {
                    load(null)
                }.getKey("TCS_BIOMETRIC_KEY_" + builder.userId, null) as? SecretKey
            } catch (e: Exception) {
                e.printStackTrace()
                throw RuntimeException(e)
            }
        }
        // The cipher is initialised before the prompt to test the key.
        // KeyPermanentlyInvalidatedException is a subclass of InvalidKeyException, so it must be
        // caught first to map to BIO_CHANGED. A null key from a missing entry fails as plain
        // InvalidKeyException, which maps to KEY_STORE_NOT_FOUND. Both are reported through
        // resultCallback, and the prompt is not shown.
        try {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        } catch (e: KeyPermanentlyInvalidatedException) {
            resultCallback.onResult(BiometricPromptBuilder.Status.BIO_CHANGED)
            return
        } catch (e: InvalidKeyException) {
            resultCallback.onResult(BiometricPromptBuilder.Status.KEY_STORE_NOT_FOUND)
            return
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException(e)
        }

        // BiometricPrompt requires negative button text when device credentials are not allowed,
        // so the text is always taken from the builder.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(builder.title)
            .setSubtitle(builder.subtitle)
            .setNegativeButtonText(builder.negativeButtonText)
            .build()
        // The CryptoObject wraps the initialised cipher, so only a successful strong-biometric
        // match unlocks the auth-bound key for it.
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    fun authenticateBiometric(
        authMode: AuthMode,
        callback: BiometricCallback,
        onResult: ResultCallback,
        fragment: Fragment? = null
    ) {
        // fragmentあれば代入
        currentFragment = fragment

        // nullの場合は空文字
        val userId: String = if (common.getLoggedInUser() != null) {
            common.getLoggedInUser()!!.userId
        } else {
            ""
        }

        // 生体認証を開始
        startBiometricAuth(authMode, userId, callback, onResult, fragment)
    }

    fun configureBiometricPrompt(
        builder: BiometricPromptBuilder,
        authMode: AuthMode,
        userId: String
    ) {
        // biometric_prompt_title is a format string that receives app_name.
        val title = String.format(getString(R.string.biometric_prompt_title), getString(R.string.app_name))
        builder.title = title

        // REGIST gets its own subtitle; UNREGIST, LOGIN and REAUTH share the other one.
        val subtitle = if (authMode == AuthMode.REGIST) {
            getString(R.string.biometric_prompt_message_144)
        } else {
            getString(R.string.biometric_prompt_message_145)
        }

        builder.subtitle = subtitle

        // Only REAUTH labels the negative button as the switch to password entry; every other mode
        // shows Cancel.
        val negativeText = if (authMode == AuthMode.REAUTH) {
            getString(R.string.dialog_button_input_pass)
        } else {
            getString(R.string.dialog_button_common_cancel)
        }

        builder.negativeButtonText = negativeText
        // The user id set here becomes part of the keystore alias that startBiometricAuth uses,
        // both to generate the key and to fetch it.
        builder.userId = userId
    }

    fun handleBiometricError(
        authMode: AuthMode,
        status: BiometricPromptBuilder.Status,
        onResult: ResultCallback
    ) {
        // ERROR always shows the unavailable dialog. BIO_CHANGED, KEY_STORE_NOT_FOUND and
        // NONE_ENROLLED first drop both stored registration maps, personal and corp. Then UNREGIST
        // gets the status straight back with no dialog, while LOGIN and REAUTH get their own
        // dialog, and the REAUTH dialogs also carry a negative button.
        when (status) {
            BiometricPromptBuilder.Status.ERROR -> {
                // 生体認証利用不可の場合
                showViewOrMessageDialog(
                    getString(R.string.biometric_msg_error), StatusClickListener(onResult, status, 5), null
                )
                return
            }

            BiometricPromptBuilder.Status.BIO_CHANGED -> {
                common.removePref("pref_common", "KEY_BIO_REGIST_INFO")
                common.removePref("pref_common", "KEY_BIO_REGIST_INFO_CORP")

                if (authMode == AuthMode.UNREGIST) {
                    onResult.onResult(status)
                    return
                } else if (authMode == AuthMode.REAUTH) {
                    showBiometricDialog(
                        getString(R.string.biometric_msg_bio_change),
                        StatusClickListener(onResult, status, 0),
                        ResultClickListener(onResult, 1)
                    )
                    return
                }
            }

            BiometricPromptBuilder.Status.KEY_STORE_NOT_FOUND -> {
                common.removePref("pref_common", "KEY_BIO_REGIST_INFO")
                common.removePref("pref_common", "KEY_BIO_REGIST_INFO_CORP")

                if (authMode == AuthMode.UNREGIST) {
                    onResult.onResult(status)
                    return
                } else if (authMode == AuthMode.LOGIN) {
                    showViewOrMessageDialog(
                        getString(R.string.biometric_msg_key_not_found),
                        StatusClickListener(onResult, status, 1),
                        null
                    )
                    return
                } else if (authMode == AuthMode.REAUTH) {
                    showViewOrMessageDialog(
                        getString(R.string.biometric_msg_key_not_found_reauth),
                        StatusClickListener(onResult, status, 2),
                        ResultClickListener(onResult, 2)
                    )
                    return
                }
            }

            BiometricPromptBuilder.Status.NONE_ENROLLED -> {
                common.removePref("pref_common", "KEY_BIO_REGIST_INFO")
                common.removePref("pref_common", "KEY_BIO_REGIST_INFO_CORP")

                if (authMode == AuthMode.UNREGIST) {
                    onResult.onResult(status)
                    return
                } else if (authMode == AuthMode.LOGIN) {
                    showViewOrMessageDialog(
                        getString(R.string.biometric_msg_plz_setting),
                        StatusClickListener(onResult, status, 3),
                        null
                    )
                    return
                } else if (authMode == AuthMode.REAUTH) {
                    showViewOrMessageDialog(
                        getString(R.string.biometric_msg_plz_setting_reauth),
                        StatusClickListener(onResult, status, 4),
                        ResultClickListener(onResult, 3)
                    )
                    return
                }
            }

            else -> {
            }
        }

        // Reached for every mode and status pair without its own branch, for example BIO_CHANGED
        // during LOGIN, KEY_STORE_NOT_FOUND or NONE_ENROLLED during REGIST, or SUCCESS. All of
        // these get the biometric-change dialog with no negative button.
        showBiometricDialog(
            getString(R.string.biometric_msg_bio_change), StatusClickListener(onResult, status, 6), null
        )
    }

    // 生体認証用のdialog
    fun showBiometricDialog(
        message: String?,
        positiveClickListener: StatusClickListener,
        negativeClickListener: DialogInterface.OnClickListener?
    ) {
        // DataBindingを使ってレイアウトをインフレート
        val inflater = layoutInflater
        // The bound layout becomes the body of showViewOrMessageDialog. The outer dialog still
        // adds title_info and its own yes button, plus the input-password button when
        // negativeClickListener is given.
        val binding = BiometricDialogBinding.inflate(inflater)

        // メッセージを設定
        binding.message = message
        binding.positiveText = getString(R.string.button_ok)

        // 閉じるボタンにクリックリスナーを設定
        binding.closeListener = IndexedViewClickListener(this, 8)

        // カスタムdialogを作成
        showViewOrMessageDialog(
            content = binding.root,
            positiveListener = positiveClickListener,
            negativeListener = negativeClickListener
        )
    }

    /**
     * Confirmation dialog with caller-chosen positive text and a fixed Cancel button. It is not
     * cancelable, so one of the two buttons must close it.
     */
    fun showDialogWithButtons(message: String?, positiveListener: DialogInterface.OnClickListener?, negativeListener: NegativeListener?, positiveButtonText: String?) {
        val title = getString(R.string.title_confirmation)

        val builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveButtonText, positiveListener)
            setNegativeButton(R.string.dialog_button_common_cancel, negativeListener)
            setCancelable(false)
        }

        builder.show()
    }

    fun showTwoButtonDialog(
        title: String?,
        message: String?,
        yesText: String?,
        onYesClick: DialogInterface.OnClickListener?,
        noText: String?,
        onNoClick: DialogInterface.OnClickListener?
    ) {
        AlertDialog.Builder(this).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(yesText, onYesClick)
            setNegativeButton(noText, onNoClick)
            setCancelable(false)
        }.show()
    }

    /**
     * Base of showAlert, showAlertWithListener and showErrorMessage. With a null listener the
     * button only closes the dialog, and the back key cannot dismiss it.
     */
    fun showSimpleDialog(title: String?, message: String?, buttonText: String?, listener: DialogInterface.OnClickListener?) {
        val builder = AlertDialog.Builder(this).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(buttonText, listener)
            setCancelable(false)
        }

        builder.show()
    }

    /** A short message at the bottom of the screen (material's Snackbar on the content view). */
    fun showSnackbar(message: String?) {
        // A null message is shown as empty text, and the Snackbar attaches to the window's content
        // view.
        Snackbar.make(findViewById(android.R.id.content), message ?: "", Snackbar.LENGTH_LONG).show()
    }

    interface RefreshListener {
        fun refresh()
    }

    /**
     * Plain holder of dialog strings; every field starts as null.
     */
    class DialogTexts {
        var title: String? = null
        var message: String? = null
        var positiveText: String? = null
        var negativeText: String? = null
    }

    /**
     * What a web-login check hands on to the re-login (password) dialog: the id and URL of the
     * check, and the IC card id and message the server returned.
     */
    class AuthInfo {
        @JvmField
        var smartPhoneId: String? = null
        @JvmField
        var url: String? = null
        @JvmField
        var icCardId: String? = null
        @JvmField
        var errorMessage: String? = null
    }

    /**
     * REGIST is the only mode that creates a key and has its own prompt subtitle. REAUTH is the
     * only one whose prompt offers the switch to password entry. UNREGIST gets its error statuses
     * back without dialogs.
     */
    enum class AuthMode {
        REGIST, UNREGIST, LOGIN, REAUTH
    }

    /**
     * From showPasswordInputDialog it receives the typed text and true. From the biometric path in
     * checkAuthAndPrompt it receives an empty string and whether the prompt succeeded.
     */
    interface PasswordCallback {
        fun onResult(password: String?, success: Boolean)
    }

    companion object {
        const val DEFAULT_FLAG = false

        @JvmField
        var finishOnCreate: Boolean = false

        @JvmStatic
        fun showConfirmDialog(activity: CommonBaseActivity, message: String?, positiveListener: DialogInterface.OnClickListener?, negativeListener: NegativeListener?) {
            activity.showDialogWithButtons(message, positiveListener, negativeListener, activity.getString(R.string.button_yes))
        }

        @JvmStatic
        @JvmOverloads
        fun showAlert(activity: CommonBaseActivity, title: String?, message: String?, button: String? = activity.getString(R.string.button_yes)) {
            activity.showSimpleDialog(title, message, button, null)
        }

        @JvmStatic
        @JvmOverloads
        fun showAlertWithListener(activity: CommonBaseActivity, message: String?, title: String? = activity.getString(R.string.title_notice), listener: DialogInterface.OnClickListener? = null) {
            activity.showSimpleDialog(title, message, activity.getString(R.string.button_yes), listener)
        }

        @JvmStatic
        fun showDialogWithOptions(activity: CommonBaseActivity, textArray: Array<String?>, listener: DialogInterface.OnClickListener?) {
            // Unlike the other dialogs, this list can be dismissed with back, in which case the
            // listener is not called.
            AlertDialog.Builder(activity).apply {
                setItems(textArray, listener)
                setCancelable(true)
            }.show()
        }

        @JvmStatic
        fun showItemListDialog(activity: CommonBaseActivity, objects: Array<ItemListDialogDto>, listener: ItemSelectListener?) {
            // Row labels come from each item's value.toString() in array order, so which indexes
            // straight back into objects. For example, tapping the second row of a two-item array
            // passes the whole array and 1.
            val items = mutableListOf<String>().apply {
                objects.forEach {
                    add(it.value.toString())
                }
            }.toTypedArray()

            AlertDialog.Builder(activity)
                .setItems(items) { _, which -> listener?.onItemSelected(objects, which) }
                .apply {
                    setCancelable(true)
                }.show()
        }

        @JvmStatic
        fun showProgressDialog(activity: CommonBaseActivity): ProgressDialog {
            val message = activity.getString(R.string.progress_dialog_message_connecting)
            val progressDialog = ProgressDialog(activity)
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog.setMessage(message)
            progressDialog.setCancelable(false)
            progressDialog.show()
            return progressDialog
        }

        @JvmStatic
        fun parseCoordinate(latLon: String): Double {
            val coorFl = latLon.toDouble()
            return coorFl / 1000000.0  // 10000001 ÷ 1000000 を Double 型で計算
        }

        @JvmStatic
        fun showAlertWithIcon(activity: CommonBaseActivity, title: String?, message: String?, button: String? = activity.getString(R.string.button_yes_mini)) {
            activity.showAlertWithIconAndListener(title, message, button, null)
        }

        @JvmStatic
        fun showErrorMessage(activity: CommonBaseActivity, errorMessage: String?) {
            activity.showSimpleDialog(activity.getString(R.string.title_alert), errorMessage, activity.getString(R.string.button_yes), null)
        }
    }
}
