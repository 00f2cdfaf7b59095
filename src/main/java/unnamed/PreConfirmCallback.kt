package unnamed

import androidx.lifecycle.viewModelScope
import jp.co.velsalio.tcarapps.map.MapViewModel
import kotlinx.coroutines.launch

/**
 * Failures and results go to separate flows, launched in viewModelScope, so a pending emit is
 * cancelled when the view model is cleared.
 */
class PreConfirmCallback constructor(val viewModel: MapViewModel, val response: ApiRequest): BaseTask() {
    override fun onFail(errorCode: String) {
        viewModel.viewModelScope.launch {
            viewModel.errorFlow.emit(ResponseState(errorCd = errorCode))
        }
    }

    override fun onSuccess() {
        viewModel.viewModelScope.launch {
            viewModel.responseFlow.emit(
                ResponseState(
                    outDto = response.dto
                )
            )
        }
    }
}
