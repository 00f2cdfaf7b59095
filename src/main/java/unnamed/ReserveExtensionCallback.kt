package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Forwards an extension request's outcome to the view model's extension flows, launched in its
 * viewModelScope.
 */
class ReserveExtensionCallback(
    private val ref: UsingCarViewModel,
    private val request: LogicCallTask
) : BaseTask() {

    override fun onError(errorCode: String) {
        ref.viewModelScope.launch {
            ref._extensionFailFlow.emit(
                ResponseState(errorCd = errorCode)
            )
        }
    }

    override fun onComplete() {
        ref.viewModelScope.launch {
            ref._extensionSuccessFlow
            .emit(
                ResponseState(outDto = request.outDto)
            )
        }
    }
}
