/*
 * Holds the text, loading and result state for a screen that starts using a reservation, and sends
 * the start-use request. callStartUsing builds a CardlessUseInDto from the smartphone ID and token
 * in common, the booking ID in reserveInfo and the coordinates in location, so all three must be
 * set before it runs. It passes the request to a LogicCallTask whose callback stores any new
 * access token and judges the response. Errors are published to errorFlow and finished results to
 * resultFlow, and the UI reads them through the read-only resultStateFlow and errorStateFlow.
 */
package unnamed

import android.location.Location
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseInDto
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StartUsingViewModel : ViewModel() {
    /**
     * LiveData
     */
    @JvmField val cardlessStatusText = MutableLiveData<String>("")
    @JvmField val messageText = MutableLiveData<String>("")
    @JvmField val titleText = MutableLiveData<String>("")
    @JvmField val buttonText = MutableLiveData<String>("")
    @JvmField val subText = MutableLiveData<String>("")
    @JvmField val noticeText = MutableLiveData<String>("")
    @JvmField val hintText = MutableLiveData<String>("")

    /**
     * ローディング
     */
    @JvmField val loadingLiveData = MutableLiveData<Boolean>(false)

    /**
     * 結果
     */
    val resultFlow = MutableStateFlow(ResponseState())
    /**
     * 結果
     */
    @JvmField val resultStateFlow = resultFlow.asStateFlow()

    /**
     * エラー
     */
    val errorFlow = MutableStateFlow(ResponseState())
    /**
     * エラー
     */
    @JvmField val errorStateFlow = errorFlow.asStateFlow()

    ///共通情報
    lateinit var common: ReservationPrefs
    /**
     * Starts as an empty ReserveInfoDto from init, so its bookingId is whatever that object holds
     * until a real one is assigned.
     */
    @JvmField var reserveInfo: ReserveInfoDto
    /**
     * Reading common or location before assignment throws UninitializedPropertyAccessException,
     * which callStartUsing would do at once.
     */
    lateinit var location: Location

    init{
        this.reserveInfo = ReserveInfoDto()
    }

    fun callStartUsing(pass: String?, biometricAuthLoginFlg: Boolean){
        val request: CardlessUseInDto = CardlessUseInDto()
        request.smartPhoneId = common.smartPhoneId
        request.accessToken = common.authToken
        request.bookingId = reserveInfo.bookingId
        request.longitudeWorld = location.longitude
        request.latitudeWorld = location.latitude
        request.setBiometricAuthLoginFlg(biometricAuthLoginFlg)
        request.pass = pass
        val task = LogicCallTask(request, 12)
        task.showProgress = true
        task.priority  = 2
        task.retryCount = 5
        task .setCallback(object : BaseTask() {
            override fun isEnabled(): Boolean {
                // A null task result ends the check with false; a non-null result is cast straight
                // to CardlessUseOutDto.
                val response: CardlessUseOutDto = (task .result ?: return false) as CardlessUseOutDto
                // The new token is saved through common and also written into the captured
                // request, so later use of that same request object carries the new token.
                if (!TextUtils.isEmpty(response.accessToken)) {
                    common.saveAuthToken(response.accessToken)//アクセストークンの更新
                    request.setAccessToken(response.accessToken)
                }

                // Accepts only when all three hold: a Success result code, the BEFOREUSINGSTART
                // drive status and no term error flag; the password and biometric flag are cleared
                // only on that path.
                if (response.resultKbn == TcpAppsDef.ResultKbn.Success
                        .code() && response.getDriveStatus()
                            == CardlessUseOutDto.DriveStatus.BEFOREUSINGSTART.code() && !response.isTermErrorFlg()) {
                    //パスワードと生体使用フラグをクリア
                    request.pass = null
                    request.setBiometricAuthLoginFlg(false)
                    return true;
                } else {
                    return false;
                }
            }

            override fun onError(errorCode: String) {
                viewModelScope.launch {
                    // Error state carries no result, the error code and 0, while the completed
                    // state below carries the result, no error and 2.
                    errorFlow.value = ResponseState(null, errorCode, 0)

                }
            }

            override fun onComplete() {
                viewModelScope.launch {
                    resultFlow.value = ResponseState(task .result, null, 2)

                }
            }
        } )
    }
}
