/*
 * Runs a settings screen for registering, releasing and unregistering cardless use. It reloads
 * setting info on every resume, then shows dialogs or navigates according to what the
 * activity-scoped view model emits. onCreate subscribes six handlers to view-model flows. Each
 * button click sets isRequesting, shows a progress dialog and calls the view model. The later
 * emission reaches a handler that dismisses the progress dialog, clears the flag and branches on
 * the result or error code. A password-required result repeats the same call with the entered
 * password or the biometric flag.
 */
package jp.co.velsalio.tcpquickapps.cardlessUse.setting

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.GetSettingInfoOutDto
import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.common.CardlessAction
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity
import jp.co.velsalio.tcpquickapps.common.CommonBaseFragment
import jp.co.velsalio.tcpquickapps.help.TcpHelpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.CardlessUseSettingBinding
import unnamed.DialogClickListener
import unnamed.DialogHelper
import unnamed.ResultState

class CardlessUseSettingFragment : CommonBaseFragment() {

    /**
     * activityViewModels ties the model to the hosting activity, so its state outlives this
     * fragment's view and is shared with other fragments of that activity.
     */
    private val viewModel: CardlessUseSettingViewModel by activityViewModels()
    /**
     * Assumes the host is CardlessUseSettingActivity; any other host makes the first access throw
     * ClassCastException.
     */
    private val settingActivity: CardlessUseSettingActivity by lazy { activity as CardlessUseSettingActivity }
    private lateinit var binding: CardlessUseSettingBinding
    /**
     * Blocks repeated taps while a request is pending. Click handlers and password callbacks set
     * it, and handleRegistResult, handleUnregistResult, handleUpdateResult and handleFailure clear
     * it; handleErrorState does not touch it.
     */
    private var isRequesting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any load, since loadData first calls the view model in onResume.
        viewModel.setCommon(common)
        // Collection uses the fragment's lifecycleScope, so it survives view recreation and stops
        // only when the fragment is destroyed. registError goes to handleUnregistResult,
        // unregistResult to handleUpdateResult and unregistError to handleFailure.
        viewModel.settingInfoResult.onEach(this::handleSettingInfoState).launchIn(lifecycleScope)
        viewModel.settingInfoError.onEach(this::handleErrorState).launchIn(lifecycleScope)
        viewModel.registResult.onEach(this::handleRegistResult).launchIn(lifecycleScope)
        viewModel.registError.onEach(this::handleUnregistResult).launchIn(lifecycleScope)
        viewModel.unregistResult.onEach(this::handleUpdateResult).launchIn(lifecycleScope)
        viewModel.unregistError.onEach(this::handleFailure).launchIn(lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.cardless_use_setting, container, false)
        // Layout click expressions bound to handler call into the base activity, not into this
        // fragment.
        binding.viewModel = viewModel
        binding.handler = commonActivity
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardlessUseRegist.setOnClickListener {
            onClickBottomButton(CardlessAction.Register)
        }
        binding.cardlessUseRelease.setOnClickListener {
            onClickReleaseButton()
        }
        binding.cardlessUseUnregist.setOnClickListener {
            onClickBottomButton(CardlessAction.Unregister)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the status after returning from the external link or
        // help screen. handleSettingInfoState or handleErrorState dismisses the progress dialog.
        loadData()
    }

    private fun loadData() {
        showProgressDialog()
        viewModel.loadSettingInfo()
    }

