package unnamed;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto;

/** The station and car a reservation is being confirmed for (before the pre-confirm request). */
public final class ReservePreConfirm implements Serializable {
    public boolean tcarStationFlg;
    public String stationCd;
    public CarInfoDto carInfo;
}
