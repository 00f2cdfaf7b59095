/*
 * Passes the result of an extension request into UsingCarViewModel's extension flows. Each
 * emission is launched as a coroutine in the view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReserveExtensionCallback(
    private val ref: UsingCarViewModel,
    private val request: LogicCallTask
) : BaseTask() {

    override fun onError(errorCode: String) {
        ref.viewModelScope.launch {
            ref._extensionFailFlow.emit(
                ResponseState(null, errorCode, 0)
            )
        }
    }

    /**
     * The success state carries request.result, so request must be the task this callback is
     * attached to.
     */
    override fun onComplete() {
        ref.viewModelScope.launch {
            ref._extensionSuccessFlow
            .emit(
                ResponseState(request.result, null, 2)
            )
        }
    }
}