    /**
     * [ResultState] を元に, 取得した設定情報に応じた画面更新処理を行う.
     */
    private fun handleSettingInfoState(state: ResultState) {
        dismissProgressDialog()

        // A null result only dismisses the progress dialog; the view model keeps its previous
        // setting info.
        val res = state.result as GetSettingInfoOutDto? ?: return

        val cardlessSettingKbn = res.cardlessSettingKbn
        // The server reports the card as not registered on this device, but the local flag says
        // registered. The flag is cleared and a non-cancelable biometric failure notice appears
        // first. The unavailable check runs only after OK; otherwise it runs at once.
        if ((cardlessSettingKbn == TcpAppsDef.CardlessSettingKbn.Unregister.code() ||
            cardlessSettingKbn == TcpAppsDef.CardlessSettingKbn.RegisteredAnotherDevice.code() ||
            cardlessSettingKbn == TcpAppsDef.CardlessSettingKbn.RegisteredAnotherUser.code()) &&
            common.isCardlessRegistered()
        ) {
            common.clearCardlessRegistered()
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(getString(R.string.cardless_use_setting_biometric_auth_failure))
            builder.setPositiveButton(getString(R.string.dialog_positive)) { _: DialogInterface?, _: Int ->
                showRegisterUnavailableDialog(res)
            }
            builder.setCancelable(false)
            builder.show()
        } else {
            showRegisterUnavailableDialog(res)
        }

        // Runs immediately, while any dialog is still showing, because show() does not block.
        viewModel.setSettingInfo(res)
    }

    private fun showRegisterUnavailableDialog(res : GetSettingInfoOutDto) {
        // A dialog appears only when the unavailable flag is set and the status is Unregister; in
        // every other case nothing is shown. Both buttons finish the activity, and the positive
        // one opens the link first.
        if (res.isCardlessRegisterUnavailableFlg &&
            res.cardlessSettingKbn == TcpAppsDef.CardlessSettingKbn.Unregister.code()
        ) {
            // 未登録かつ登録不可のとき
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(getString(R.string.common_confirmation))
            builder.setMessage(getString(R.string.cardless_use_setting_is_unregister_unavailable))
            builder.setPositiveButton(getString(R.string.dialog_text)) { _: DialogInterface?, _: Int ->
                // 外部リンクに遷移
                commonActivity.openExternalLink(getString(R.string.cardless_use_setting_open_url))
                // Activity自身を終了
                requireActivity().finish()
            }
            builder.setNegativeButton(R.string.dialog_positive) { _, _ ->
                requireActivity().finish()
            }
            builder.setCancelable(false)
            builder.show()
        }
    }

    /**
     * [ResultState] を元に, API実行失敗後の処理を行う.
     */
    private fun handleErrorState(state: ResultState) {
        dismissProgressDialog()

        // An empty error code means there is nothing to report.
        if (state.error.isEmpty()) {
            return
        }
        // For these three codes, any click on the error dialog finishes the activity. Every other
        // code is passed to the activity's shared handling.
        when(state.error) {
            "E001", "E999", "CLIENT_E001" -> {
                val clickListener = object: DialogClickListener {
                    override fun onDialogClicked(dialogTag: String, button: Int, checked: String?) {
                        requireActivity().finish()
                    }
                }
                DialogHelper.showErrorDialog(activity, state.error, clickListener)
            }
            else -> {
                commonActivity.handleErrorCode(state.error)
            }
        }
    }

    // 指定した区分で登録APIを実行する（実行中は無視）
    private fun onClickBottomButton(action: CardlessAction) {
        // A tap while a request is pending is dropped until a result or error handler clears the
        // flag.
        if (isRequesting) {
            return
        }
        isRequesting = true

        showProgressDialog()
        // The action is set before regist so the request carries the chosen register or unregister
        // kind.
        viewModel.setAction(action)
        viewModel.regist()
    }

