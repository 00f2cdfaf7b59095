/*
 * Builds the end-of-use request for a reservation, and tracks four device preconditions that gate
 * the submit control. callEndUsing reads common, location and reserveInfo, so all three must be
 * set first; an unset lateinit throws. The callback sets errorFlow on error and successFlow on
 * completion, each from viewModelScope. checkReadiness fills the four readiness LiveData, and
 * updateSubmitEnabled must run after it to combine them.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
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

class EndUsingViewModel : ViewModel() {

    // --- データ保持 ---
    @JvmField var reserveInfo = ReserveInfoDto()
    lateinit var common: ReservationPrefs
    lateinit var location: Location

    // --- 状態フロー ---
    private val _successEvents = MutableStateFlow(ResponseState())
    @JvmField val successFlow = _successEvents.asStateFlow()

    private val _errorEvents = MutableStateFlow(ResponseState())
    @JvmField val errorFlow = _errorEvents.asStateFlow()

    // --- ライブデータ ---
    @JvmField val locationReady = MutableLiveData(false)
    @JvmField val accessTokenReady = MutableLiveData(false)
    @JvmField val bluetoothReady = MutableLiveData(false)
    @JvmField val networkReady = MutableLiveData(false)
    @JvmField val submitEnabled = MutableLiveData(false)

    // --- 利用終了API ---
    fun callEndUsing(pass: String?, biometricAuthLoginFlg: Boolean) {
        val inDto = CardlessUseInDto().apply {
            smartPhoneId = common.smartPhoneId
            accessToken = common.authToken
            bookingId = reserveInfo.bookingId
            latitudeWorld = location.latitude
            longitudeWorld = location.longitude
            this.isBiometricAuthLoginFlg = biometricAuthLoginFlg
            this.pass = pass
        }

        val c = ApiRequest(inDto, 1)
        c.apply {
            showProgress = true
            timeoutSeconds = 5
            retryCount = 2
            setCallback(object : BaseTask() {
                override fun isEnabled(): Boolean {
                    // A null result gives false; a result of any other type throws
                    // ClassCastException here.
                    val outDto = result as CardlessUseOutDto? ?: return false
                    // A returned token is saved and copied into inDto before the checks below, so
                    // it is kept even when this returns false.
                    if (!TextUtils.isEmpty(outDto.accessToken)) {
                        common.saveAuthToken(outDto.accessToken)
                        inDto.accessToken = outDto.accessToken
                    }
                    // True needs all three: the success result code, the first-return drive
                    // status, and no term error. For example, a success code with any other drive
                    // status gives false.
                    if (outDto.resultKbn != TcpAppsDef.ResultKbn.Success.code()) return false
                    if (outDto.driveStatus != CardlessUseOutDto.DriveStatus.FIRSTRETURN.code()) return false
                    if (outDto.isTermErrorFlg) return false
                    // After acceptance, any later send of this same inDto carries no password and
                    // no biometric flag.
                    inDto.pass = null
                    inDto.isBiometricAuthLoginFlg = false
                    return true
                }

                override fun onError(errorCode: String) {
                    viewModelScope.launch {
                        _errorEvents.value = ResponseState(null, errorCode, 0)
                    }
                }

                override fun onComplete() {
                    viewModelScope.launch {
                        // c.result is read when this coroutine runs, not when onComplete is
                        // called.
                        _successEvents.value = ResponseState(c.result, null, 2)
                    }
                }
            })
        }
    }

    // --- 利用終了の前提 ---
    /**
     * Reads from the device the four states the return needs: location (as LocationRequester asks
     * before a fix), the login token, Bluetooth on, a network connection.
     */
    fun checkReadiness(activity: Activity, helper: LocationRequester) {
        locationReady.value = helper.isLocationAvailable() && CommonBindingUtils.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        accessTokenReady.value = !TextUtils.isEmpty(common.authToken)
        // A missing Bluetooth service or adapter counts as not ready, the same as Bluetooth being
        // off.
        bluetoothReady.value = (activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.isEnabled == true
        // No active network counts as not connected.
        networkReady.value = (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
    }

    // --- 統合送信可否更新 ---
    fun updateSubmitEnabled() {
        // A null or false flag counts as not ready. For example, three true flags and networkReady
        // still null give false.
        submitEnabled.value =
            locationReady.value == true &&
                    accessTokenReady.value == true &&
                    bluetoothReady.value == true &&
                    networkReady.value == true
    }
}
