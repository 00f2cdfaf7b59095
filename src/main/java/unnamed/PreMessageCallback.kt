/*
 * Forwards a task's outcome to PreConfirmViewModel: an error sends a ResponseState carrying the
 * error code to errors, and completion sends an empty ResponseState to effects.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PreMessageCallback(private val viewModel: PreConfirmViewModel) : BaseTask() {

    override fun onError(errorCode: String) {
        viewModel.viewModelScope.launch {
            viewModel.errors.emit(ResponseState(null, errorCode))
        }
    }

    override fun onComplete() {
        viewModel.viewModelScope.launch {
            viewModel.effects.emit(ResponseState())
        }
    }

}
