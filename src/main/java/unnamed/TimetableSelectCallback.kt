/*
 * Forwards a request's outcome to ReserveTimeViewModel: failures emit the error code on
 * secondPicker and completion emits the request's result on firstPicker. Each emission is launched
 * in the view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TimetableSelectCallback(
    val viewModel: ReserveTimeViewModel,
    private val response: ApiRequest
) : BaseTask() {

    override fun onError(errorCode: String) {
        viewModel.viewModelScope.launch {
            viewModel.secondPicker.emit(
                value = ResponseState(null, errorCode)
            )
        }
    }

    override fun onComplete() {
        viewModel.viewModelScope.launch {
            viewModel.firstPicker.emit(
                value = ResponseState(response.result)
            )
        }
    }
}
