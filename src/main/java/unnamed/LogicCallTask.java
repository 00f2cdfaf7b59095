/*
 * Runs one of thirteen logic calls chosen by taskType, casting the stored request to the input
 * type that call takes and handing the call's result to setResult. The constructor pairs an
 * untyped request with a type code, so the two must match: a request of another class fails with
 * ClassCastException in load. Any taskType outside 0 to 11 falls to the default start-using call.
 */
package unnamed;

import jp.co.velsalio.tcpapps.logic.CarControlLogic;
import jp.co.velsalio.tcpapps.logic.ReserveLogic;
import jp.co.velsalio.tcpapps.logic.SettingLogic;
import jp.co.velsalio.tcpapps.logic.StationLogic;
import jp.co.velsalio.tcpapps.logic.TcarReserveLogic;
import jp.co.velsalio.tcpapps.logic.VacantLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.CancelInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.DeleteWaitingVacantInAreaInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LostItemUnlockingInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.RegistWaitingVacantInAreaInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveExtensionInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReturnPlaceSettingInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TcarReserveConfirmInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UsingCarInfoInDto;

public final class LogicCallTask extends ApiCall {

    public final int taskType;
    public final Object request;

    /**
     * taskType picks the call in load: 0 cancel, 1 delete area vacancy wait, 2 fee calculation
     * result, 3 lost-item unlocking, 4 register area vacancy wait, 5 reserve extension, 6 return
     * place setting, 7 plot station list, 8 reserve confirm info, 9 Tcar reserve confirm info, 10
     * using car info, 11 issue auth code, anything else start using.
     */
    public LogicCallTask(Object request, int taskType) {
        this.taskType = taskType;
        this.request = request;
    }

    /** A lost-item unlocking call (taskType 3). */
    public LogicCallTask(LostItemUnlockingInDto request) {
        this(request, 3);
    }

    /**
     * Runs on the caller's thread and returns right after setResult; an exception thrown by a
     * logic call is not caught here and leaves load before setResult is reached.
     */
    @Override
    public final void load() {
        // Each case gets a new logic instance from LogicProvider and passes the call's result to
        // setResult.
        switch (this.taskType) {
            case 0:
                setResult(LogicProvider.INSTANCE.getLogic(ReserveLogic.class).cancel_Tx((CancelInDto) this.request));
                return;
            case 1:
                setResult(LogicProvider.INSTANCE.getLogic(VacantLogic.class).deleteWaitingForVacantInArea_Tx((DeleteWaitingVacantInAreaInDto) this.request));
                return;
            case 2:
                setResult(LogicProvider.INSTANCE.getLogic(ReserveLogic.class).feeCalculationResult((FeeCalculationResultInDto) this.request));
                return;
            case 3:
                setResult(LogicProvider.INSTANCE.getLogic(CarControlLogic.class).lostItemUnlocking((LostItemUnlockingInDto) this.request));
                return;
            case 4:
                setResult(LogicProvider.INSTANCE.getLogic(VacantLogic.class).registWaitingForVacantInArea_Tx((RegistWaitingVacantInAreaInDto) this.request));
                return;
            case 5:
                setResult(LogicProvider.INSTANCE.getLogic(ReserveLogic.class).reserveExtension((ReserveExtensionInDto) this.request));
                return;
            case 6:
                setResult(LogicProvider.INSTANCE.getLogic(ReserveLogic.class).returnPlaceSetting((ReturnPlaceSettingInDto) this.request));
                return;
            case 7:
                setResult(LogicProvider.INSTANCE.getLogic(StationLogic.class).selectPlotStationListVer2_12_0_Tx((SelectPlotStationInDto) this.request));
                return;
            case 8:
                setResult(LogicProvider.INSTANCE.getLogic(ReserveLogic.class).selectReserveConfirmInfo((ReserveConfirmInfoInDto) this.request));
                return;
            case 9:
                setResult(LogicProvider.INSTANCE.getLogic(TcarReserveLogic.class).selectTcarReserveConfirmInfo((TcarReserveConfirmInfoInDto) this.request));
                return;
            case 10:
                setResult(LogicProvider.INSTANCE.getLogic(ReserveLogic.class).selectUsingCarInfo((UsingCarInfoInDto) this.request));
                return;
            case 11:
                setResult(LogicProvider.INSTANCE.getLogic(SettingLogic.class).issueAuthCode((CardlessUseRegistInDto) this.request));
                return;
            default:
                // Every unlisted taskType, negative ones included, reaches this call, so its
                // request must be a CardlessUseInDto.
                setResult(LogicProvider.INSTANCE.getLogic(CarControlLogic.class).startUsing((CardlessUseInDto) this.request));
                return;
        }
    }
}
