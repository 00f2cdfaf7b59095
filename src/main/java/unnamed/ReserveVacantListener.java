/*
 * Declares four callbacks, two that receive a ReserveInfoDto and two a VacantInfoDto, for
 * selecting and cancelling each kind of item.
 */
package unnamed;

import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.VacantInfoDto;

public interface ReserveVacantListener {

    void onReserveSelected(ReserveInfoDto reserveInfo);

    void onReserveCancelled(ReserveInfoDto reserveInfo);

    void onVacantSelected(VacantInfoDto vacantInfo);

    void onVacantCancelled(VacantInfoDto vacantInfo);

}
