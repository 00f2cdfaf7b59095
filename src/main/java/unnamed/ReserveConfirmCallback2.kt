package unnamed

import androidx.lifecycle.viewModelScope
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto
import kotlinx.coroutines.launch

class ReserveConfirmCallback2(
    val viewModel: BaseReserveViewModel,
    val callback: ApiCall<ReserveConfirmInfoOutDto>

): BaseTask() {

    override fun onError(errorCode: String) {
        // Launched in viewModelScope because emit suspends and this callback does not. The emit is
        // dropped once the scope is cancelled.
        viewModel.viewModelScope.launch {
            viewModel.reserveChannel.emit(ResponseState(null, errorCode))
        }
    }

    override fun onComplete() {
        // callback.result is read inside the coroutine, when it runs, not at the time the callback
        // is invoked.
        viewModel.viewModelScope.launch {
            viewModel.confirmChannel.emit(ResponseState(callback.result))
        }
    }
}