    private fun handleRegistResult(state: ResultState) {
        dismissProgressDialog()
        isRequesting = false

        val res = state.result as CardlessUseRegistOutDto? ?: return
        // The token is saved before resultKbn is checked, so a failed result still refreshes it.
        if (res.accessToken != null) {
            common.saveAccessToken(res.accessToken)
        }
        val resultCode = res.resultKbn

        // Success opens the auth-code input. A password requirement prompts, then retries regist,
        // and the answer comes back here. A mismatch shows a dialog that opens help for W017 and
        // otherwise finishes. Any other resultKbn only clears the progress state.
        if (resultCode == TcpAppsDef.ResultKbn.Success.code()) {
            // 成功画面へ
            settingActivity.openInputAuthCode()
        } else if (resultCode == TcpAppsDef.ResultKbn.RequirePassError.code()) {
            // パスワード入力ダイアログを表示
            commonActivity.confirmPasswordOrBiometric(res.errorInfoDto.errorMessage, object : CommonBaseActivity.PasswordCallback {
                // Re-arms the guard and progress dialog because the retry is a new request whose
                // result returns through the same flow.
                override fun onClick(password: String?, isBiometricAuthentication: Boolean) {
                    isRequesting = true
                    showProgressDialog()
                    viewModel.regist(password, isBiometricAuthentication)
                }
            }, null)
        } else if (resultCode == TcpAppsDef.ResultKbn.CardlessRegistMismatchError.code()) {
            // アラートダイアログ表示（W017の場合はヘルプ画面へ、それ以外は画面を終了）
            commonActivity.showErrDialog(res.errorInfoDto.errorMessage) { dialog, which ->
                if (res.errorInfoDto?.errorCd == TcpAppsDef.ErrCdCardless.W017.code()) {
                    // ヘルプ表示
                    commonActivity.navigateToActivity(TcpHelpActivity::class.java)
                } else {
                    // 画面終了
                    requireActivity().finish()
                }
            }
        } else if (resultCode == TcpAppsDef.ResultKbn.CardlessRegistUnavailableError.code()) {
            // アラートダイアログ表示
            commonActivity.showErrDialog(res.errorInfoDto.errorMessage)
        }
    }

    /**
     * Receives registError emissions. E032 shows the photo violation warning, and every other
     * non-empty code goes to handleErrorCode.
     */
    private fun handleUnregistResult(state: ResultState) {
        dismissProgressDialog()
        isRequesting = false

        if (state.error.isEmpty()) {
            return
        }
        when(state.error) {
            "E032" -> {
                // 写真違反ダイアログを表示
                commonActivity.showErrDialog(getString(R.string.authCode_photo_violation_warn))
            }
            else -> {
                commonActivity.handleErrorCode(state.error)
            }
        }
    }

    // 解除APIを実行する（実行中は無視）
    private fun onClickReleaseButton() {
        // Uses the same guard as onClickBottomButton, so register, release and unregister taps
        // exclude one another.
        if (isRequesting) {
            return
        }
        isRequesting = true

        showProgressDialog()
        viewModel.unregist()
    }

    /**
     * Receives unregistResult emissions. Success clears the local cardless flag before opening the
     * completion screen, so a later reload does not treat this device as registered.
     */
    private fun handleUpdateResult(state: ResultState) {
        dismissProgressDialog()
        isRequesting = false

        val res = state.result as CardlessUseRegistOutDto? ?: return
        if (res.accessToken != null) {
            common.saveAccessToken(res.accessToken)
        }
        // Unlike the registration path, the unavailable result has no branch here and leaves the
        // screen unchanged.
        var resultCode = res.resultKbn

        if (resultCode == TcpAppsDef.ResultKbn.Success.code()) {
            common.clearCardlessRegistered()
            // 完了画面へ
            settingActivity.openUnregisterComp()
        } else if (resultCode == TcpAppsDef.ResultKbn.RequirePassError.code()) {
            // パスワード入力ダイアログを表示
            commonActivity.confirmPasswordOrBiometric(res.errorInfoDto.errorMessage, object : CommonBaseActivity.PasswordCallback {
                // The retry goes through unregist with the entered password or biometric flag, and
                // its result arrives here again.
                override fun onClick(password: String?, isBiometricAuthentication: Boolean) {
                    isRequesting = true
                    showProgressDialog()
                    viewModel.unregist(password, isBiometricAuthentication)
                }
            }, null)
        } else if (resultCode == TcpAppsDef.ResultKbn.CardlessRegistMismatchError.code()) {
            // アラートダイアログ表示
            commonActivity.showErrDialog(res.errorInfoDto.errorMessage) { dialog, which ->
                // 画面終了
                requireActivity().finish()
            }
        }
    }

    /**
     * Receives unregistError emissions and leaves all non-empty codes to the activity's shared
     * error handling.
     */
    private fun handleFailure(state: ResultState) {
        dismissProgressDialog()
        isRequesting = false

        if (state.error.isEmpty()) {
            return
        }
        commonActivity.handleErrorCode(state.error)
    }
}
