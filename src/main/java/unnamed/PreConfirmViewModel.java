package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageDto;

public final class PreConfirmViewModel extends ViewModel {

    public PreConfirmMessageDto preConfirmMessage;
    /**
     * Each channel is paired with a FlowWrapper built from it; effects and errors stay separate.
     */
    public final EventChannel effects = FlowUtils.mutableSharedFlow(0, 7, null);
    public final FlowWrapper effectFlow = new FlowWrapper(this.effects);
    public final EventChannel errors = FlowUtils.mutableSharedFlow(0, 7, null);
    public final FlowWrapper errorFlow = new FlowWrapper(this.errors);
    /**
     * Starts as false, so observers receive a value before any request starts.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public ReservationPrefs session;

}
