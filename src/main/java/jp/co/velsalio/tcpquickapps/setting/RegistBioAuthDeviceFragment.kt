/*
 * Lets the user turn biometric registration for this device on or off with a switch, and records
 * each change through a registration API. A user change of the switch starts one of two flows.
 * Turning it on runs biometric authentication. Turning it off shows a confirmation dialog. Either
 * flow then calls requestBioAuthRegist, which sends the request with ApiCallTask and passes the
 * reply to handleRegistResult or the error code to handleErrorCode. Two flags are shared by every
 * path: inProgress blocks touches on the switch while a flow runs, and suppressChange swallows the
 * listener call caused by the code's own switch changes in revertSwitch and onResume. Results
 * update AccountStore (access token, registered state) and show dialogs, and most failures flip
 * the switch back.
 */
package jp.co.velsalio.tcpquickapps.setting

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import jp.co.velsalio.tcpapps.logic.SettingLogic
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef
import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistInDto
import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistOutDto
import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.common.AccountStore
import jp.co.velsalio.tcpquickapps.common.BiometricAuthHelper
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity

import unnamed.ApiCallTask
import unnamed.ApiCallback
import unnamed.ApiClientProvider
import unnamed.BioAuthRegistBinding

/**
 * 生体認証端末登録設定画面のフラグメント
 */
class RegistBioAuthDeviceFragment : Fragment() {

    // Helperクラス定義
    private lateinit var commonHelper: AccountStore
    private lateinit var commonActivity: CommonBaseActivity

    private lateinit var registSwitch: Switch
    /**
     * Set just before the code itself changes the switch, so the next onSwitchChanged call only
     * resets it to false and starts no flow.
     */
    private var suppressChange = false
    /**
     * True from a user switch change until the API callback finishes or revertSwitch runs; the
     * touch listener reads it to lock the switch.
     */
    private var inProgress = false

    /**
     * 初期化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Helperクラスの初期化
        commonHelper = AccountStore(requireActivity())
        commonActivity = activity as CommonBaseActivity
    }

    /**
     * 画面構築
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<BioAuthRegistBinding>(
                inflater, R.layout.bio_auth_regist, container, false
        )
        return binding.root
    }

    /**
     * 画面表示
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 生体認証登録スイッチ
        registSwitch = view.findViewById(R.id.bio_auth_regist_switch)
        // チェックの変更イベントリスナー登録
        registSwitch.setOnCheckedChangeListener { _, isChecked -> onSwitchChanged(isChecked) }
        // Returning true consumes the touch, so while inProgress is set the user cannot flip the
        // switch again in the middle of a flow.
        registSwitch.setOnTouchListener { _, _ -> inProgress }
        // リンクテキスト
        val linkText = view.findViewById<TextView>(R.id.text_change_link)
        linkText.setOnClickListener { showMessage() }
        linkText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
    }

    override fun onResume() {
        super.onResume()
        // 画面に戻ってきたときに登録状態に応じて登録スイッチの状態をリセット
        val isChecked = registSwitch.isChecked
        val isRegistered = commonHelper.isBioAuthRegistered
        // Resyncs only when idle, because during a flow the switch shows the requested state,
        // which is not stored yet. The condition guarantees the value really changes, so the
        // listener fires and suppressChange is consumed.
        if (isChecked != isRegistered && !inProgress) {
            suppressChange = true
            registSwitch.isChecked = isRegistered
        }
    }

    /**
     * 登録スイッチが切り替わったときの処理
     * @param isRegistered スイッチのON/OFF状態
     */
    @Synchronized
    private fun onSwitchChanged(isRegistered: Boolean) {
        // This check must come first, or the code's own switch changes would start a new
        // authentication or API call.
        if (suppressChange) {
            suppressChange = false
            return
        }
        inProgress = true

        if (isRegistered) {
            // ONに変化した場合は生体登録
            commonActivity.authenticate(CommonBaseActivity.AuthType.REGIST, {
                // The first attempt sends no password and bioAuth false; if the server asks for a
                // password, handleRegistResult retries with one.
                requestBioAuthRegist(RegistAction.REGIST, null, false)
            }, { revertSwitch() })
        } else {
            // OFFに変化した場合は、確認ダイアログを表示して、OKなら解除
            commonActivity.showConfirmDialog(
                    getString(R.string.bio_auth_unregist_confirm_msg),
                    DialogInterface.OnClickListener { _, _ -> requestBioAuthRegist(RegistAction.UNREGIST, null, false) },
                    DialogInterface.OnClickListener { _, _ -> revertSwitch() }
            )
        }
    }

    /**
     * 登録スイッチを元に戻す
     */
    private fun revertSwitch() {
        // 戻す際に変更イベントが発生するため抑制状態にする
        suppressChange = true
        inProgress = false
        // The switch has moved exactly once since the user's change, so toggle restores the
        // earlier state. Its listener call is absorbed by suppressChange.
        registSwitch.toggle()
    }

