/*
 * Routes an ApiRequest outcome into CarSearchViewModel: an error code goes to mutableSelection
 * with a null result, and on completion the request's result goes to mutableState.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SelectConditionCallback(
    val viewModel: CarSearchViewModel,
    val request: ApiRequest
) : BaseTask() {
    override fun onError(errorCode: String) {
        viewModel.viewModelScope.launch {
            viewModel.mutableSelection.emit(
                ResponseState(null, errorCode)
            )
        }
    }

    override fun onComplete() {
        viewModel.viewModelScope.launch {
            viewModel.mutableState.emit(
                ResponseState(request.result)
            )
        }
    }
}
