/*
 * Turns the BaseTask callbacks into MapViewModel flow emissions, each launched on viewModelScope.
 * An error becomes a ResponseState holding only the code on preConfirmError; completion sends
 * response.result to preConfirmResult.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import jp.co.velsalio.tcarapps.map.MapViewModel
import kotlinx.coroutines.launch

class PreConfirmCallback constructor(val viewModel: MapViewModel, val response: ApiRequest): BaseTask() {
    override fun onError(errorCode: String) {
        viewModel.viewModelScope.launch {
            viewModel.preConfirmError.emit(ResponseState(null, errorCode))
        }
    }

    override fun onComplete() {
        viewModel.viewModelScope.launch {
            viewModel.preConfirmResult.emit(
                ResponseState(response.result)
            )
        }
    }
}
