package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Error codes go to loadErrorEvents and the response outDto to loadSuccessEvents; both emit inside
 * viewModelScope, so nothing arrives once it is cancelled.
 */
class ReserveListSelectCallback(
    val viewModel: ReserveInfoListViewModel,
    val response: ApiRequest,
) : BaseTask() {

    override fun onFail(errorCode: String) {
        viewModel.viewModelScope.launch {
            viewModel.loadErrorEvents.emit(
                value = ResponseState(
                    errorCd = errorCode
                )
            )
        }
    }

    override fun onSuccess() {
        viewModel.viewModelScope.launch {
            viewModel.loadSuccessEvents.emit(
                value = ResponseState(outDto = response.outDto)
            )
        }
    }
}
