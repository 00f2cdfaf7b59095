/*
 * Forwards a request's outcome to ReserveTimeViewModel: failures emit the error code on
 * fourthPicker and completion emits the request's result on thirdPicker. Each emission is launched
 * in the view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TimetableAvailabilityCallback(
    val viewModel: ReserveTimeViewModel,
    private val response: ApiRequest,
) : BaseTask() {

    override fun onError(errorCode: String) {
        viewModel.viewModelScope.launch {
            viewModel.fourthPicker.emit(
                value = ResponseState(null, errorCode)
            )
        }
    }

    override fun onComplete() {
        viewModel.viewModelScope.launch {
            viewModel.thirdPicker.emit(
                value = ResponseState(response.result)
            )
        }
    }
}
