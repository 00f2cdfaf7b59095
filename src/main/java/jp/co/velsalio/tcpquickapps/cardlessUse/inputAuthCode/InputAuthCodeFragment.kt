/*
 * Drives a six-field authentication code screen for cardless registration: focus and key listeners
 * move the cursor between the digit fields, and the submit and resend buttons call an
 * activity-scoped view model. Its four result flows, collected from onCreate, report back to the
 * handlers here. Each outgoing request sets the submitting flag and shows a progress dialog, and
 * every handler dismisses the dialog and clears the flag, so button taps are ignored while a
 * request is pending. Server result codes choose between completing registration or issue, asking
 * for a password and retrying, showing error dialogs that may navigate elsewhere, or showing an
 * inline error.
 */
package jp.co.velsalio.tcpquickapps.cardlessUse.inputAuthCode

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistOutDto
import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.common.CardlessAction
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity
import jp.co.velsalio.tcpquickapps.common.CommonBaseFragment
import jp.co.velsalio.tcpquickapps.help.TcpHelpActivity
import jp.co.velsalio.tcpquickapps.setting.AppSettingsActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ApiResult
import unnamed.FragmentInputAuthCodeBinding

class InputAuthCodeFragment : CommonBaseFragment() {

    private lateinit var binding: FragmentInputAuthCodeBinding
    private val viewModel by activityViewModels<InputAuthCodeViewModel>()
    /**
     * Text of the focused field as it was on key down; on key up it is compared with the new text
     * to detect that a character was added.
     */
    private var enteredCode = ""
    /**
     * Set before each request and cleared by every result or failure handler; submitAuthCode and
     * resendAuthCode return early while it is true.
     */
    private var submitting = false
    /**
     * Neighbours of the focused field, kept by the focus listeners; all three are set to null when
     * a field loses focus.
     */
    private var previousInput: EditText? = null
    private var currentInput: EditText? = null
    private var nextInput: EditText? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection is bound to the fragment's lifecycleScope rather than the view lifecycle, so
        // results are handled from creation until the fragment is destroyed.
        viewModel.checkResult.onEach {
            handleCheckResult(it)
        }.launchIn(lifecycleScope)

        viewModel.errorResponse.onEach {
            handleErrorResponse(it)
        }.launchIn(lifecycleScope)

        viewModel.registResult.onEach {
            handleRegistResult(it)
        }.launchIn(lifecycleScope)

        viewModel.registFailure.onEach {
            handleRegistFailure(it)
        }.launchIn(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_input_auth_code, container, false)

        binding.viewModel = viewModel
        binding.activity = commonActivity
        // Giving the binding a lifecycle owner lets observable values in the layout refresh while
        // the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val numberEditTexts = arrayOf(binding.editAuthCode1,binding.editAuthCode2,binding.editAuthCode3,binding.editAuthCode4,binding.editAuthCode5,binding.editAuthCode6)
        // getOrNull yields null at the ends: the field at index 0 has no previous field, and the
        // field at index 5 has no next field.
        numberEditTexts.forEachIndexed { index, editText ->
            editText.setOnFocusChangeListener { _, hasFocus ->
                previousInput = if(hasFocus) numberEditTexts.getOrNull(index -1) else null
                currentInput =  if(hasFocus) numberEditTexts[index] else null
                nextInput = if(hasFocus) numberEditTexts.getOrNull(index +1) else null
            }
        }

        // Delete on an empty field moves back to the previous one; a typed digit moves on to the next one
        numberEditTexts.forEach {
            it.setOnKeyListener { v, keyCode, event ->
                if(event.action == KeyEvent.ACTION_DOWN){
                    if(keyCode == KeyEvent.KEYCODE_DEL){
                        // One delete on an empty field erases the digit in the previous field and
                        // moves focus back to it; currentInput must be non-null, so a field is
                        // expected to have focus when a key arrives.
                        if(currentInput!!.text.isEmpty() && previousInput != null){
                            previousInput!!.text.clear()
                            previousInput!!.requestFocus()
                        }
                    }
                    // The snapshot is taken after the delete handling, so it reflects any clearing
                    // done above.
                    enteredCode = currentInput!!.text.toString()
                } else if(event.action == KeyEvent.ACTION_UP){
                    val code = enteredCode.length
                    // Example: the snapshot was "" (length 0) and the field now holds "5" (length
                    // 1), so focus moves forward; on the last field nextInput is null and focus
                    // stays.
                    if((code < currentInput!!.text.toString().length) && nextInput != null){
                        nextInput!!.requestFocus()
                    }
                    // The view model is told about every key release, including deletes and
                    // releases that do not move focus.
                    viewModel.onKeyReleased()
                }
                // Returning false leaves the key unconsumed, so the EditText itself still inserts
                // or removes the character.
                false
            }
        }

        binding.layoutContent.setOnClickListener {
            // Tapping the background hides the keyboard for whichever field currently has focus.
            hideKeyboard(currentInput)
        }

        binding.buttonSubmit.setOnClickListener {
            submitAuthCode()
        }

