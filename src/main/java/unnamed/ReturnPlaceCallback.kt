/*
 * Passes the result of a return request into UsingCarViewModel's return flows. An error sends its
 * code with 0 to the fail flow, and completion sends request.result with 2 to the success flow.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReturnPlaceCallback(
    private val ref: UsingCarViewModel,
    private val request: LogicCallTask
) : BaseTask() {

    override fun onError(errorCode: String) {
        ref.viewModelScope.launch {
            ref._returnFailFlow.emit(
                ResponseState(null, errorCode, 0)
            )
        }
    }

    override fun onComplete() {
        ref.viewModelScope.launch {
            ref._returnSuccessFlow.emit(
                ResponseState(request.result, null, 2)
            )
        }
    }
}
