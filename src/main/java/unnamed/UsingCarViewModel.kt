/*
 * Holds the state of the in-use reservation screen and sends re-unlock and cancel requests built
 * from the stored booking and session values. Each request's callback launches a coroutine in
 * viewModelScope that emits a ResponseState to a matching flow: a success carries the result with
 * 2, and an error carries the code with 0. Extension and return results arrive the same way
 * through separate callback classes, so those mutable flows are public. bindReserveInfo copies
 * reservation details into a ReserveInputViewModel for display.
 */
package unnamed

import android.location.Location
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef
import jp.co.velsalio.tcpapps.logic.json.impl.CancelInDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReUnlockingInDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto
import jp.co.velsalio.tcpapps.logic.json.impl.UsingCarInfoOutDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UsingCarViewModel : ViewModel() {

    /**
     * This must be assigned before either request method or bindReserveInfo runs, because reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var common: ReservationPrefs
    var fragment: UsingCarFragment? = null
    lateinit var viewer: UsingCarProvider
    var usingCarNoUtil: UsingCarInfoOutDto? = null
    /**
     * callReUnlocking reads its coordinates from this, so it must be set before that call.
     */
    lateinit var location: Location
    /**
     * Both request methods read bookingId from whatever this holds when they run, so replacing it
     * changes which booking they target.
     */
    @JvmField var reserveInfo = ReserveInfoDto()

    /**
     * A StateFlow keeps only its latest value and replays it to each new collector, so a screen
     * that collects late still sees the last result.
     */
    val _stateFlow = MutableStateFlow(ResponseState())
    val stateFlow = _stateFlow.asStateFlow()

    val _cardFlow = MutableStateFlow(ResponseState())
    val cardFlow = _cardFlow.asStateFlow()

    // extension
    val _extensionSuccessFlow = MutableStateFlow(ResponseState())
    val extensionSuccessFlow = _extensionSuccessFlow.asStateFlow()

    val _extensionFailFlow = MutableStateFlow(ResponseState())
    val extensionFailFlow = _extensionFailFlow.asStateFlow()

    //return
    val _returnSuccessFlow = MutableStateFlow(ResponseState())
    val returnSuccessFlow = _returnSuccessFlow.asStateFlow()

    val _returnFailFlow = MutableStateFlow(ResponseState())
    val returnFailFlow = _returnFailFlow.asStateFlow()

    //cancel
    private val  _cancelSuccessFlow = MutableStateFlow(ResponseState())
    val cancelSuccessFlow = _cancelSuccessFlow.asStateFlow()

    private val _cancelFailFlow = MutableStateFlow(ResponseState())
    val cancelFailFlow = _cancelFailFlow.asStateFlow()

    /**
     * These SharedFlows have no replay or buffer. A result emitted while nothing collects is
     * dropped, and emit waits until the current collectors receive it.
     */
    private val _reUnlockSuccessFlow = MutableSharedFlow<ResponseState>()
    val reUnlockSuccessFlow = _reUnlockSuccessFlow.asSharedFlow()

    private val _reUnlockFailFlow = MutableSharedFlow<ResponseState>()
    val reUnlockFailFlow = _reUnlockFailFlow.asSharedFlow()

    @JvmField val isCancelConfirm = MutableLiveData(false)

    @JvmField val passMessage = MutableLiveData("")


    @JvmField val errorMessage = MutableLiveData("")


    @JvmField val isReUnlocking = MutableLiveData(false)
    @JvmField val isCancelling = MutableLiveData(false)

    @JvmField val isReturning = MutableLiveData(false)
    @JvmField val isExtending = MutableLiveData(false)
    @JvmField val isUnlocking = MutableLiveData(false)
    @JvmField val isCanceling = MutableLiveData(false)
    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val isRefreshing = MutableLiveData(false)
    @JvmField val optionList: MutableLiveData<List<ReserveConfirmItem>> = MutableLiveData(ArrayList())
    @JvmField val couponList: MutableLiveData<List<AvailableReserveItem>> = MutableLiveData(ArrayList())
    @JvmField val noticeList: MutableLiveData<List<ComingSoonReserveItem>> = MutableLiveData(ArrayList())
    @JvmField val alertList: MutableLiveData<List<ActivityFlags>> = MutableLiveData(ArrayList())

    /**
     * The request is filled from the session prefs, the current booking and the last location, and
     * is tagged with the START_USING re-unlock kind. pass and biometricsFlg are passed on
     * unchanged.
     */
    fun callReUnlocking(pass: String?, biometricsFlg: Boolean) {
        val param = ReUnlockingInDto()
        param.smartPhoneId = common.smartPhoneId
        param.accessToken = common.authToken
        param.bookingId = reserveInfo.bookingId
        param.latitudeWorld = location.latitude
        param.longitudeWorld = location.longitude
        param.isBiometricAuthLoginFlg = biometricsFlg
        param.pass = pass
        param.reUnlockingKbn = TcpAppsDef.ReUnlockingKbn.START_USING.code()
        // The callback captures request, so onComplete can read request.result after the call
        // finishes.
        val request = ApiRequest(param, 2)
        request.setCallback(object : BaseTask() {
            override fun onError(errorCode: String) {
                // If the ViewModel has been cleared, its scope is cancelled and nothing is
                // emitted.
                viewModelScope.launch {
                    _reUnlockFailFlow.emit(
                        ResponseState(null, errorCode, 0)
                    )
                }
            }

            override fun onComplete() {
                viewModelScope.launch {
                    _reUnlockSuccessFlow.emit(
                        ResponseState(request.result, null, 2)
                    )
                }
            }
        })
    }

    /**
     * This uses the same session fields as callReUnlocking but no location, and it sends the
     * outcome to the private cancel flows.
     */
    fun callReserveCancel(pass: String?, biometricsFlg: Boolean) {
        val param = CancelInDto()
        param.smartPhoneId = common.smartPhoneId
        param.accessToken = common.authToken
        param.bookingId = reserveInfo.bookingId
        param.pass = pass
        param.isBiometricAuthLoginFlg = biometricsFlg
        val request = LogicCallTask(param, 0)
        request.setCallback(object : BaseTask() {
            override fun onError(errorCode: String) {
                viewModelScope.launch {
                    _cancelFailFlow.emit(
                        ResponseState(null, errorCode, 0)
                    )
                }
            }
            override fun onComplete() {
                viewModelScope.launch {
                    _cancelSuccessFlow.emit(
                        ResponseState(request.result, null, 2)
                    )
                }

            }
        })

    }

    /**
     * This uses setValue, so it must run on the main thread.
     */
    fun resetMessages() {
        isCancelConfirm.value = false
        passMessage.value = ""
        errorMessage.value = ""
    }

    /**
     * Display fields on inputModel are set from info, and later assignments override earlier ones,
     * so their order decides what is shown.
     */
    fun bindReserveInfo(inputModel: ReserveInputViewModel, info: ReserveInfoDto) {
        inputModel.reserveInfo = info
        val noCardRegistered = info.isCardlessUnavailableStationFlg
        val cardlessRegistered = common.isCardlessRegistered()
        // For example, a station flag of false with a cardless registration gives true, and any
        // flagged station gives false.
        val hasCardless = !noCardRegistered && cardlessRegistered
        // Null parts become empty strings, so a null area with identification "12" gives " 12".
        val carName = (info.carNoDto.carNumberAreaNm ?: "" ) +
                " " + (info.carNoDto.carIdentificationNo ?: "")
        val color = info.bodyColor ?: ""
        with(inputModel) {
            title = carName
            subtitle = color
            memo = common.getStringRes(R.string.have_cancelled_reserve_dec)
            phone = common.getStringRes(R.string.have_modified_reserve)
            val fmt = SimpleDateFormat(
                common.getStringRes(R.string.yyyy_mm_dd_hh_mm),
                Locale.JAPAN
            )
            name = fmt.format(info.startDate)
            email = fmt.format(info.endDueDate)
            // showProgress is only ever set to true here, so in every other case it keeps the
            // value inputModel already had.
            if (!TextUtils.isEmpty(info.getCsGuideUrl()) && !info.isCarUndecidedFlg) {
                showProgress = true
            }
            // An undecided car replaces the color subtitle with the undecided text and disables
            // input. Only a decided car with a non-empty image URL gets the next button.
            if (info.isCarUndecidedFlg) {
                isValid = false
                isEditable = false
                subtitle = common.getStringRes(R.string.car_undecided_desc)
                isFirstVisible = false
                showNotice = true
            } else {
                if (!TextUtils.isEmpty(info.carImageUrl)) {
                    showNextButton = true
                    address = info.carImageUrl
                } else {
                    showNotice = true
                }
            }
            hasCancelled = !TextUtils.isEmpty(info.returnTenpoNm)
            // For a returned booking, memo and phone switch to the cancelled texts, and the shown
            // end time becomes icEndDate instead of endDueDate.
            if (info.usingInfoKbn == TcpAppsDef.UsingInfoKbn.Returned.code()) {
                isCancelable = false
                memo = common.getStringRes(R.string.have_cancelled_reserve_nadir)
                phone = common.getStringRes(R.string.have_cancelled_reserve)
                email = fmt.format(info.icEndDate)
            }
            // This is true only when cardless use is available, the booking is in the Using state
            // and the re-unlock flag is set.
            hasChanges = hasCardless && (info.usingInfoKbn == TcpAppsDef.UsingInfoKbn.Using.code()
                    && info.isReUnlockFlg)
        }
    }


}
