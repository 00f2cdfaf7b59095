/*
 * Stand-in for the app's server, which can't be had here: the calls of StationLogic.
 */
package standin.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import jp.co.velsalio.tcpapps.logic.LogicConstants;
import jp.co.velsalio.tcpapps.logic.LogicException;
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CarModelDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PartnershipPreferentialInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PlotStationInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreferentialFilterDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectConditionInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectConditionOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationOutDto;

/**
 * The map's stations: those inside the four corners of the visible area that match the search
 * conditions, each car with whether it is free for the requested dates; and the lists of search
 * conditions.
 */
final class StationCalls {
    private final Store store;

    StationCalls(Store store) {
        this.store = store;
    }

    public SelectPlotStationOutDto selectPlotStationListVer2_12_0_Tx(SelectPlotStationInDto in) {
        Store.Session session = store.sessionOrNull(in.getSmartPhoneId(), in.getAccessToken());
        Date from = parseMinute(in.getUseStartDate());
        Date to = in.getUseEndDate() == null || in.getUseEndDate().isEmpty() ? null : parseMinute(in.getUseEndDate());
        if (from == null) {
            throw new LogicException(LogicConstants.ILLEGAL_PARAMETER, "useStartDate is missing");
        }
        if (to != null && (!from.before(to) || to.after(latestBookable()))) {
            throw new LogicException(LogicConstants.INVALID_RESERVE_TERM, "the period can't be booked");
        }
        double[][] area = corners(in);
        Set<String> shown = in.getDisplayStationCdList() == null ? Set.of()
                : Set.of(in.getDisplayStationCdList().split(","));
        double[] target = point(in.getTargetLat(), in.getTargetLng());

        List<PlotStationInfoDto> found = new ArrayList<>();
        boolean filteredOut = false;
        for (Store.Station station : store.seed.stations) {
            double lat = Double.parseDouble(station.lat);
            double lon = Double.parseDouble(station.lon);
            if (!shown.contains(station.stationCd) && (area == null || !inside(area, lat, lon))) {
                continue;
            }
            List<Store.Car> cars = station.cars.stream().filter(car -> matches(in, car)).collect(Collectors.toList());
            if (cars.isEmpty() || !offersPlan(in, station) || !hasFilter(in, station)) {
                filteredOut = true;
                continue;
            }
            PlotStationInfoDto info = plotInfo(station, cars, from, to == null ? new Date(from.getTime() + Store.QUARTER) : to);
            info.setDistanceFromCenter(target == null ? 0 : (int) Store.distance(target[0], target[1], lat, lon));
            found.add(info);
        }
        found.sort(Comparator.comparingInt(PlotStationInfoDto::getDistanceFromCenter));

        SelectPlotStationOutDto out = new SelectPlotStationOutDto();
        out.setStationInfoList(found);
        out.setStationHideFlg(found.isEmpty() && filteredOut);
        out.setMemberFlg(session != null);
        if (in.isObtainCarClassInfoFlg()) {
            out.setCarClassList(carClasses());
        }
        out.setGetInfoDate(store.now());
        out.setNearestReserveFlg(session != null && "1".equals(in.getNearestReserveSearchFlg())
                && store.bookings.values().stream().anyMatch(b -> b.member == session.member
                        && b.state != Store.BookingState.RETURNED));
        out.setEmergencyNewsFlg(!NewsCalls.open(store.seed.emergencyNews, store.now()).isEmpty());
        out.setVersionUpNoticeKbn(versionUpNoticeKbn(in.getAppVersionNo(), in.getNewestVersionNoticeDate()));
        Store.Rules rules = store.seed.rules;
        out.setReservableDaysMax(rules.reservableDaysMaxForTcs);
        out.setBookingLimitTime(rules.bookingLimitTimeForTcs);
        out.setReservableDaysMaxForTcs(rules.reservableDaysMaxForTcs);
        out.setBookingLimitTimeForTcs(rules.bookingLimitTimeForTcs);
        out.setReservableDaysMaxForTcar(rules.reservableDaysMaxForTcar);
        out.setBookingLimitTimeForTcar(rules.bookingLimitTimeForTcar);
        out.setSelectStationDelayTime(rules.selectStationDelayTime);
        return out;
    }

