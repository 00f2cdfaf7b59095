/*
 * Runs one of ten server calls chosen by an integer task type: load() gets the matching logic
 * object from LogicProvider.INSTANCE, casts the stored request to that call's input type and
 * passes the call's return value to setResult. Both fields are final and set at construction, so
 * every load() on an instance picks the same call. The re-unlocking constructor fills in the
 * number for the caller. Type 9 sets a null result after its call, and load() throws
 * IllegalArgumentException for any number outside 0 to 9.
 */
package unnamed;

import jp.co.velsalio.tcpapps.logic.CarControlLogic;
import jp.co.velsalio.tcpapps.logic.ReserveLogic;
import jp.co.velsalio.tcpapps.logic.SettingLogic;
import jp.co.velsalio.tcpapps.logic.StationLogic;
import jp.co.velsalio.tcpapps.logic.TimetableLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CheckTimetableAvailabilityInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.GetSettingInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageReadMarkInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReUnlockingInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoListInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectConditionInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectTimetableInfoInDto;

/**
 * A second set of API calls, chosen by taskType (see LogicCallTask for the first). The request must be
 * the input type of its case, or a ClassCastException is thrown (and reported as CLIENT_E002).
 */
public final class ApiRequest extends ApiCall {

    /**
     * Selects the case in load(); only 0 through 9 are handled.
     */
    public final int taskType;
    /**
     * Kept as Object and cast only inside load(), so a request of the wrong type is not detected
     * until load() runs.
     */
    public final Object request;

    public ApiRequest(Object request, int taskType) {
        this.taskType = taskType;
        this.request = request;
    }

    /** A re-unlocking call (taskType 2). */
    public ApiRequest(ReUnlockingInDto request) {
        // Example: passing a ReUnlockingInDto gives taskType 2, which load() routes to
        // CarControlLogic.reUnlocking with that same object.
        this(request, 2);
    }

    @Override
    public final void load() {
        switch (this.taskType) {
            case 0:
                setResult(LogicProvider.INSTANCE.getLogic(TimetableLogic.class).checkTimetableAvailability((CheckTimetableAvailabilityInDto) this.request));
                return;
            case 1:
                setResult(LogicProvider.INSTANCE.getLogic(CarControlLogic.class).endUsing((CardlessUseInDto) this.request));
                return;
            case 2:
                setResult(LogicProvider.INSTANCE.getLogic(CarControlLogic.class).reUnlocking((ReUnlockingInDto) this.request));
                return;
            case 3:
                setResult(LogicProvider.INSTANCE.getLogic(StationLogic.class).selectConditionList_v2((SelectConditionInDto) this.request));
                return;
            case 4:
                setResult(LogicProvider.INSTANCE.getLogic(ReserveLogic.class).selectPreConfirmMessage((PreConfirmMessageInDto) this.request));
                return;
            case 5:
                setResult(LogicProvider.INSTANCE.getLogic(ReserveLogic.class).selectReserveInfoListForTcar((ReserveInfoListInDto) this.request));
                return;
            case 6:
                setResult(LogicProvider.INSTANCE.getLogic(TimetableLogic.class).selectTimetableInfo((SelectTimetableInfoInDto) this.request));
                return;
            case 7:
                setResult(LogicProvider.INSTANCE.getLogic(SettingLogic.class).getSettingInfo((GetSettingInfoInDto) this.request));
                return;
            case 8:
                setResult(LogicProvider.INSTANCE.getLogic(SettingLogic.class).registCardlessUseDevice((CardlessUseRegistInDto) this.request));
                return;
            case 9:
                // This call's return value is not kept; setResult(null) is still called so that
                // this case, like the others, ends with a result being set.
                LogicProvider.INSTANCE.getLogic(ReserveLogic.class).registPreConfirmMessageReadMark_Tx((PreConfirmMessageReadMarkInDto) this.request);
                setResult(null);
                return;
            default:
                // The message carries the unhandled number, for example "taskType 12".
                throw new IllegalArgumentException("taskType " + this.taskType);
        }
    }
}
