/*
 * The callback from the using-car rows to their screen. Each method receives the row's
 * ReserveInfoDto, and two take one more value: the lost-item kind and the extension in minutes.
 */
package unnamed;

import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

/**
 * The actions that the rows of the using-car screen hand to their screen (UsingCarFragment).
 */
public interface ReserveActionHandler {

    void showReserveDetail(ReserveInfoDto reserveInfo);

    void confirmCancel(ReserveInfoDto reserveInfo);

    void reUnlock(ReserveInfoDto reserveInfo);

    void confirmLostItem(ReserveInfoDto reserveInfo, int lostItemKbn);

    void openAnquate(ReserveInfoDto reserveInfo);

    void startEndUsing(ReserveInfoDto reserveInfo);

    void startLostItem(ReserveInfoDto reserveInfo);

    void startUsing(ReserveInfoDto reserveInfo);

    void setReturnPlace(ReserveInfoDto reserveInfo);

    void onClickExtend(ReserveInfoDto reserveInfo, int minutes);
}