    public SelectConditionOutDto selectConditionList_v2(SelectConditionInDto in) {
        SelectConditionOutDto out = new SelectConditionOutDto();
        out.setMemberFlg(in.getAccessToken() != null && store.sessions.containsKey(in.getAccessToken()));
        out.setCarClassList(carClasses());
        List<CarModelDto> models = new ArrayList<>();
        for (Store.CarModel model : store.seed.carModels) {
            CarModelDto dto = new CarModelDto();
            dto.setCarClassId(model.carClassId);
            dto.setCarModelNm(model.carModelNm);
            dto.setRideCapacity(model.rideCapacity);
            models.add(dto);
        }
        out.setCarModelList(models);
        List<PlanPackDto> plans = new ArrayList<>();
        for (Store.Plan plan : store.seed.plans) {
            PlanPackDto dto = new PlanPackDto();
            dto.setPackGoodsId(plan.packGoodsId);
            dto.setPackGoodsNm(plan.packGoodsNm);
            dto.setPackKbn(plan.packKbn);
            dto.setRecommendPackUrl(plan.recommendPackUrl);
            dto.setActFlg(true);
            plans.add(dto);
        }
        out.setPlanPackInfoList(plans);
        List<PreferentialFilterDto> filters = new ArrayList<>();
        for (Store.PreferentialFilter filter : store.seed.preferentialFilters) {
            PreferentialFilterDto dto = new PreferentialFilterDto();
            dto.setPreferentialFilterCd(filter.cd);
            dto.setDisplayName(filter.displayName);
            dto.setDetailUrl(filter.detailUrl);
            filters.add(dto);
        }
        out.setPreferentialFilterList(filters);
        return out;
    }

    private List<CarClassDto> carClasses() {
        List<CarClassDto> classes = new ArrayList<>();
        for (Store.CarClass carClass : store.seed.carClasses) {
            CarClassDto dto = new CarClassDto();
            dto.setClassId(carClass.classId);
            dto.setClassNm(carClass.classNm);
            classes.add(dto);
        }
        return classes;
    }

    /** A station as the map shows it: its cars, or at a class station one entry per class. */
    private PlotStationInfoDto plotInfo(Store.Station station, List<Store.Car> cars, Date from, Date to) {
        PlotStationInfoDto info = new PlotStationInfoDto();
        info.setStationCd(station.stationCd);
        info.setStationNm(station.stationNm);
        info.setStationLat(microDegrees(station.lat));
        info.setStationLon(microDegrees(station.lon));
        info.setOpenFlg(station.openFlg);
        info.setUnmannedFlg(station.unmannedFlg);
        info.setFixedOperFlg(station.fixedOperFlg);
        info.setTcarStationFlg(station.tcarStationFlg);
        info.setTcarStationMsg(station.tcarStationMsg);
        boolean bookable = station.openFlg && store.periodError(station, from, to) == null;
        List<CarInfoDto> carInfos = new ArrayList<>();
        if (station.tcarStationFlg) {
            Map<Integer, CarInfoDto> byClass = new LinkedHashMap<>();
            for (Store.Car car : cars) {
                CarInfoDto entry = byClass.computeIfAbsent(car.carClassId, id -> classEntry(store, car));
                entry.setRideCapacity(Math.max(entry.getRideCapacity(), rideCapacity(car)));
                entry.setCrDispRideCapacity(String.valueOf(entry.getRideCapacity()));
                entry.setReservableFlg(entry.isReservableFlg() || bookable && store.carFree(car, from, to, null));
            }
            carInfos.addAll(byClass.values());
        } else {
            for (Store.Car car : cars) {
                CarInfoDto dto = carInfo(store, car);
                dto.setReservableFlg(bookable && store.carFree(car, from, to, null));
                carInfos.add(dto);
            }
        }
        info.setCarInfoList(carInfos);
        List<PartnershipPreferentialInfoDto> partnerships = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (Store.PreferentialFilter filter : store.seed.preferentialFilters) {
            if (station.preferentialFilterCds.contains(filter.cd)) {
                PartnershipPreferentialInfoDto dto = new PartnershipPreferentialInfoDto();
                dto.setDescriptionTitle(filter.displayName);
                dto.setDescriptionText(filter.descriptionText);
                dto.setDescriptionUrl(filter.detailUrl);
                partnerships.add(dto);
                labels.add(filter.displayName);
            }
        }
        info.setPartnershipPreferentialInfoList(partnerships);
        info.setPartnershipPreferentialLabelList(labels);
        return info;
    }

    /** A car as the station sheet shows it (without reservableFlg and timetable). */
    static CarInfoDto carInfo(Store store, Store.Car car) {
        CarInfoDto dto = classEntry(store, car);
        Store.CarModel model = store.carModel(car.carModelCd);
        dto.setCarId(car.carId);
        dto.setCarNm(car.carNm);
        dto.setCarNo(carNo(car.plate));
        dto.setCarModelCd(car.carModelCd);
        dto.setCarModelNm(model == null ? null : model.carModelNm);
        dto.setDispCarModelNm(model == null ? null : model.carModelNm);
        dto.setRideCapacity(rideCapacity(store, car));
        dto.setCrDispRideCapacity(String.valueOf(rideCapacity(store, car)));
        dto.setBodyColor(car.bodyColor);
        return dto;
    }

