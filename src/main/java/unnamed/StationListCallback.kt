/*
 * Forwards a BaseTask's outcome to MapViewModel. Both callbacks launch in viewModelScope because
 * emitting to the view model's flows suspends, and both clear the loading state first.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import jp.co.velsalio.tcarapps.map.MapViewModel
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationOutDto
import kotlinx.coroutines.launch

class StationListCallback(private val viewModel : MapViewModel) : BaseTask() {

    override fun onComplete() {
        viewModel.apply {
            viewModelScope.launch {
                setLoading(false)
                // A null or missing result throws here, so the station list is neither stored nor
                // emitted.
                val stationList = (apiCall?.result as SelectPlotStationOutDto?)!!
                stationInfoState = stationList
                stationResponses.emit(ResponseState(stationList))
            }
        }
    }

    override fun onError(errorCode: String) {
        viewModel.apply {
            viewModelScope.launch{
                setLoading(false)
                // The error state carries no station data, only the error code.
                errorResponses.emit(ResponseState(null, errorCode))
            }
        }
    }
}
