package unnamed;

import jp.co.velsalio.tcpapps.logic.json.impl.VacantInfoDto;

/**
 * One row of the vacancy-wait list: the wait request and its texts, and where taps go.
 */
public final class VacantItem {
    public ReserveVacantListener listener;
    public VacantInfoDto vacantInfo;
    public String startDateText;
    public String endDateText;
    public String carClassName;
    public String stationText;
}