    /**
     * 登録・登録解除APIを実行する。
     */
    @Synchronized
    private fun requestBioAuthRegist(action: RegistAction, pass: String?, bioAuth: Boolean) {
        // DTO作成
        val inDto = BioAuthRegistInDto()
        inDto.smartPhoneId = commonHelper.smartPhoneId
        inDto.accessToken = commonHelper.accessToken
        // REGIST sends "1" and UNREGIST sends "2", taken from RegistAction.
        inDto.registKbn = action.getCode()
        inDto.pass = pass
        inDto.isBiometricAuthLoginFlg = bioAuth
        inDto.appVersionNo = "2.11.0"

        // 通信処理定義
        val apiTask: ApiCallTask<BioAuthRegistOutDto> = @SuppressLint("StaticFieldLeak")
        object : ApiCallTask<BioAuthRegistOutDto>(activity) {
            override fun call() {
                val outDto = ApiClientProvider.get()
                        .create<SettingLogic>(SettingLogic::class.java)
                        .registBiometricAuth(inDto)
                // Stored on the task so that onSuccess can read it back through apiTask.outDto.
                this.outDto = outDto
            }
        }
        apiTask.showProgress = true

        apiTask.execute(object : ApiCallback {
            // 処理成功
            override fun onSuccess() {
                val outDto = apiTask.outDto
                handleRegistResult(action, outDto)
                // Cleared only after the result handler has run, so the switch stays locked until
                // dialogs and stored state have been updated.
                inProgress = false
            }

            // 処理失敗
            override fun onError(errorCode: String) {
                handleErrorCode(action, errorCode)
                inProgress = false
            }
        })
    }

    /**
     * 登録・登録解除結果ごとの処理
     * @param action 登録・登録解除
     * @param resultDto 通信結果のDTO
     */
    private fun handleRegistResult(action: RegistAction, resultDto: BioAuthRegistOutDto?) {
        // Three result kinds are handled: success, password required, and biometrics unavailable.
        // Any other resultKbn falls through with no action here, leaving the switch in its new
        // position.
        if (resultDto!!.resultKbn == TcpAppsDef.ResultKbn.Success.code()) {
            // 処理成功の場合はAPIのアクセストークンを登録する（更新されている）
            commonHelper.accessToken = resultDto.accessToken
            if (action == RegistAction.REGIST) {
                // 登録完了ダイアログを表示
                commonHelper.markBioAuthRegistered()
                commonActivity.showCompleteDialog(getString(R.string.regist_bio_auth_msg))
            } else {
                onUnregistSuccess()
            }
        } else if (resultDto.resultKbn == TcpAppsDef.ResultKbn.RequirePassError.code()) {
            if (action == RegistAction.REGIST) {
                // パスワードを要求された場合は、パスワード入力ダイアログを表示
                val errorInfoDto = resultDto.errorInfoDto!!
                // The dialog callback resends the same action with the entered password and the
                // bioAuth choice; cancelling reverts the switch.
                commonActivity.confirmPasswordOrBiometric(
                        errorInfoDto.errorMessage,
                        object : CommonBaseActivity.PasswordCallback {
                            override fun onClick(password: String, bioAuth: Boolean) {
                                requestBioAuthRegist(action, password, bioAuth)
                            }
                        },
                        DialogInterface.OnClickListener { _, _ -> revertSwitch() }
                )
            } else if (action == RegistAction.UNREGIST) {
                // パスワードを要求された場合は、生体認証ダイアログの表示
                commonActivity.authenticate(CommonBaseActivity.AuthType.UNREGIST, {
                    // The unregister retry sends no password but sets bioAuth to true after a
                    // successful local authentication.
                    requestBioAuthRegist(action, null, true)
                }) { result: BiometricAuthHelper.BioAuthResult ->
                    if (result == BiometricAuthHelper.BioAuthResult.NONE_ENROLLED || result == BiometricAuthHelper.BioAuthResult.BIO_CHANGED || result == BiometricAuthHelper.BioAuthResult.KEY_STORE_NOT_FOUND) {
                        onUnregistSuccess()
                    } else {
                        revertSwitch()
                    }
                }
            }
        } else if (resultDto.resultKbn == TcpAppsDef.ResultKbn.BiometricAuthUnAvailableError.code()) {
            // 端末未対応エラーの場合のダイアログ表示
            revertSwitch()
            val title = getString(R.string.cardless_use_unavailable_error_title)
            val errorInfoDto = resultDto.errorInfoDto!!
            commonActivity.showDialog(title, errorInfoDto.errorMessage)
        }
    }

    /**
     * 登録・登録解除のエラーコードごとの処理
     * @param action 登録・登録解除
     * @param errorCode エラーコード
     */
    private fun handleErrorCode(action: RegistAction, errorCode: String) {
        // For UNREGIST this code is treated as a completed unregister, so the switch stays off and
        // the stored registration is cleared.
        if ("E030" == errorCode
                && action == RegistAction.UNREGIST) {
            // 登録されていない場合でも、解除できたことにする
            onUnregistSuccess()
            return
        }

        revertSwitch()
        // For either of these codes, the stored biometric settings are cleared and an error dialog
        // with no message is shown. Its OK button finishes the hosting activity.
        if ("E021" == errorCode
                || "E017" == errorCode) {
            commonHelper.clearBioAuthSetting()
            commonActivity.showDialog(
                    getString(R.string.common_error_title),
                    null,
                    getString(R.string.dialog_ok),
                    DialogInterface.OnClickListener { _, _ -> requireActivity().finish() }
            )
            return
        }
        // Any other code is passed to the activity's shared error handling, after the switch has
        // been reverted.
        commonActivity.handleErrorCode(errorCode)
    }

    /**
     * 登録解除成功時の処理
     */
    private fun onUnregistSuccess() {
        // Both the result path and the error path reach this, so every completed unregister clears
        // the stored registration and shows the same message.
        commonHelper.clearBioAuthRegist()
        commonActivity.showCompleteDialog(getString(R.string.regist_bio_auth_cancel_msg))
    }

    /**
     * リンク先を開く
     */
    private fun showMessage() {
        commonActivity.openExternalLink(getString(R.string.cardless_use_text_url))
    }

    /**
     * 登録区分定義
     */
    enum class RegistAction(private val code: String) {
        /**
         * These codes are the registKbn values sent to the API.
         */
        REGIST("1"), // 端末登録
        UNREGIST("2"); // 端末登録解除
        /**
         * コード返却
         * @return string コード
         */
        fun getCode(): String {
            return code
        }
    }
}
