/*
 * Relays an ApiRequest outcome into ReserveTimeViewModel: success emits the request's result on
 * fifthPicker and failure emits the error code on sixthPicker, each from a coroutine in the view
 * model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TimetableInfoCallback(
    val viewModel: ReserveTimeViewModel,
    val callback: ApiRequest
): BaseTask() {

    override fun onComplete() {
        viewModel.viewModelScope.launch {
            viewModel.fifthPicker.emit(
                ResponseState(callback.result)
            )
        }
    }

    override fun onError(errorCode: String) {
        viewModel.viewModelScope.launch {
            viewModel.sixthPicker.emit(
                ResponseState(null, errorCode)
            )
        }
    }
}
