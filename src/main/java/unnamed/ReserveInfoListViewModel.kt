/*
 * Holds the reservation list screen's state and sends two requests: cancelling a reservation and
 * deleting a vacancy-wait setting. Each request is built from common and a target field,
 * targetReserveInfo or targetVacantInfo, which must be set first. Outcomes go out through separate
 * success and error SharedFlows. These SharedFlows keep no replay, so an emission made while no
 * collector is active is dropped, and emit suspends until active collectors take the value.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListFragment
import jp.co.velsalio.tcpapps.logic.json.impl.CancelInDto
import jp.co.velsalio.tcpapps.logic.json.impl.DeleteWaitingVacantInAreaInDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoListOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.VacantInfoDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ReserveInfoListViewModel : ViewModel() {

    lateinit var common: ReservationPrefs
    lateinit var outDto: ReserveInfoListOutDto
    var listState: ResponseState? = null
    lateinit var targetReserveInfo: ReserveInfoDto
    /**
     * Needed by deleteWaitingVacant; reading it unset throws.
     */
    lateinit var targetVacantInfo: VacantInfoDto
    var fragment: ReserveInfoListFragment? = null
    /** Host activity of the list, looked up when a row is built. */
    lateinit var commonActivity: () -> CommonBaseActivity
    /** Receives the taps of the list rows. */
    var eventHandler: ReserveVacantListener? = null

    // ---- State Flow ----
    val loadSuccessEvents = MutableSharedFlow<ResponseState>()
    /**
     * loadSuccessEvents and loadErrorEvents are public and mutable, and nothing in this class
     * emits to them, so their values come from outside.
     */
    val loadSuccessFlow = loadSuccessEvents.asSharedFlow()

    val loadErrorEvents = MutableSharedFlow<ResponseState>()
    val loadErrorFlow = loadErrorEvents.asSharedFlow()

    private val _cancelSuccessEvents = MutableSharedFlow<ResponseState>()
    val cancelSuccessFlow = _cancelSuccessEvents.asSharedFlow()

    private val _cancelErrorEvents = MutableSharedFlow<ResponseState>()
    val cancelErrorFlow = _cancelErrorEvents.asSharedFlow()

    private val _deleteVacantSuccessEvents = MutableSharedFlow<ResponseState>()
    val deleteVacantSuccessFlow = _deleteVacantSuccessEvents.asSharedFlow()

    private val _deleteVacantErrorEvents = MutableSharedFlow<ResponseState>()
    val deleteVacantErrorFlow = _deleteVacantErrorEvents.asSharedFlow()

    // ---- 状態管理 ----
    val isLoading = MutableLiveData(false)
    val cancelEnabled = MutableLiveData(false)
    val deleteEnabled = MutableLiveData(false)
    val selectEnabled = MutableLiveData(false)

    /**
     * Starting with an empty list gives observers an empty list rather than null before any load.
     */
    val reserveItems = MutableLiveData<List<ReserveItem>>(mutableListOf())
    val vacantItems = MutableLiveData<List<VacantItem>>(mutableListOf())

    // --- 空き待ち取消 ---
    fun deleteWaitingVacant(pass: String?, biometricAuthLoginFlg: Boolean) {
        val inDto = DeleteWaitingVacantInAreaInDto().apply {
            smartPhoneId = common.smartPhoneId
            accessToken = common.authToken
            // The setting is identified by the pair of requestId and versionNo taken from
            // targetVacantInfo.
            vacancyTermsSettingId = targetVacantInfo.requestId
            vacancyTermsSettingVersionNo = targetVacantInfo.versionNo
            this.pass = pass
            isBiometricAuthLoginFlg = biometricAuthLoginFlg
        }

        val c = LogicCallTask(inDto, 1)
        c.apply {
            setCallback(object : BaseTask() {
                override fun onError(errorCode: String) {
                    viewModelScope.launch {
                        // An error state carries no result, only the error code.
                        _deleteVacantErrorEvents.emit(ResponseState(null, errorCode))
                    }
                }

                override fun onComplete() {
                    // Each emit runs in its own coroutine, so onComplete returns without waiting
                    // for collectors.
                    viewModelScope.launch {
                        // c.result is read when onSuccess runs, not when the task was created.
                        _deleteVacantSuccessEvents.emit(ResponseState(c.result))
                    }
                }
            })
        }
    }

    fun callReserveCancel(pass: String?, biometricAuthLoginFlg: Boolean) {
        val inDto = CancelInDto().apply {
            smartPhoneId = common.smartPhoneId
            accessToken = common.authToken
            // Throws here if targetReserveInfo was never set, before any task is created.
            bookingId = targetReserveInfo.bookingId
            this.pass = pass
            isBiometricAuthLoginFlg = biometricAuthLoginFlg
        }

        val c = LogicCallTask(inDto, 0)
        c.apply {
            setCallback(object : BaseTask() {
                override fun onError(errorCode: String) {
                    viewModelScope.launch {
                        _cancelErrorEvents.emit(ResponseState(null, errorCode))
                    }
                }

                override fun onComplete() {
                    viewModelScope.launch {
                        // As with the vacancy delete, c.result is taken when this coroutine runs.
                        _cancelSuccessEvents.emit(ResponseState(c.result))
                    }
                }
            })
        }
    }
}
