package unnamed;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto;

/** A reservation asked for from a car class page: the station and the car chosen for it. */
public final class ReservationRequest implements Serializable {
    /** A car was chosen in the list (otherwise the first reservable car of the class). */
    public boolean packPlan;
    public String stationCode;
    public CarInfoDto selectedCar;
}
