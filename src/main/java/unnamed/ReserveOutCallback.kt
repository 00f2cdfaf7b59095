package unnamed

import androidx.lifecycle.viewModelScope
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto
import kotlinx.coroutines.launch

/**
 * Hands the reserve call's outcome to the confirm screen: the result to exemptNocChannel, an error
 * code to driversChannel (ReserveConfirmBaseFragment observes both).
 */
class ReserveOutCallback(
    val viewModel: BaseReserveViewModel,
    val call: ApiCall<ReserveOutDto>
) : BaseTask() {

    override fun onError(errorCode: String) {
        viewModel.viewModelScope.launch {
            viewModel.driversChannel.emit(ResponseState(null, errorCode))
        }
    }

    override fun onComplete() {
        viewModel.viewModelScope.launch {
            viewModel.exemptNocChannel.emit(ResponseState(call.result))
        }
    }
}
