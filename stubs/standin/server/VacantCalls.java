/*
 * Stand-in for the app's server, which can't be had here: the calls of VacantLogic.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto;
import jp.co.velsalio.tcpapps.logic.json.impl.DeleteWaitingVacantInAreaInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.DeleteWaitingVacantInAreaOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.RangeDto;
import jp.co.velsalio.tcpapps.logic.json.impl.RegistWaitingVacantInAreaInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.RegistWaitingVacantInAreaOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.VacancyConditionDto;
import jp.co.velsalio.tcpapps.logic.json.impl.VacantInfoDto;

/**
 * Waits for a free car in an area (around a station, within a radius, of a class or any, for a
 * period): stored per member with a request number and a version number. A wait's version grows
 * when a cancel frees a car that matches it, so a delete sent with the old version is refused.
 */
final class VacantCalls {
    private final Store store;

    VacantCalls(Store store) {
        this.store = store;
    }

    public VacancyConditionDto getVacancyCondition() {
        List<CarClassDto> classes = new ArrayList<>();
        for (Store.CarClass carClass : store.seed.carClasses) {
            CarClassDto dto = new CarClassDto();
            dto.setClassId(carClass.classId);
            dto.setClassNm(carClass.classNm);
            classes.add(dto);
        }
        List<RangeDto> ranges = new ArrayList<>();
        for (int radius : store.seed.vacancyRanges) {
            RangeDto dto = new RangeDto();
            dto.setRangeCd(radius);
            dto.setRangeAlias(radius % 1000 == 0 ? radius / 1000 + " km" : radius + " m");
            ranges.add(dto);
        }
        VacancyConditionDto out = new VacancyConditionDto();
        out.setCarClassList(classes);
        out.setRangeList(ranges);
        return out;
    }

    public RegistWaitingVacantInAreaOutDto registWaitingForVacantInArea_Tx(RegistWaitingVacantInAreaInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        RegistWaitingVacantInAreaOutDto out = new RegistWaitingVacantInAreaOutDto();
        out.setAccessToken(session.accessToken);
        String reauth = store.reauth(session, in.getPass(), in.isBiometricAuthLoginFlg());
        if (reauth != null) {
            out.setErrorCd(reauth);
            out.setErrorMessage(Store.reauthMessage(reauth));
            return out;
        }
        Store.Station station = store.station(in.getStationCd());
        Integer classId = in.getCarClassId() == null || in.getCarClassId() == 0 ? null : in.getCarClassId();
        String problem = null;
        if (station == null || classId != null && store.carClass(classId) == null) {
            problem = "The station or car class was not found.";
        } else if (!store.seed.vacancyRanges.contains(in.getRadius())) {
            problem = "Choose one of the offered ranges.";
        } else if (in.getStartTime() == null || in.getEndDueTime() == null || !in.getStartTime().before(in.getEndDueTime())
                || !in.getEndDueTime().after(store.now())) {
            problem = "Choose a period in the future whose end comes after its start.";
        }
        if (problem != null) {
            out.setErrorCd(TcpAppsDef.ErrCdApps.E002.code());
            out.setErrorMessage(problem);
            return out;
        }
        if (vacantInfos(store, session.member).size() >= store.seed.rules.maxVacancyWaits) {
            out.setErrorCd(TcpAppsDef.ErrCdApps.E006.code());
            out.setErrorMessage("You can wait for at most " + store.seed.rules.maxVacancyWaits + " vacancies at a time.");
            return out;
        }
        Store.Wait wait = new Store.Wait(store.nextRequestId(), session.member, station, classId,
                in.getStartTime(), in.getEndDueTime(), in.getRadius());
        store.waits.add(wait);
        out.setRequestNo(wait.requestId);
        return out;
    }

    public DeleteWaitingVacantInAreaOutDto deleteWaitingForVacantInArea_Tx(DeleteWaitingVacantInAreaInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        DeleteWaitingVacantInAreaOutDto out = new DeleteWaitingVacantInAreaOutDto();
        out.setAccessToken(session.accessToken);
        String reauth = store.reauth(session, in.getPass(), in.isBiometricAuthLoginFlg());
        Store.Wait wait = null;
        for (Store.Wait w : store.waits) {
            if (w.member == session.member && w.requestId.equals(in.getVacancyTermsSettingId())) {
                wait = w;
            }
        }
        if (reauth != null) {
            out.setErrorCd(reauth);
            out.setErrorMessage(Store.reauthMessage(reauth));
        } else if (wait == null) {
            out.setErrorCd(TcpAppsDef.ErrCdApps.E005.code());
            out.setErrorMessage("The wait was not found; it may have ended.");
        } else if (wait.versionNo != in.getVacancyTermsSettingVersionNo()) {
            out.setErrorCd(TcpAppsDef.ErrCdApps.E005.code());
            out.setErrorMessage("The wait has changed since the list was shown (a car became free). Reload the list.");
        } else {
            store.waits.remove(wait);
        }
        return out;
    }

    /** The member's waits whose period has not ended, as the reservation list shows them. */
    static List<VacantInfoDto> vacantInfos(Store store, Store.Member member) {
        Date now = store.now();
        List<VacantInfoDto> list = new ArrayList<>();
        for (Store.Wait w : store.waits) {
            if (w.member != member || !w.endDue.after(now)) {
                continue;
            }
            Store.CarClass carClass = w.carClassId == null ? null : store.carClass(w.carClassId);
            VacantInfoDto dto = new VacantInfoDto();
            dto.setRequestId(w.requestId);
            dto.setVersionNo(w.versionNo);
            dto.setStartDate(w.start);
            dto.setEndDueDate(w.endDue);
            dto.setUseTime((int) ((w.endDue.getTime() - w.start.getTime()) / Store.MINUTE));
            dto.setCarClassNm(carClass == null ? null : carClass.classNm);
            dto.setStationNm(w.station.stationNm);
            dto.setStationLat(StationCalls.microDegrees(w.station.lat));
            dto.setStationLon(StationCalls.microDegrees(w.station.lon));
            dto.setRadius(w.radius);
            list.add(dto);
        }
        return list;
    }

    /** A cancelled booking freed its car: the waits it now satisfies move to a new version. */
    static void carFreed(Store store, Store.Booking cancelled) {
        for (Store.Wait w : store.waits) {
            if ((w.carClassId == null || w.carClassId == cancelled.car.carClassId)
                    && Store.distance(w.station, cancelled.station) <= w.radius
                    && w.endDue.after(store.now()) && cancelled.overlaps(w.start, w.endDue, store.now())
                    && store.carFree(cancelled.car, w.start, w.endDue, null)) {
                w.versionNo++;
            }
        }
    }
}
