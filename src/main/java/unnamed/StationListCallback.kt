package unnamed

import androidx.lifecycle.viewModelScope
import jp.co.velsalio.tcarapps.map.MapViewModel
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationOutDto
import kotlinx.coroutines.launch

class StationListCallback(private val viewModel : MapViewModel) : BaseTask() {

    override fun onSuccess() {
        viewModel.apply {
            viewModelScope.launch {
                // Loading is cleared before the result is stored and emitted.
                loading.value = false
                // Assumes the task's response is a SelectPlotStationOutDto; a null response throws
                // here.
                val stationList = (functionsTask?.responseDto as SelectPlotStationOutDto?)!!
                stationInfo = stationList
                successChannel.emit(ApiResult(stationList))
            }
        }
    }

    override fun onFail(errorCode: String) {
        viewModel.apply {
            viewModelScope.launch{
                loading.value = false
                errorChannel.emit(ApiResult(errorCode = errorCode))
            }
        }
    }
}