    /** A car class at a class station: an entry without a carId. */
    private static CarInfoDto classEntry(Store store, Store.Car car) {
        Store.CarClass carClass = store.carClass(car.carClassId);
        CarInfoDto dto = new CarInfoDto();
        dto.setCarClassId(car.carClassId);
        dto.setCarClassNm(carClass == null ? null : carClass.classNm);
        dto.setTcarClassCd(String.valueOf(car.carClassId));
        dto.setTcarClassNm(carClass == null ? null : carClass.classNm);
        return dto;
    }

    static String carNo(Store.Plate plate) {
        return plate.area + " " + plate.classNo + " " + plate.hira + " " + plate.seq;
    }

    private int rideCapacity(Store.Car car) {
        return rideCapacity(store, car);
    }

    private static int rideCapacity(Store store, Store.Car car) {
        Store.CarModel model = store.carModel(car.carModelCd);
        return model == null ? 0 : model.rideCapacity;
    }

    /** The car conditions: class, model name, number of seats. */
    private boolean matches(SelectPlotStationInDto in, Store.Car car) {
        Store.CarModel model = store.carModel(car.carModelCd);
        return (empty(in.getCondClassId()) || Integer.parseInt(in.getCondClassId()) == car.carClassId)
                && (empty(in.getCondCarBaseModelNm()) || model != null && in.getCondCarBaseModelNm().equals(model.carModelNm))
                && (empty(in.getCondRideCapacity()) || Integer.parseInt(in.getCondRideCapacity()) == rideCapacity(car));
    }

    /** The plan condition: one of the listed plans is offered. */
    private static boolean offersPlan(SelectPlotStationInDto in, Store.Station station) {
        return empty(in.getCondPackGoodsIdList()) || Arrays.stream(in.getCondPackGoodsIdList().split(","))
                .map(String::trim).filter(s -> !s.isEmpty()).anyMatch(id -> station.plans.contains(Integer.parseInt(id)));
    }

    private static boolean hasFilter(SelectPlotStationInDto in, Store.Station station) {
        return empty(in.getCondPreferentialFilterCd()) || station.preferentialFilterCds.contains(in.getCondPreferentialFilterCd());
    }

    /** 2 below the guarantee version; 1 below the newest when not told since it came out; else 0. */
    private String versionUpNoticeKbn(String appVersionNo, String newestVersionNoticeDate) {
        Store.Versions versions = store.seed.versions;
        if (appVersionNo == null) {
            return LogicConstants.VersionUpNoticeKbn.NONE.code();
        }
        if (Store.compareVersions(appVersionNo, versions.guarantee) < 0) {
            return LogicConstants.VersionUpNoticeKbn.GUARANTEE.code();
        }
        if (Store.compareVersions(appVersionNo, versions.newest) < 0) {
            Date told = parse("yyyyMMddHHmmss", newestVersionNoticeDate);
            if (told == null || told.before(Store.parse(versions.newestReleased))) {
                return LogicConstants.VersionUpNoticeKbn.NEWEST.code();
            }
        }
        return LogicConstants.VersionUpNoticeKbn.NONE.code();
    }

    private Date latestBookable() {
        Date latest = null;
        for (Store.Station station : store.seed.stations) {
            Date until = store.reservableUntil(station);
            latest = latest == null || until.after(latest) ? until : latest;
        }
        return latest;
    }

    /** The four corners in order around the area (far left, far right, near right, near left). */
    private static double[][] corners(SelectPlotStationInDto in) {
        double[][] corners = {point(in.getFarLeftLat(), in.getFarLeftLng()), point(in.getFarRightLat(), in.getFarRightLng()),
                point(in.getNearRightLat(), in.getNearRightLng()), point(in.getNearLeftLat(), in.getNearLeftLng())};
        for (double[] corner : corners) {
            if (corner == null) {
                return null;
            }
        }
        return corners;
    }

    /** A point from the app's text (Double.toString; "null" when it had none). */
    /**
     * A station's coordinate as the app reads it (CommonBaseActivity.parseCoordinate): millionths of a
     * degree, "35.6812" goes as "35681200". The corners the app sends are plain degrees.
     */
    static String microDegrees(String degrees) {
        return new java.math.BigDecimal(degrees).movePointRight(6).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static double[] point(String lat, String lng) {
        try {
            return new double[] {Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /** Whether a point lies inside the polygon of the corners (ray casting). */
    static boolean inside(double[][] polygon, double lat, double lon) {
        boolean in = false;
        for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
            double yi = polygon[i][0];
            double xi = polygon[i][1];
            double yj = polygon[j][0];
            double xj = polygon[j][1];
            if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) {
                in = !in;
            }
        }
        return in;
    }

    private static Date parseMinute(String text) {
        return parse("yyyyMMddHHmm", text);
    }

    private static Date parse(String pattern, String text) {
        if (empty(text)) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.JAPAN);
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            throw new LogicException(LogicConstants.ILLEGAL_PARAMETER, "not a date (" + pattern + "): " + text);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
