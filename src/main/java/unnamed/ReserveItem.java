package unnamed;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

/**
 * One row of the reservation list: the booking and its texts, and where taps go.
 */
public final class ReserveItem {
    public ReserveVacantListener listener;
    public CommonBaseActivity activity;
    public ReserveInfoDto reserveInfo;
    public String carName;
    public String carDescription;
    public String startDateText;
    public String startTimeText;
    public String endDateText;
    public String endTimeText;
    /** The row offers the station guide link. */
    public boolean hasCsGuide;
}
