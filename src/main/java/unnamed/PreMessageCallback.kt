package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Failures go to errors and successes to effects, each emitted in a coroutine in viewModelScope.
 */
class PreMessageCallback(private val viewModel: PreConfirmViewModel) : ApiCallback() {

    override fun onFail(errorCode: String) {
        viewModel.viewModelScope.launch {
            viewModel.errors.emit(ResponseState(errorCd = errorCode))
        }
    }

    override fun onSuccess() {
        viewModel.viewModelScope.launch {
            viewModel.effects.emit(ResponseState())
        }
    }

}
