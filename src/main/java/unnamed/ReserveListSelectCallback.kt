/*
 * Forwards a request's outcome to ReserveInfoListViewModel: the error code goes to loadErrorEvents
 * and the request's result goes to loadSuccessEvents. Each emission is launched in the view
 * model's scope because emit suspends.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReserveListSelectCallback(
    val viewModel: ReserveInfoListViewModel,
    val response: ApiRequest,
) : BaseTask() {

    override fun onError(errorCode: String) {
        viewModel.viewModelScope.launch {
            viewModel.loadErrorEvents.emit(
                ResponseState(null, errorCode)
            )
        }
    }

    override fun onComplete() {
        viewModel.viewModelScope.launch {
            viewModel.loadSuccessEvents.emit(
                ResponseState(response.result)
            )
        }
    }
}
