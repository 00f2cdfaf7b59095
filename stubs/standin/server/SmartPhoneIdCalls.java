/*
 * Stand-in for the app's server, which can't be had here: the calls of SmartPhoneIdLogic.
 */
package standin.server;

import jp.co.velsalio.tcpapps.logic.LogicConstants;
import jp.co.velsalio.tcpapps.logic.LogicException;

/** Issues device ids (smart phone ids); every later call carries one. */
final class SmartPhoneIdCalls {
    private final Store store;

    SmartPhoneIdCalls(Store store) {
        this.store = store;
    }

    public String issueSmartPhoneId(String smartPhoneKbn, String registerTcarAppsIdFlg) {
        if (smartPhoneKbn == null) {
            throw new LogicException(LogicConstants.ILLEGAL_PARAMETER, "smartPhoneKbn is missing");
        }
        String smartPhoneId = store.newId(32);
        store.devices.add(smartPhoneId);
        return smartPhoneId;
    }
}
