/*
 * View-model state for a pre-confirm screen: the message DTO, a session, a loading flag that
 * starts false, and two event streams exposed read-only through asSharedFlow.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageDto;

public final class PreConfirmViewModel extends ViewModel {

    public PreConfirmMessageDto preConfirmMessage;
    /**
     * Zero replay and zero buffer with SUSPEND mean each emit waits until the current collectors
     * receive it, and nothing is kept for later collectors.
     */
    public final MutableSharedFlow effects = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow effectFlow = FlowKt.asSharedFlow(this.effects);
    public final MutableSharedFlow errors = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow errorFlow = FlowKt.asSharedFlow(this.errors);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public ReservationPrefs session;

}
