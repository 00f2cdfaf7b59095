/*
 * Stand-in for the app's server, which can't be had here: the calls of TcarReserveLogic.
 */
package standin.server;

import java.util.Date;

import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TcarReserveConfirmInfoInDto;

/**
 * Booking a car class (and model) at a class station: a free car of the class is assigned and the
 * booking shows it as undecided until it starts. The steps are those of ReserveCalls.
 */
final class TcarReserveCalls {
    private final Store store;
    private final ReserveCalls reserve;

    TcarReserveCalls(Store store, ReserveCalls reserve) {
        this.store = store;
        this.reserve = reserve;
    }

    public ReserveConfirmInfoOutDto selectTcarReserveConfirmInfo(TcarReserveConfirmInfoInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        store.checkVersion(in.getAppVersionNo());
        Store.Station station = store.station(in.getStationCd());
        Store.CarClass carClass = reserve.classOf(in.getClassCd());
        Date from = in.getStartTime();
        Date to = in.getEndTime() != null || from == null ? in.getEndTime()
                : new Date(from.getTime() + (in.getUseHour() * 60L + in.getUseMinute()) * Store.MINUTE);
        if (station == null || !station.tcarStationFlg || carClass == null
                || station.cars.stream().noneMatch(c -> c.carClassId == carClass.classId)) {
            return ReserveCalls.confirmError("This car class can't be booked at this station.");
        }
        if (from != null && to != null && from.before(to)
                && reserve.freeCarOfClass(station, carClass, in.getCarModelCd(), from, to) == null) {
            return ReserveCalls.confirmError("No " + carClass.classNm + " car is free for this time.");
        }
        return reserve.confirmInfo(session, station, null, carClass, from, to);
    }

    public ReserveOutDto reserveForTcar_Tx(ReserveInDto in) {
        return reserve.reserve(in, true);
    }
}
