package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SettingInfoCallback(
    val viewModel: CardlessUseSettingViewModel,
    val request: ApiRequest
) : BaseTask() {
    /**
     * Errors go to registResponse but results go to authCodeResponse, so each observer sees only one
     * outcome.
     */
    override fun onError(errorCode: String) {
        viewModel.viewModelScope.launch {
            viewModel.registResponse.value = ResponseState(null, errorCode)
        }
    }

    override fun onComplete() {
        viewModel.viewModelScope.launch {
            viewModel.authCodeResponse.value = ResponseState(request.result)
        }
    }
}
