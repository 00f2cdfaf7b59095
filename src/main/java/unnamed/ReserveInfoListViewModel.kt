package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListFragment
import jp.co.velsalio.tcpapps.logic.json.impl.CancelInDto
import jp.co.velsalio.tcpapps.logic.json.impl.DeleteWaitingVacantInAreaInDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoListOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.VacantInfoDto
import kotlinx.coroutines.launch

class ReserveInfoListViewModel : ViewModel() {

    /**
     * common must be set before either call; each call also needs its own target field below.
     */
    lateinit var common: ReservationPrefs
    lateinit var outDto: ReserveInfoListOutDto
    var listState: ReserveListState? = null
    lateinit var targetReserveInfo: ReserveInfoDto
    /**
     * Needed by callDeleteWaitingForVacantInArea; reading it unset throws.
     */
    lateinit var targetVacantInfoDto: VacantInfoDto
    var fragment: ReserveInfoListFragment? = null

    // ---- State Flow ----
    private val _loadSuccessEvents = EventFlow<ReserveListState>()
    val loadSuccessFlow = ReadOnlyEventFlow(_loadSuccessEvents)

    private val _loadErrorEvents = EventFlow<ReserveListState>()
    val loadErrorFlow = ReadOnlyEventFlow(_loadErrorEvents)

    private val _cancelSuccessEvents = EventFlow<ResponseState>()
    val cancelSuccessFlow = ReadOnlyEventFlow(_cancelSuccessEvents)

    private val _cancelErrorEvents = EventFlow<ResponseState>()
    val cancelErrorFlow = ReadOnlyEventFlow(_cancelErrorEvents)

    private val _deleteVacantSuccessEvents = EventFlow<ResponseState>()
    val deleteVacantSuccessFlow = ReadOnlyEventFlow(_deleteVacantSuccessEvents)

    private val _deleteVacantErrorEvents = EventFlow<ResponseState>()
    val deleteVacantErrorFlow = ReadOnlyEventFlow(_deleteVacantErrorEvents)

    // ---- 状態管理 ----
    val isLoading = MutableLiveData(false)
    val cancelEnabled = MutableLiveData(false)
    val deleteEnabled = MutableLiveData(false)
    val selectEnabled = MutableLiveData(false)

    /**
     * Starts empty. Changing the list in place does not notify observers; set value again to
     * publish.
     */
    val reserveItems = MutableLiveData<MutableList<ReserveItem>>(mutableListOf())
    val vacantItems = MutableLiveData<MutableList<VacantItem>>(mutableListOf())

    // --- 空き待ち取消 ---
    fun callDeleteWaitingForVacantInArea(pass: String?, biometricAuthLoginFlg: Boolean) {
        // common.authToken is read when the request is built, not when it is sent.
        val inDto = DeleteWaitingVacantInAreaInDto().apply {
            smartPhoneId = common.smartPhoneId
            accessToken = common.authToken
            vacancyTermsSettingId = targetVacantInfoDto.requestId
            vacancyTermsSettingVersionNo = targetVacantInfoDto.versionNo
            this.pass = pass
            this.biometricAuthLoginFlg = biometricAuthLoginFlg
        }

        val c = LogicCallTask(inDto, 1)
        c.apply {
            setCallback(object : BaseTask {
                override fun onFail(errorCode: String) {
                    // Launched in viewModelScope, so no event is sent after the view model is
                    // cleared.
                    viewModelScope.launch {
                        _deleteVacantErrorEvents.send(
                            key = null,
                            state = ResponseState(errorCd = errorCode)
                        )
                    }
                }

                override fun onSuccess() {
                    viewModelScope.launch {
                        // c.response is read when onSuccess runs, not when the task was created.
                        _deleteVacantSuccessEvents.send(
                            key = null,
                            state = ResponseState(outDto = c.response)
                        )
                    }
                }
            })
        }
    }

    /**
     * Requires targetReserveInfo; pass and biometricAuthLoginFlg go into the request unchanged.
     */
    fun callReserveCancel(pass: String?, biometricAuthLoginFlg: Boolean) {
        val inDto = CancelInDto().apply {
            smartPhoneId = common.smartPhoneId
            accessToken = common.authToken
            bookingId = targetReserveInfo.bookingId
            this.pass = pass
            this.biometricAuthLoginFlg = biometricAuthLoginFlg
        }

        val c = LogicCallTask(inDto, 0)
        c.apply {
            setCallback(object : BaseTask {
                override fun onFail(errorCode: String) {
                    // Cancel errors go to their own stream, separate from the delete-vacant ones.
                    viewModelScope.launch {
                        _cancelErrorEvents.send(
                            key = null,
                            state = ResponseState(errorCd = errorCode)
                        )
                    }
                }

                override fun onSuccess() {
                    viewModelScope.launch {
                        _cancelSuccessEvents.send(
                            key = null,
                            state = ResponseState(outDto = c.response)
                        )
                    }
                }
            })
        }
    }
}
