package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SettingInfoCallback(
    val viewModel: CardlessUseSettingViewModel,
    val request: ApiRequest
) : BaseTask() {
    /**
     * Errors go to registFlow but results go to authCodeFlow, so each observer sees only one
     * outcome.
     */
    override fun onError(errorCode: String) {
        viewModel.viewModelScope.launch {
            viewModel.registFlow.h(
                null,
                ResponseState(errorCd = errorCode)
            )
        }
    }

    override fun onComplete() {
        viewModel.viewModelScope.launch {
            viewModel.authCodeFlow.h(
                null,
                ResponseState(request.outDto)
            )
        }
    }
}
