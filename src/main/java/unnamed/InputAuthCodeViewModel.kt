/*
 * Collects a six-digit code and builds two requests from the same request type: one asks for a
 * code to be issued, the other registers the device with the entered code. Both methods read
 * common and registKbn, so these lateinit fields must be set before either call. Each method
 * attaches a callback to its task. The callback launches in viewModelScope and writes a
 * ResponseState into one of four MutableStateFlows, each exposed to observers as a read-only
 * StateFlow.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistInDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InputAuthCodeViewModel : ViewModel() {
    /**
     * Success and failure have separate flows, so a screen can react to each outcome on its own.
     * Every flow starts with an empty ResponseState, which a collector receives first.
     */
    val issueSuccessChannel: MutableStateFlow<ResponseState>
    @JvmField
    val issueSuccessFlow: StateFlow<ResponseState>
    val issueFailChannel: MutableStateFlow<ResponseState>
    @JvmField
    val issueFailFlow: StateFlow<ResponseState>
    val registSuccessChannel: MutableStateFlow<ResponseState>
    @JvmField
    val registSuccessFlow: StateFlow<ResponseState>
    val registFailChannel: MutableStateFlow<ResponseState>
    @JvmField
    val registFailFlow: StateFlow<ResponseState>
    @JvmField
    val loading = MutableLiveData<Boolean>(false)
    @JvmField
    val inputBuffer: MutableLiveData<String>
    /**
     * Each digit LiveData holds one entry of the code and starts as an empty string.
     */
    @JvmField
    val authCodeDigit1: MutableLiveData<String>
    @JvmField
    val authCodeDigit2: MutableLiveData<String>
    @JvmField
    val authCodeDigit3: MutableLiveData<String>
    @JvmField
    val authCodeDigit4: MutableLiveData<String>
    @JvmField
    val authCodeDigit5: MutableLiveData<String>
    @JvmField
    val authCodeDigit6: MutableLiveData<String>
    lateinit var common: ReservationPrefs
    lateinit var registKbn: String

    /**
     * On error, posts the error code with a null result to issueFailChannel. On completion, posts
     * the task's result to issueSuccessChannel.
     */
    fun issueAuthCode(pass: String?, biometricAuthFlg: Boolean) {
        val cardlessUseRegistInDto = CardlessUseRegistInDto()
        cardlessUseRegistInDto.setSmartPhoneId(common.smartPhoneId)
        cardlessUseRegistInDto.accessToken = common.authToken
        cardlessUseRegistInDto.pass = pass
        cardlessUseRegistInDto.setBiometricAuthFlg(biometricAuthFlg)
        cardlessUseRegistInDto.appVersionNo = "2.13.21"
        cardlessUseRegistInDto.registKbn = registKbn
        val requestIssueAuthCodeTask = LogicCallTask(
            cardlessUseRegistInDto,
            11
        )
        requestIssueAuthCodeTask.setCallback(object : BaseTask() {
            override fun onError(errorCode: String) {
                viewModelScope.launch {
                    issueFailChannel.value = ResponseState(null, errorCode)
                }
            }

            // result is read when the coroutine runs, after the task reports completion.
            override fun onComplete() {
                viewModelScope.launch {
                    issueSuccessChannel.value = ResponseState(requestIssueAuthCodeTask.result)
                }
            }
        })
    }

    /**
     * Builds the same request as issueAuthCode plus the entered code and sends it through
     * ApiRequest. Outcomes go to the regist flows rather than the issue flows.
     */
    fun registCardlessUseDevice(pass: String?, biometricAuthFlg: Boolean) {
        val cardlessUseRegistInDto = CardlessUseRegistInDto()
        cardlessUseRegistInDto.setSmartPhoneId(common.smartPhoneId)
        cardlessUseRegistInDto.accessToken = common.authToken
        cardlessUseRegistInDto.pass = pass
        cardlessUseRegistInDto.setBiometricAuthFlg(biometricAuthFlg)
        cardlessUseRegistInDto.appVersionNo = "2.13.21"
        // The digits are joined in order, so "1" through "6" give "123456". A digit left empty
        // adds nothing, so fewer than six characters can be sent.
        cardlessUseRegistInDto.authCode =
            "" + authCodeDigit1.value + authCodeDigit2.value + authCodeDigit3.value + authCodeDigit4.value + authCodeDigit5.value + authCodeDigit6.value
        cardlessUseRegistInDto.registKbn = registKbn
        val cardlessUseRegistTask = ApiRequest(
            cardlessUseRegistInDto,
            8
        )
        cardlessUseRegistTask.setCallback(object : BaseTask() {
            override fun onError(errorCode: String) {
                viewModelScope.launch {
                    registFailChannel.value = ResponseState(null, errorCode)
                }
            }

            override fun onComplete() {
                viewModelScope.launch {
                    registSuccessChannel.value = ResponseState(cardlessUseRegistTask.result)
                }
            }
        })
    }

    /**
     * Each channel and its flow share one instance, so a write to a channel is seen through its
     * matching flow.
     */
    init {
        val issueSuccess = MutableStateFlow(ResponseState())
        this.issueSuccessChannel = issueSuccess
        this.issueSuccessFlow = issueSuccess.asStateFlow()
        val issueFail = MutableStateFlow(ResponseState())
        this.issueFailChannel = issueFail
        this.issueFailFlow = issueFail.asStateFlow()
        val registSuccess = MutableStateFlow(ResponseState())
        this.registSuccessChannel = registSuccess
        this.registSuccessFlow = registSuccess.asStateFlow()
        val registFail = MutableStateFlow(ResponseState())
        this.registFailChannel = registFail
        this.registFailFlow = registFail.asStateFlow()
        this.inputBuffer = MutableLiveData("")
        this.authCodeDigit1 = MutableLiveData("")
        this.authCodeDigit2 = MutableLiveData("")
        this.authCodeDigit3 = MutableLiveData("")
        this.authCodeDigit4 = MutableLiveData("")
        this.authCodeDigit5 = MutableLiveData("")
        this.authCodeDigit6 = MutableLiveData("")
    }
}