        binding.buttonResend.setOnClickListener {
            showCancelDialog()
        }
    }


    private fun getInputAuthCodeActivity(): InputAuthCodeActivity {
        return activityLazy.value
    }

    /**
     * The cast runs on first use and throws unless the hosting activity is an
     * InputAuthCodeActivity.
     */
    private val activityLazy = lazy {
        activity as InputAuthCodeActivity
    }

    //Submit Auth code to regist cardless
    private fun submitAuthCode() {
        //Avoid accidentally tap more than once
        if (submitting) {
            return
        }
        submitting = true

        showProgressDialog()

        hideKeyboard(currentInput)
        viewModel.beginSubmit()
        viewModel.submit()
    }

    // カードレス登録結果
    private fun handleRegistResult(result: ApiResult) {
        dismissProgressDialog()

        submitting = false

        // A null payload ends handling after the dialog is dismissed; a non-null payload is
        // assumed to be a CardlessUseRegistOutDto.
        result.data?.let {
            val responseData = result.data as CardlessUseRegistOutDto

            responseData.accessToken?.let {
                // The access token is stored whenever the response carries one, before the result
                // code is examined.
                getCommon().setAccessToken(responseData.accessToken)
            }

            // Result codes not matched below cause no further action beyond what was done above.
            when (responseData.resultKbn) {

                //登録成功
                TcpAppsDef.ResultKbn.Success.code() -> {

                    // The view model's action decides whether a registration or an issue is
                    // completed; both paths then open the completion screen.
                    if(viewModel.action == CardlessAction.Register.code) {
                        getCommon().completeRegister()
                    } else {
                        getCommon().completeIssue()
                    }
                    getInputAuthCodeActivity().openSettingComp()
                }

                //パスワードエラー
                TcpAppsDef.ResultKbn.RequirePassError.code() -> {
                    commonActivity.confirmPasswordOrBiometric(
                        responseData.errorInfoDto.errorMessage,
                        object: CommonBaseActivity.PasswordCallback {

                            override fun onClick(password: String, flag: Boolean) {
                                // A retry from the password prompt does not check the submitting
                                // guard; it marks a request pending again and repeats submit with
                                // the password and flag.
                                submitting = true

                                showProgressDialog()

                                viewModel.submit(password, flag)
                            }

                        },
                        null)
                }
                TcpAppsDef.ResultKbn.CardlessRegistMismatchError.code() -> {
                    // After this error is acknowledged, the user is taken to the app settings
                    // screen.
                    commonActivity.showErrDialog(
                        responseData.errorInfoDto.errorMessage,
                        okCallback = DialogInterface.OnClickListener { _, _ ->
                            commonActivity.navigateToActivity(
                                AppSettingsActivity::class.java
                            )
                        })
                }

                //登録できない
                TcpAppsDef.ResultKbn.CardlessRegistUnavailableError.code() -> {
                    commonActivity.showErrDialog(responseData.errorInfoDto.errorMessage)
                }

                //認証コードエラー
                TcpAppsDef.ResultKbn.CardlessRegistAuthError.code() -> {

                    // Authentication code errors are shown through the view model instead of in a
                    // dialog.
                    viewModel.showError(responseData.errorInfoDto.errorMessage)
                }
            }
        }
    }

    private fun handleRegistFailure(result: ApiResult) {
        dismissProgressDialog()

        submitting = false

        // With an empty error code, nothing is shown beyond dismissing the progress dialog.
        if (result.errorCode.isEmpty()) return

        commonActivity.handleErrorCode(result.errorCode)
    }
    private fun showCancelDialog() {
        // Confirming cancels the current view model state and then starts a resend; dismissing the
        // dialog does nothing.
        commonActivity.showConfirmDialog(
            getString(R.string.cardless_use_resend_authorization_code_message),
            okCallback = DialogInterface.OnClickListener { _, _ ->
                viewModel.cancel()
                resendAuthCode()
            },
            okCaption = null
        )
    }
    private fun resendAuthCode() {
        if (submitting) {
            return
        }
        submitting = true

        showProgressDialog()

        viewModel.beginSubmit()
        viewModel.resend()
    }
    /**
     * Handles resend outcomes; there is no success branch, so a successful resend only dismisses
     * the progress dialog and clears the flag.
     */
    private fun handleCheckResult(result: ApiResult) {
        dismissProgressDialog()

        submitting = false

        result.data?.let {
            val responseData = result.data as CardlessUseRegistOutDto

            responseData.accessToken?.let {
                getCommon().setAccessToken(responseData.accessToken)
            }

            when (responseData.resultKbn) {
                //パスワードエラー
                TcpAppsDef.ResultKbn.RequirePassError.code() -> {
                    commonActivity.confirmPasswordOrBiometric(
                        responseData.errorInfoDto.errorMessage,
                        object: CommonBaseActivity.PasswordCallback {

                            override fun onClick(password: String, flag: Boolean) {
                                submitting = true

                                showProgressDialog()

                                // The password retry here repeats resend rather than submit.
                                viewModel.resend(password, flag)
                            }

                        },
                        null)
                }
                TcpAppsDef.ResultKbn.CardlessRegistMismatchError.code() -> {
                    commonActivity.showErrDialog(
                        responseData.errorInfoDto.errorMessage,
                        okCallback = DialogInterface.OnClickListener { _, _ ->
                            if(responseData.errorInfoDto?.errorCd == TcpAppsDef.ErrCdCardless.W017.code()) {
                                commonActivity.navigateToActivity(
                                    TcpHelpActivity::class.java)
                            } else {
                                commonActivity.navigateToActivity(
                                    AppSettingsActivity::class.java)
                            }
                        }
                    )
                }

                //登録できない
                TcpAppsDef.ResultKbn.CardlessRegistUnavailableError.code() ->commonActivity.showErrDialog(
                    responseData.errorInfoDto.errorMessage)

            }
        }
    }
    private fun handleErrorResponse(result: ApiResult) {
        dismissProgressDialog()

        submitting = false

        if (result.errorCode.isEmpty()) return

        // "E032" shows the gps_error_message string, and every other non-empty code is passed to
        // the activity's shared handleErrorCode.
        when (val errorCode = result.errorCode) {
            "E032" -> {
                commonActivity.showErrDialog(
                    getString(R.string.gps_error_message)
                )
            }

            else -> commonActivity.handleErrorCode(errorCode)
        }
    }

}
