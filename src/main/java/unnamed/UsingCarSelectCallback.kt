/*
 * Task callback for a car-using view model: an error emits to its card flow with 0 as third
 * argument, and completion emits the task result to its state flow with 2.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UsingCarSelectCallback(
    val viewModel: UsingCarViewModel,
    val result: LogicCallTask
): BaseTask()  {
    override fun onError(errorCode: String) {
      viewModel.viewModelScope.launch {
          viewModel._cardFlow.emit(ResponseState(null, errorCode, 0))
      }
    }

    override fun onComplete() {
        viewModel.viewModelScope.launch {
            viewModel._stateFlow.emit(ResponseState(result.result, null, 2))
        }
    }
}
