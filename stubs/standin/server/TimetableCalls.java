/*
 * Stand-in for the app's server, which can't be had here: the calls of TimetableLogic.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringJoiner;

import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CheckTimetableAvailabilityInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CheckTimetableAvailabilityOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectTimetableInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectTimetableInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TimetableInfoDto;

/**
 * Cars' timetables in quarter-hour slots from the requested start (96 for a day), each slot free,
 * booked, or not bookable (past, beyond the reservable days, station closed), from the bookings;
 * and whether a period is free for a car.
 */
final class TimetableCalls {
    private final Store store;

    TimetableCalls(Store store) {
        this.store = store;
    }

    public SelectTimetableInfoOutDto selectTimetableInfo(SelectTimetableInfoInDto in) {
        store.session(in.getSmartPhoneId(), in.getAccessToken());
        store.checkVersion(in.getAppVersionNo());
        SelectTimetableInfoOutDto out = new SelectTimetableInfoOutDto();
        Store.Station station = store.station(in.getStationCd());
        if (station == null || in.getStartTime() == null) {
            out.setErrorInfoDto(Store.error(TcpAppsDef.ErrCdTimetable.W001.code(), "The station's timetable is not available."));
            return out;
        }
        Date first = new Date(in.getStartTime().getTime() / Store.QUARTER * Store.QUARTER);
        int slots = slots(in.getTimespanKbn(), first, in.getEndTime());
        Date last = new Date(first.getTime() + slots * Store.QUARTER);
        List<CarInfoDto> cars = new ArrayList<>();
        for (Store.Car car : station.cars) {
            if (!wanted(in, car)) {
                continue;
            }
            CarInfoDto dto = StationCalls.carInfo(store, car);
            List<TimetableInfoDto> timetable = new ArrayList<>();
            for (int i = 0; i < slots; i++) {
                Date tm = new Date(first.getTime() + i * Store.QUARTER);
                TimetableInfoDto slot = new TimetableInfoDto();
                slot.setTm(tm);
                slot.setSt(status(station, car, tm));
                timetable.add(slot);
            }
            dto.setTimetableList(timetable);
            Date to = in.getEndTime() != null && in.getEndTime().after(first) ? in.getEndTime() : last;
            dto.setReservableFlg(station.openFlg && store.periodError(station, in.getStartTime(), to) == null
                    && store.carFree(car, in.getStartTime(), to, null));
            cars.add(dto);
        }
        out.setCarInfoList(cars);
        return out;
    }

    public CheckTimetableAvailabilityOutDto checkTimetableAvailability(CheckTimetableAvailabilityInDto in) {
        store.session(in.getSmartPhoneId(), in.getAccessToken());
        CheckTimetableAvailabilityOutDto out = new CheckTimetableAvailabilityOutDto();
        Store.Station station = store.station(in.getStationCd());
        if (station == null) {
            out.setErrorInfoDto(Store.error(TcpAppsDef.ErrCdTimetable.W001.code(), "The station is not available."));
            return out;
        }
        Date from = in.getUseStartDate();
        Date to = in.getUseEndDate();
        String problem = station.openFlg ? store.periodError(station, from, to) : "The station is closed.";
        if (problem == null) {
            List<Store.Car> cars = new ArrayList<>();
            Store.Car car = store.car(station, in.getCarId());
            if (car != null) {
                cars.add(car);
            } else {
                for (Store.Car c : station.cars) {
                    if (in.getCarModelCd() != null && in.getCarModelCd().equals(c.carModelCd)) {
                        cars.add(c);
                    }
                }
            }
            if (cars.isEmpty()) {
                problem = "The car is not at this station.";
            } else if (cars.stream().noneMatch(c -> store.carFree(c, from, to, null))) {
                problem = taken(store.bookingsOf(cars.get(0), from, to, null));
            }
        }
        out.setReservableFlg(problem == null);
        out.setNoRsvMsg(problem);
        return out;
    }

    /** The message for a period that collides with bookings: when the car is taken. */
    static String taken(List<Store.Booking> bookings) {
        StringJoiner times = new StringJoiner(", ", "The car is booked ", ".");
        for (Store.Booking b : bookings) {
            times.add("from " + Store.format(Store.DATE_TIME, b.start) + " to " + Store.format(Store.DATE_TIME, b.endDue));
        }
        return times.toString();
    }

    /** Daily (and by default) 96 slots; 12 hours 48; a specified time up to its end. */
    private static int slots(String timespanKbn, Date first, Date end) {
        if (TcpAppsDef.TimespanKbn.HoursOf12.code().equals(timespanKbn)) {
            return 48;
        }
        if (TcpAppsDef.TimespanKbn.SpecifiedTime.code().equals(timespanKbn) && end != null && end.after(first)) {
            return (int) Store.units((end.getTime() - first.getTime()) / Store.MINUTE);
        }
        return 96;
    }

    /** The cars asked for: the listed ids, else all matching the class and model conditions. */
    private boolean wanted(SelectTimetableInfoInDto in, Store.Car car) {
        if (in.getCarIdList() != null && !in.getCarIdList().isEmpty()) {
            return in.getCarIdList().contains(car.carId);
        }
        Store.CarModel model = store.carModel(car.carModelCd);
        return (in.getCondCarClassId() == null || in.getCondCarClassId() == 0 || in.getCondCarClassId() == car.carClassId)
                && (in.getCondCarBaseModelNm() == null || in.getCondCarBaseModelNm().isEmpty()
                        || model != null && in.getCondCarBaseModelNm().equals(model.carModelNm));
    }

    private String status(Store.Station station, Store.Car car, Date tm) {
        Date end = new Date(tm.getTime() + Store.QUARTER);
        if (!station.openFlg || !end.after(store.now()) || end.after(store.reservableUntil(station))) {
            return TcpAppsDef.TimetableStatus.Disabled.code();
        }
        return store.carFree(car, tm, end, null) ? TcpAppsDef.TimetableStatus.Empty.code()
                : TcpAppsDef.TimetableStatus.Full.code();
    }
}
