/*
 * Task callback that forwards outcomes to a reserve view model: an error code goes to its ticket
 * channel, and completion sends the task's result to its plan pack channel.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReserveConfirmCallback(
    val viewModel: BaseReserveViewModel,
    val result: LogicCallTask
): BaseTask()  {
    override fun onError(errorCode: String) {
        // Each emit runs in its own coroutine in viewModelScope, so it is cancelled along with
        // that scope.
        viewModel.viewModelScope.launch {
            viewModel.ticketChannel.emit(ResponseState(null, errorCode))
        }
    }

    override fun onComplete() {
        viewModel.viewModelScope.launch {
            viewModel.planPackChannel.emit(ResponseState(result.result))
        }
    }
}
