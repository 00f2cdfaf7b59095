package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Passes the fee calculation outcome on to the view model's flows.
 */
class ReserveDetailCallback(val viewModel: ReserveDetailViewModel, val result: LogicCallTask) : BaseTask() {
    override fun onError(errorCode: String) {
        // The emit suspends, so it runs in viewModelScope and is dropped once the view model is
        // cleared.
        viewModel.viewModelScope.launch {
            viewModel.errorFlow.emit(ResponseState(null, errorCode))
        }
    }

    override fun onComplete() {
        viewModel.viewModelScope.launch {
            // result is read when the coroutine runs, not when onSuccess is called.
            viewModel.successFlow.emit(ResponseState(result.result))
        }
    }
}
