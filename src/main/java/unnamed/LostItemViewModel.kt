/*
 * Holds the lost-item unlock screen state and sends three kinds of server request: unlock or lock,
 * re-unlock, and status check. Each call builds an input DTO from the stored prefs, the
 * reservation and the location, then attaches a BaseTask callback. That callback publishes a
 * ResponseState on a flow from viewModelScope, with separate flows for success and failure.
 * LiveData fields hold the text and enable flags for the view. common, location and unlockingKbn
 * are lateinit and must be set before any call that reads them.
 */
package unnamed

import android.location.Location
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef
import jp.co.velsalio.tcpapps.logic.json.impl.LostItemUnlockingInDto
import jp.co.velsalio.tcpapps.logic.json.impl.LostItemUnlockingOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReUnlockingInDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LostItemViewModel : ViewModel() {

    /**
     * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException.
     * fetchStatus needs only common, callReUnlocking also needs location, and
     * callLostItemUnlocking needs all three.
     */
    lateinit var common: ReservationPrefs
    lateinit var location: Location
    lateinit var unlockingKbn: TcpAppsDef.UnlockingKbn
    var reserveInfo = ReserveInfoDto()

    /**
     * Only read-only views of these StateFlows are exposed; each starts with a default
     * ResponseState, so a collector receives that value first.
     */
    val biometricStateFlow = MutableStateFlow(ResponseState())
    val biometricFlow = biometricStateFlow.asStateFlow()

    val reUnlockingStateFlow = MutableStateFlow(ResponseState())
    val reUnlockingFlow = reUnlockingStateFlow.asStateFlow()

    val lostItemUnlockingSuccessStateFlow = MutableStateFlow(ResponseState())
    val lostItemSuccessFlow = lostItemUnlockingSuccessStateFlow.asStateFlow()

    val lostItemUnlockingFailStateFlow = MutableStateFlow(ResponseState())
    val lostItemFailFlow = lostItemUnlockingFailStateFlow.asStateFlow()

    /**
     * No replay is configured, so a value emitted while nobody collects is never delivered later.
     */
    val reUnlockingSuccessFlow = MutableSharedFlow<ResponseState>()
    val reUnlockingSuccessSharedFlow = reUnlockingSuccessFlow.asSharedFlow()

    val reUnlockingFailFlow = MutableSharedFlow<ResponseState>()
    val reUnlockingFailSharedFlow = reUnlockingFailFlow.asSharedFlow()

    @JvmField val errorMessage = MutableLiveData("")

    @JvmField val titleText = MutableLiveData("")
    @JvmField val messageText = MutableLiveData("")
    @JvmField val buttonText = MutableLiveData("")
    @JvmField val subtitleText = MutableLiveData("")
    @JvmField val noticeText = MutableLiveData("")
    @JvmField val footerText = MutableLiveData("")

    @JvmField val actuatorBoxVisible = MutableLiveData(false)
    @JvmField val unlockEnabled = MutableLiveData(false)
    @JvmField val lockEnabled = MutableLiveData(false)
    @JvmField val checkEnabled = MutableLiveData(false)
    @JvmField val reservationEnabled = MutableLiveData(false)

    /**
     * Sends the stored unlockingKbn code together with pass and the biometric flag; the outcome
     * arrives on the two lostItem flows.
     */
    fun callLostItemUnlocking(pass: String?, biometricAuthFlg: Boolean) {

        val inDto = LostItemUnlockingInDto().apply {
            smartPhoneId = common.smartPhoneId
            accessToken = common.authToken
            bookingId = reserveInfo.bookingId
            latitudeWorld = location.latitude
            longitudeWorld = location.longitude
            this.isBiometricAuthFlg = biometricAuthFlg
            this.pass = pass
            this.unlockingKbn = this@LostItemViewModel.unlockingKbn.code()
        }
        // Progress display, a 5-second timeout and 2 retries are set only on this call;
        // fetchStatus sets none of them.
        val task = LogicCallTask(inDto, 3).apply {
            showProgress = true
            timeoutSeconds = 5
            retryCount = 2
        }
        task.setCallback(object : BaseTask() {

            // After a successful unlock/lock request, switches the request to a status check
            override fun isEnabled(): Boolean {
                // A missing result stops here with false, before any token handling.
                if (task.result as LostItemUnlockingOutDto? == null) {
                    return false
                }
                val outDto = task.result as LostItemUnlockingOutDto

                // A returned token replaces the stored one and is also copied into inDto, so the
                // request object carries the new token too.
                if (!TextUtils.isEmpty(outDto.accessToken)) {
                    common.saveAuthToken(outDto.accessToken)
                    inDto.accessToken = outDto.accessToken
                }

                // The move counts only on success with the matching status: UNLOCK expects UNUSED
                // and LOCK expects UNLOCKED. Any other pair returns false and leaves pass and the
                // operation code unchanged.
                if (outDto.resultKbn == TcpAppsDef.ResultKbn.Success.code()
                    && ((unlockingKbn == TcpAppsDef.UnlockingKbn.UNLOCK && outDto.lostItemStatus == TcpAppsDef.LostItemStatus.UNUSED.code())
                            || (unlockingKbn == TcpAppsDef.UnlockingKbn.LOCK && outDto.lostItemStatus == TcpAppsDef.LostItemStatus.UNLOCKED.code()))) {
                    // inDto is the same object the task was built with, so these edits turn its
                    // request into a CHECK without a password or biometric flag.
                    inDto.pass = null
                    inDto.isBiometricAuthFlg = false
                    inDto.unlockingKbn = TcpAppsDef.UnlockingKbn.CHECK.code()
                    return true
                }

                return false
            }

            // A failure carries only the error code, and success only the task result.
            override fun onError(errorCode: String) {
                viewModelScope.launch {
                    lostItemUnlockingFailStateFlow.emit(
                        ResponseState(null, errorCode, 0)
                    )
                }
            }

            override fun onComplete() {
                viewModelScope.launch {
                    lostItemUnlockingSuccessStateFlow.emit(
                        ResponseState(task.result, null, 2)
                    )
                }
            }
        })
    }

    /**
     * Unlike the other calls, this one reports through SharedFlows, and its ApiRequest gets no
     * progress, timeout or retry settings here.
     */
    fun callReUnlocking(pass: String?, biometricAuthLoginFlg: Boolean) {
        val inDto = ReUnlockingInDto().apply {
            smartPhoneId = common.smartPhoneId
            accessToken = common.authToken
            bookingId = reserveInfo.bookingId
            latitudeWorld = location.latitude
            longitudeWorld = location.longitude
            this.isBiometricAuthLoginFlg = biometricAuthLoginFlg
            this.pass = pass
            reUnlockingKbn = TcpAppsDef.ReUnlockingKbn.LOST_ITEM.code()
        }
        val task = ApiRequest(inDto, 2)

        task.setCallback(object : BaseTask() {
            override fun onComplete() {
                viewModelScope.launch {
                    reUnlockingSuccessFlow.emit(
                        ResponseState(task.result, null, 2)
                    )
                }
            }

            override fun onError(errorCode: String) {
                viewModelScope.launch {
                    reUnlockingFailFlow.emit(
                        ResponseState(null, errorCode, 0)
                    )
                }
            }

        })
    }

    /**
     * Asks the server for the lost-item box's state (CHECK); the answer goes to biometricStateFlow,
     * a failure to reUnlockingStateFlow. No location is needed for a check.
     */
    fun fetchStatus() {
        val inDto = LostItemUnlockingInDto().apply {
            smartPhoneId = common.smartPhoneId
            accessToken = common.authToken
            bookingId = reserveInfo.bookingId
            unlockingKbn = TcpAppsDef.UnlockingKbn.CHECK.code()
        }
        val task = LogicCallTask(inDto, 3)
        task.setCallback(object : BaseTask() {
            override fun onError(errorCode: String) {
                viewModelScope.launch {
                    reUnlockingStateFlow.emit(
                        ResponseState(null, errorCode, 0)
                    )
                }
            }

            override fun onComplete() {
                // The outcome is emitted even when the result is null or has no token.
                val outDto = task.result as LostItemUnlockingOutDto?
                // As after an unlock or lock, a refreshed token replaces the stored one.
                if (outDto != null && !TextUtils.isEmpty(outDto.accessToken)) {
                    common.saveAuthToken(outDto.accessToken)
                }
                viewModelScope.launch {
                    biometricStateFlow.emit(
                        ResponseState(task.result, null, 2)
                    )
                }
            }
        })
    }

    /**
     * The box flag is mirrored into actuatorBoxVisible, and unlockEnabled becomes true in either
     * case.
     */
    fun updateActuatorBoxVisible() {
        if (reserveInfo.isActuatorBoxFlg) {
            actuatorBoxVisible.value = true
        } else {
            actuatorBoxVisible.value = false
        }
        unlockEnabled.value = true
    }

}
