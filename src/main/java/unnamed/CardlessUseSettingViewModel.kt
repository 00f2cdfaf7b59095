/*
 * Builds a CardlessUseRegistInDto from the stored smartphone ID and token plus the caller's
 * password and biometric flag. It hands the request to a task with a callback and writes the
 * outcome into private success or fail StateFlows, each exposed through a read-only view. The
 * auth-code issue call and the device registration call differ only in registKbn, task class and
 * task number. The MutableLiveData fields hold screen state.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistInDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CardlessUseSettingViewModel : ViewModel() {

	/**
	 * Must be assigned before either call method runs, because both read smartPhoneId and
	 * authToken from it; reading an unassigned lateinit throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var common: ReservationPrefs

	/**
	 * Only the auth-code call reads this; when it is null, registKbn is sent as null.
	 */
	@JvmField
	var registKind: RegistKind? = null

	val authCodeResponse = MutableStateFlow(ResponseState())
	@JvmField
	val authCodeState = authCodeResponse.asStateFlow()

	val registResponse = MutableStateFlow(ResponseState())
	@JvmField
	val registState = registResponse.asStateFlow()

	private val authCodeSuccess = MutableStateFlow(ResponseState())
	@JvmField
	val authCodeSuccessState = authCodeSuccess.asStateFlow()

	private val authCodeFail = MutableStateFlow(ResponseState())
	@JvmField
	val authCodeFailState = authCodeFail.asStateFlow()

	private val registSuccess = MutableStateFlow(ResponseState())
	@JvmField
	val registSuccessState = registSuccess.asStateFlow()

	private val registFail = MutableStateFlow(ResponseState())
	@JvmField
	val registFailState = registFail.asStateFlow()

	@JvmField
	val passText = MutableLiveData("")
	@JvmField
	val isLoading = MutableLiveData(false)
	@JvmField
	val isAuthCodeIssued = MutableLiveData(false)
	@JvmField
	val isBiometricEnabled = MutableLiveData(false)
	@JvmField
	val isRegistering = MutableLiveData(false)
	@JvmField
	val isError = MutableLiveData(false)
	@JvmField
	val isDone = MutableLiveData(false)


	/**
	 * Sends the request as task number 11; onError stores the error code with a null body in
	 * authCodeFail, and onComplete stores the task's result in authCodeSuccess.
	 */
	fun callApiIssueAuthCode(pass: String?, biometricAuthFlg: Boolean) {
		val cardlessUseRegistInDto = CardlessUseRegistInDto().apply {
			smartPhoneId = common.smartPhoneId
			accessToken = common.authToken
			this.pass = pass
			setBiometricAuthFlg(biometricAuthFlg)
			appVersionNo = "2.13.21"
			registKbn = registKind?.code
		}
		val cardlessUseRegistInDtoCallable = LogicCallTask(cardlessUseRegistInDto, 11)

		cardlessUseRegistInDtoCallable.setCallback(object : BaseTask() {
			override fun onError(errorCode: String) {
				// viewModelScope runs on the main dispatcher and is cancelled when the ViewModel
				// is cleared, so a callback that arrives after that writes nothing.
				viewModelScope.launch {
					authCodeFail.value = ResponseState(null, errorCode)
				}
			}

			override fun onComplete() {
				viewModelScope.launch {
					// result is read only once the call reports success, so the emitted state
					// carries the response.
					authCodeSuccess.value = ResponseState(cardlessUseRegistInDtoCallable.result)
				}
			}
		})
	}

	fun callApiRegistCardlessUseDevice(pass: String?, biometricAuthFlg: Boolean) {
		val cardlessUseRegistUpdInDto = CardlessUseRegistInDto().apply {
			smartPhoneId = common.smartPhoneId
			accessToken = common.authToken
			this.pass = pass
			setBiometricAuthFlg(biometricAuthFlg)
			appVersionNo = "2.13.21"
			// Registration always sends registKbn "3" and ignores registKind.
			registKbn = "3"
		}
		val cardlessUseRegistUpdInDtoCallable = ApiRequest(cardlessUseRegistUpdInDto, 8)

		cardlessUseRegistUpdInDtoCallable.setCallback(object : BaseTask() {
			override fun onError(errorCode: String) {
				viewModelScope.launch {
					registFail.value = ResponseState(null, errorCode)
				}
			}

			override fun onComplete() {
				viewModelScope.launch {
					registSuccess.value = ResponseState(cardlessUseRegistUpdInDtoCallable.result)
				}
			}
		})

	}
}
