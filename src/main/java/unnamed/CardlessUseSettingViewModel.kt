package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistInDto
import kotlinx.coroutines.launch

/**
 * Each API outcome has its own channel, with success and fail flows for both the auth-code call
 * and the registration call.
 */
class CardlessUseSettingViewModel : ViewModel() {

	/**
	 * Must be set before either API call, since both read smartPhoneId and authToken from it;
	 * reading it unset throws.
	 */
	lateinit var common: CommonSession

	var registKind: RegistKind? = null

	private val authCodeResponse: FlowWrapper<CardlessUseRegistInDto?> = FlowFactory.createChannel()
	val authCodeState = ReadOnlyFlow(authCodeResponse)

	private val registResponse: FlowWrapper<CardlessUseRegistInDto?> = FlowFactory.createChannel()
	val registState = ReadOnlyFlow(registResponse)

	private val authCodeSuccess: FlowWrapper<CardlessUseRegistInDto?> = FlowFactory.createChannel()
	val authCodeSuccessState = ReadOnlyFlow(authCodeSuccess)

	private val authCodeFail: FlowWrapper<CardlessUseRegistInDto?> = FlowFactory.createChannel()
	val authCodeFailState = ReadOnlyFlow(authCodeFail)

	private val registSuccess: FlowWrapper<CardlessUseRegistInDto?> = FlowFactory.createChannel()
	val registSuccessState = ReadOnlyFlow(registSuccess)

	private val registFail: FlowWrapper<CardlessUseRegistInDto?> = FlowFactory.createChannel()
	val registFailState = ReadOnlyFlow(registFail)

	val passText = MutableLiveData("")
	val isLoading = MutableLiveData(false)
	val isAuthCodeIssued = MutableLiveData(false)
	val isBiometricEnabled = MutableLiveData(false)
	val isRegistering = MutableLiveData(false)
	val isError = MutableLiveData(false)
	val isDone = MutableLiveData(false)


	fun callApiIssueAuthCode(pass: String, biometricAuthFlg: Boolean) {
		val cardlessUseRegistInDto = CardlessUseRegistInDto().apply {
			smartPhoneId = common.smartPhoneId
			accessToken = common.authToken
			this.pass = pass
			this.biometricAuthFlg = biometricAuthFlg
			appVersionNo = "2.13.21"
			// registKbn stays null when registKind is unset.
			registKbn = registKind?.code
		}
		val cardlessUseRegistInDtoCallable = ApiResponse2(cardlessUseRegistInDto, 11)

		cardlessUseRegistInDtoCallable.execute(object : ApiCallback() {
			override fun onFail(errorCode: String) {
				viewModelScope.launch {
					// A failure carries only the error code; no response DTO is sent.
					authCodeFail.send(null, ResponseState(error = errorCode))
				}
			}

			override fun onSuccess() {
				viewModelScope.launch {
					// outDto is read only once the call reports success, so the emitted state
					// carries the response.
					authCodeSuccess.send(null, ResponseState(cardlessUseRegistInDtoCallable.outDto))
				}
			}
		})
	}

	fun callApiRegistCardlessUseDevice(pass: String, biometricAuthFlg: Boolean) {
		val cardlessUseRegistUpdInDto = CardlessUseRegistInDto().apply {
			smartPhoneId = common.smartPhoneId
			accessToken = common.authToken
			this.pass = pass
			this.biometricAuthFlg = biometricAuthFlg
			appVersionNo = "2.13.21"
			// Registration always sends "3" here, regardless of registKind.
			registKbn = "3"
		}
		val cardlessUseRegistUpdInDtoCallable = ApiRequest(cardlessUseRegistUpdInDto, 8)

		cardlessUseRegistUpdInDtoCallable.execute(object : ApiCallback() {
			override fun onFail(errorCode: String) {
				viewModelScope.launch {
					registFail.send(null, ResponseState(error = errorCode))
				}
			}

			override fun onSuccess() {
				viewModelScope.launch {
					registSuccess.send(null, ResponseState(cardlessUseRegistUpdInDtoCallable.outDto))
				}
			}
		})

	}
}
