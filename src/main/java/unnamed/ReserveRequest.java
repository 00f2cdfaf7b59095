package unnamed;

import jp.co.velsalio.tcpapps.logic.ReserveLogic;
import jp.co.velsalio.tcpapps.logic.TcarReserveLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;

/**
 * The reservation call: ReserveLogic.reserve_Tx with the request (taskType 0, a station's car), or
 * TcarReserveLogic.reserveForTcar_Tx (taskType 1, a car class).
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
        if (this.taskType == 1) {
            setResult(LogicProvider.INSTANCE.getLogic(TcarReserveLogic.class).reserveForTcar_Tx(this.request));
            return;
        }
        setResult(LogicProvider.INSTANCE.getLogic(ReserveLogic.class).reserve_Tx(this.request));
    }
}
