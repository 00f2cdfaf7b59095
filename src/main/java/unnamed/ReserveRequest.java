package unnamed;

import jp.co.velsalio.tcpapps.logic.ReserveLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;

/**
 * The reservation call: ReserveLogic.reserve_Tx with the request (taskType 0, the only one the app uses).
 */
public final class ReserveRequest extends ApiCall {

    public final int taskType;
    public final ReserveInDto request;

    public ReserveRequest(ReserveInDto request, int taskType) {
        this.taskType = taskType;
        this.request = request;
    }

    @Override
    public final void load() {
        setResult(LogicProvider.INSTANCE.getLogic(ReserveLogic.class).reserve_Tx(this.request));
    }
}
