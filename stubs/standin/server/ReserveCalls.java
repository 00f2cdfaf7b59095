/*
 * Stand-in for the app's server, which can't be had here: the calls of ReserveLogic.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.velsalio.tcpapps.logic.LogicConstants;
import jp.co.velsalio.tcpapps.logic.LogicException;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef.ResultKbn;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef.UsingInfoKbn;
import jp.co.velsalio.tcpapps.logic.json.impl.CancelInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CancelOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CarNoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ErrorInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageReadMarkInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveExtensionInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveExtensionOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoListInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoListOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReturnPlaceSettingInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReturnPlaceSettingOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SpecialNotesMessageDto;
import jp.co.velsalio.tcpapps.logic.json.impl.StationInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TCarInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TpTicketDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UsingCarInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UsingCarInfoOutDto;

/**
 * Reserving (pre-confirm messages, confirm info with plans, prices and tickets, the fee, the booking
 * with its checks), the member's lists (bookings and waits; the using-car screen's buckets), cancel,
 * extension and the return place. The car-class booking of TcarReserveLogic uses the same steps.
 */
final class ReserveCalls {
    private final Store store;

    ReserveCalls(Store store) {
        this.store = store;
    }

    // ---- before reserving

    public PreConfirmMessageOutDto selectPreConfirmMessage(PreConfirmMessageInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        Store.Station station = store.station(in.getStationCd());
        List<PreConfirmMessageDto> messages = new ArrayList<>();
        Set<Integer> read = store.readMessages.getOrDefault(session.member, Set.of());
        for (Store.PreConfirmMessage m : station == null ? List.<Store.PreConfirmMessage>of() : station.preConfirmMessages) {
            if (TcpAppsDef.DispKbn.Once.code().equals(m.dispKbn) && read.contains(m.messageId)) {
                continue;
            }
            PreConfirmMessageDto dto = new PreConfirmMessageDto();
            dto.setTitle(m.title);
            dto.setText(m.text);
            dto.setUrl(m.url);
            dto.setUrlTitle(m.urlTitle);
            dto.setBtnName(m.btnName);
            dto.setAgreeConfirmFlg(m.agreeConfirmFlg);
            messages.add(dto);
        }
        PreConfirmMessageOutDto out = new PreConfirmMessageOutDto();
        out.setPreConfirmMessageList(messages);
        return out;
    }

    public void registPreConfirmMessageReadMark_Tx(PreConfirmMessageReadMarkInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        if (in.getMessageId() != null) {
            store.readMessages.computeIfAbsent(session.member, m -> new HashSet<>()).add(in.getMessageId());
        }
    }

    public ReserveConfirmInfoOutDto selectReserveConfirmInfo(ReserveConfirmInfoInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        store.checkVersion(in.getAppVersionNo());
        Store.Station station = store.station(in.getStationCd());
        Store.Car car = store.car(station, in.getCarId());
        if (car == null) {
            return confirmError("The car is not available at this station.");
        }
        return confirmInfo(session, station, car, null, in.getStartTime(), in.getEndTime());
    }

    /**
     * The confirm screen's data for a car, or for a class at a class station (car null, carClass
     * given; the car that would be assigned is the first free one of the class and model).
     */
    ReserveConfirmInfoOutDto confirmInfo(Store.Session session, Store.Station station, Store.Car car,
            Store.CarClass carClass, Date from, Date to) {
        String problem = !station.openFlg ? "The station is closed." : store.periodError(station, from, to);
        if (problem != null) {
            return confirmError(problem);
        }
        if (car != null && !store.carFree(car, from, to, null)) {
            return confirmError(TimetableCalls.taken(store.bookingsOf(car, from, to, null)));
        }
        Store.CarClass cls = car != null ? store.carClass(car.carClassId) : carClass;
        List<Store.Ticket> tickets = store.usableTickets(session.member, to, null);
        List<PlanPackDto> plans = new ArrayList<>();
        PlanPackDto cheapest = null;
        int cheapestFee = Integer.MAX_VALUE;
        for (Integer id : station.plans) {
            Store.Plan plan = store.plan(id);
            PlanPackDto dto = planPack(station, plan, from, to, tickets);
            int fee = Store.fee(plan, cls, from, to);
            if (fee < cheapestFee) {
                cheapest = dto;
                cheapestFee = fee;
            }
            plans.add(dto);
        }
        if (cheapest == null) {
            return confirmError("No plan is offered at this station.");
        }
        cheapest.setDefaultFlg(true);

        ReserveConfirmInfoOutDto out = new ReserveConfirmInfoOutDto();
        out.setResultKbn(ResultKbn.Success.code());
        out.setPlanPackInfoList(plans);
        out.setScheduleAmount(String.valueOf(cheapestFee));
        out.setReserveCarMessage(station.reserveCarMessage);
        StationInfoDto stationInfo = new StationInfoDto();
        stationInfo.setStationCd(station.stationCd);
        stationInfo.setStationNm(station.stationNm);
        stationInfo.setStationComments(station.comments);
        stationInfo.setClassCd(String.valueOf(cls.classId));
        stationInfo.setClassNm(cls.classNm);
        stationInfo.setEquipmentList(new ArrayList<>());
        stationInfo.setModelList(new ArrayList<>());
        stationInfo.setOneWayStationList(new ArrayList<>());
        stationInfo.setOptionList(new ArrayList<>());
        out.setStationInfo(stationInfo);
        TCarInfoDto carInfo = new TCarInfoDto();
        carInfo.setCarClassNm(cls.classNm);
        if (car != null) {
            carInfo.setCarId(car.carId);
            carInfo.setCarNm(car.carNm);
            carInfo.setCarNo(StationCalls.carNo(car.plate));
            carInfo.setBodyColor(car.bodyColor);
        }
        out.setTCarInfo(carInfo);
        out.setUsageExemptNocFlg(session.member.usageExemptNocFlg == null ? "0" : session.member.usageExemptNocFlg);
        List<SpecialNotesMessageDto> notes = new ArrayList<>();
        if (station.comments != null && !station.comments.isEmpty()) {
            SpecialNotesMessageDto note = new SpecialNotesMessageDto();
            note.setTitle(station.stationNm);
            note.setMessage(station.comments);
            notes.add(note);
        }
        out.setSpecialNotesMessageList(notes);
        out.setStartTime(from);
        out.setEndTime(to);
        Date next = car == null ? null : store.nextBookingStart(car, to, null);
        out.setCarBookingLimitTime(Store.format("MM/dd HH:mm", next));
        return out;
    }

    private PlanPackDto planPack(Store.Station station, Store.Plan plan, Date from, Date to, List<Store.Ticket> tickets) {
        PlanPackDto dto = new PlanPackDto();
        boolean metered = "0".equals(plan.packKbn);
        int extend = Store.extendMinutes(plan, from, to);
        dto.setPackGoodsId(plan.packGoodsId);
        dto.setPackGoodsNm(plan.packGoodsNm);
        dto.setPackKbn(plan.packKbn);
        dto.setPlanPackLinkId(Store.planPackLinkId(station, plan));
        dto.setActFlg(true);
        dto.setContainParkingFeeFlg(plan.containParkingFee);
        dto.setRecommendPackUrl(plan.recommendPackUrl);
        dto.setPackExtendHour(extend / 60);
        dto.setPackExtendMinutes(extend % 60);
        dto.setFormattedPackExtendTime(extend > 0 ? Store.minutesText(extend) : "");
        dto.setPackTimeSpan(metered ? 0.0 : plan.minutes / 60.0);
        if (!metered) {
            dto.setPackUsePlanMinutes(plan.minutes + " min");
            dto.setPackStartEndTime(Store.format("HH:mm", from) + "-"
                    + Store.format("HH:mm", new Date(from.getTime() + plan.minutes * Store.MINUTE)));
        }
        List<TpTicketDto> ticketDtos = new ArrayList<>();
        for (Store.Ticket t : tickets) {
            TpTicketDto ticket = new TpTicketDto();
            ticket.setETicketId(t.eTicketId);
            ticket.setETicketKbn(t.kbn);
            ticket.setETicketNm(t.name);
            ticket.setETicketValue(t.value);
            ticket.setUserTicketLinkId(t.userTicketLinkId);
            ticket.setValidDate(Store.parse(t.validDate));
            ticketDtos.add(ticket);
        }
        dto.setTpTicketList(ticketDtos);
        return dto;
    }

    static ReserveConfirmInfoOutDto confirmError(String message) {
        ReserveConfirmInfoOutDto out = new ReserveConfirmInfoOutDto();
        out.setResultKbn(ResultKbn.UnModifiableReserveDetailError.code());
        out.setErrorInfoDto(Store.error(TcpAppsDef.ErrCdApps.E002.code(), message));
        return out;
    }

    /** The price of a period with a plan, less an e-ticket of the member. */
    public FeeCalculationResultOutDto feeCalculationResult(FeeCalculationResultInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        Store.Station station = store.station(in.getStationCd());
        Store.Car car = store.car(station, in.getCarId());
        Store.CarClass cls = car != null ? store.carClass(car.carClassId) : classOf(in.getClassCd());
        if (station == null || cls == null) {
            throw new LogicException(LogicConstants.INVALID_CAR, "no such car or class at the station");
        }
        Store.Plan plan = store.planOfLink(station, in.getPlanPackLinkId());
        if (plan == null) {
            throw new LogicException(LogicConstants.ILLEGAL_PACK, "the plan is not offered at the station");
        }
        if (in.getStartTime() == null || in.getEndTime() == null || !in.getStartTime().before(in.getEndTime())) {
            throw new LogicException(LogicConstants.ILLEGAL_PARAMETER, "no period");
        }
        int fee = Store.fee(plan, cls, in.getStartTime(), in.getEndTime());
        Store.Ticket ticket = store.ticket(session.member, in.getUserTicketLinkId());
        int discount = ticket == null ? 0 : Math.min(ticket.value, fee);
        FeeCalculationResultOutDto out = new FeeCalculationResultOutDto();
        out.setScheduleAmount(String.valueOf(fee - discount));
        out.setTicketDiscountCharge(String.valueOf(discount));
        out.setTicketDifferenceCharge(String.valueOf(fee - discount));
        return out;
    }

    Store.CarClass classOf(String classCd) {
        try {
            return classCd == null ? null : store.carClass(Integer.parseInt(classCd.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- reserving

    public ReserveOutDto reserve_Tx(ReserveInDto in) {
        return reserve(in, false);
    }

    /**
     * A booking: the password once (resultKbn 4), then the checks the app shows on its fields
     * (2: plan, e-ticket, a driver's card) or as an error it can't fix (3: period, car taken).
     */
    ReserveOutDto reserve(ReserveInDto in, boolean byClass) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        store.checkVersion(in.getAppVersionNo());
        ReserveOutDto out = new ReserveOutDto();
        out.setAccessToken(session.accessToken);
        String reauth = store.reauth(session, in.getPass(), in.isBiometricAuthLoginFlg());
        if (reauth != null) {
            return reserveResult(out, ResultKbn.RequirePassError, Store.error(reauth, Store.reauthMessage(reauth)));
        }
        Store.Station station = store.station(in.getStationCd());
        if (station == null || byClass != station.tcarStationFlg) {
            return reserveResult(out, ResultKbn.UnModifiableReserveDetailError,
                    Store.error(TcpAppsDef.ErrCdApps.E002.code(), "This station can't be booked this way."));
        }
        String problem = !station.openFlg ? "The station is closed." : store.periodError(station, in.getStartTime(), in.getEndTime());
        if (problem != null) {
            return reserveResult(out, ResultKbn.UnModifiableReserveDetailError, Store.error(TcpAppsDef.ErrCdApps.E002.code(), problem));
        }
        Store.Plan plan = store.planOfLink(station, in.getPlanPackLinkId());
        if (plan == null) {
            return reserveResult(out, ResultKbn.ModifiableReserveDetailError,
                    fieldError(TcpAppsDef.ErrorPointKbn.Pack, "Choose a plan offered at this station."));
        }
        Store.Ticket ticket = null;
        if (in.getUserTicketLinkId() != null) {
            ticket = store.ticket(session.member, in.getUserTicketLinkId());
            if (ticket == null || !store.usableTickets(session.member, in.getEndTime(), null).contains(ticket)) {
                return reserveResult(out, ResultKbn.ModifiableReserveDetailError,
                        fieldError(TcpAppsDef.ErrorPointKbn.eTicket, "This e-ticket can't be used for the booking."));
            }
        }
        List<String> drivers = new ArrayList<>();
        List<String> items = in.getDriversInfoItems() == null ? List.of() : in.getDriversInfoItems();
        for (int i = 0; i < items.size() && i < 5; i++) {
            String item = items.get(i);
            if (item == null || item.isEmpty()) {
                continue;
            }
            if (!isOtherMembersCard(session.member, item.replace("-", ""))) {
                return reserveResult(out, ResultKbn.ModifiableReserveDetailError,
                        fieldError(TcpAppsDef.ErrorPointKbn.values()[TcpAppsDef.ErrorPointKbn.AddDriver1.ordinal() + i],
                                "Driver " + (i + 1) + ": this is not another member's card number."));
            }
            drivers.add(item);
        }
        Store.Car car = byClass ? freeCarOfClass(station, classOf(in.getClassCd()), in.getCarModelCd(), in.getStartTime(), in.getEndTime())
                : store.car(station, in.getCarId());
        if (car == null || !store.carFree(car, in.getStartTime(), in.getEndTime(), null)) {
            String message = car == null ? "No car of this kind is free for this time."
                    : TimetableCalls.taken(store.bookingsOf(car, in.getStartTime(), in.getEndTime(), null));
            return reserveResult(out, ResultKbn.UnModifiableReserveDetailError, Store.error(TcpAppsDef.ErrCdApps.E002.code(), message));
        }
        boolean exemptNoc = "2".equals(session.member.usageExemptNocFlg) || in.isExemptNocFlg();
        Store.Booking booking = new Store.Booking(store.nextBookingId(), session.member, station, car, byClass,
                in.getStartTime(), in.getEndTime(), store.now(), plan, ticket, drivers, exemptNoc);
        store.bookings.put(booking.bookingId, booking);
        out.setResultKbn(ResultKbn.Success.code());
        out.setBookingId(booking.bookingId);
        out.setCorpFlg(session.member.corpFlg ? "1" : "0");
        out.setNearestReserveFlg(store.bookings.values().stream()
                .filter(b -> b.member == session.member && b.state != Store.BookingState.RETURNED)
                .min(Comparator.comparing(b -> b.start)).orElse(null) == booking);
        return out;
    }

    private static ReserveOutDto reserveResult(ReserveOutDto out, ResultKbn kbn, ErrorInfoDto error) {
        out.setResultKbn(kbn.code());
        out.setErrorInfoDto(error);
        return out;
    }

    private static ErrorInfoDto fieldError(TcpAppsDef.ErrorPointKbn point, String message) {
        ErrorInfoDto error = Store.error(TcpAppsDef.ErrCdApps.E002.code(), message);
        error.setErrorPointKbn(point.code());
        return error;
    }

    private boolean isOtherMembersCard(Store.Member member, String icCardId) {
        return store.seed.members.stream().anyMatch(m -> m != member && m.icCardId.equals(icCardId));
    }

    /** The first car of a class (and model, when given) at a station that is free for a period. */
    Store.Car freeCarOfClass(Store.Station station, Store.CarClass carClass, String carModelCd, Date from, Date to) {
        for (Store.Car car : station.cars) {
            if (carClass != null && car.carClassId == carClass.classId
                    && (carModelCd == null || carModelCd.isEmpty() || carModelCd.equals(car.carModelCd))
                    && store.carFree(car, from, to, null)) {
                return car;
            }
        }
        return null;
    }

    // ---- the member's lists

    public ReserveInfoListOutDto selectReserveInfoListForTcar(ReserveInfoListInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        store.checkVersion(in.getAppVersionNo());
        Date now = store.now();
        ReserveInfoListOutDto out = new ReserveInfoListOutDto();
        List<ReserveInfoDto> list = new ArrayList<>();
        for (Store.Booking b : sorted(session.member)) {
            boolean noShow = b.state == Store.BookingState.RESERVED && !now.before(b.endDue);
            if (b.state != Store.BookingState.RETURNED && !noShow) {
                list.add(reserveInfo(b, now));
            }
        }
        out.setReserveInfoList(list);
        out.setVacantInfoList(VacantCalls.vacantInfos(store, session.member));
        out.setCorpFlg(session.member.corpFlg ? "1" : "0");
        out.setUsageExemptNocFlg(session.member.usageExemptNocFlg);
        out.setMaxExtensionHour(String.valueOf(store.seed.rules.maxExtensionHour));
        return out;
    }

    /**
     * The using-car screen: bookings in use (returnable when the car is at its station), available
     * (startable from startableBeforeMinutes before the start; cancelable until the start), coming
     * soon (within comingSoonMinutes) and returned (within returnedShownMinutes).
     */
    public UsingCarInfoOutDto selectUsingCarInfo(UsingCarInfoInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        store.checkVersion(in.getAppVersionNo());
        Date now = store.now();
        Store.Rules rules = store.seed.rules;
        List<ReserveInfoDto> using = new ArrayList<>();
        List<ReserveInfoDto> available = new ArrayList<>();
        List<ReserveInfoDto> comingSoon = new ArrayList<>();
        List<ReserveInfoDto> returned = new ArrayList<>();
        List<Store.Booking> overdue = new ArrayList<>();
        for (Store.Booking b : sorted(session.member)) {
            if (b.state == Store.BookingState.RETURNED) {
                if (now.getTime() < b.returnedAt.getTime() + rules.returnedShownMinutes * Store.MINUTE) {
                    returned.add(reserveInfo(b, now));
                }
            } else if (b.state != Store.BookingState.RESERVED) {
                using.add(reserveInfo(b, now));
                if (now.after(b.endDue)) {
                    overdue.add(b);
                }
            } else if (now.before(b.endDue)) {
                if (now.getTime() >= b.start.getTime() - rules.startableBeforeMinutes * Store.MINUTE) {
                    available.add(reserveInfo(b, now));
                } else if (b.start.getTime() - now.getTime() <= rules.comingSoonMinutes * Store.MINUTE) {
                    comingSoon.add(reserveInfo(b, now));
                }
            }
        }
        UsingCarInfoOutDto out = new UsingCarInfoOutDto();
        out.setUseReserveInfoList(using);
        out.setAvailableReserveInfoList(available);
        out.setComingSoonReserveInfoList(comingSoon);
        out.setReturnedReserveInfoList(returned);
        if (!overdue.isEmpty()) {
            out.setWarningTitle("Past the end of your booking");
            out.setWarningMessage("Booking " + overdue.get(0).bookingId + " ended at "
                    + Store.format(Store.DATE_TIME, overdue.get(0).endDue) + ". Return the car or extend the booking.");
        }
        out.setCorpFlg(session.member.corpFlg ? "1" : "0");
        out.setUsageExemptNocFlg(session.member.usageExemptNocFlg);
        out.setMaxExtensionHour(String.valueOf(rules.maxExtensionHour));
        return out;
    }

    private List<Store.Booking> sorted(Store.Member member) {
        List<Store.Booking> list = new ArrayList<>();
        for (Store.Booking b : store.bookings.values()) {
            if (b.member == member) {
                list.add(b);
            }
        }
        list.sort(Comparator.comparing(b -> b.start));
        return list;
    }

    /** A booking as the lists, the detail and the car-control screens read it. */
    ReserveInfoDto reserveInfo(Store.Booking b, Date now) {
        Store.CarClass cls = store.carClass(b.car.carClassId);
        ReserveInfoDto dto = new ReserveInfoDto();
        dto.setBookingId(b.bookingId);
        dto.setReserveDate(b.reservedAt);
        dto.setStartDate(b.start);
        dto.setEndDueDate(b.endDue);
        dto.setIcStartDate(b.startedAt);
        dto.setIcEndDate(b.returnedAt);
        dto.setUseTime(Store.minutesText((b.endDue.getTime() - b.start.getTime()) / Store.MINUTE));
        dto.setExtendTime(b.extendMinutes);
        dto.setFormattedExtendTime(b.extendMinutes > 0 ? Store.minutesText(b.extendMinutes) : "");
        dto.setStationCd(b.station.stationCd);
        dto.setStationNm(b.station.stationNm);
        dto.setStationLat(StationCalls.microDegrees(b.station.lat));
        dto.setStationLon(StationCalls.microDegrees(b.station.lon));
        dto.setCsGuideUrl(b.station.csGuideUrl);
        dto.setCarClassId(b.car.carClassId);
        dto.setCarClassNm(cls == null ? null : cls.classNm);
        dto.setCarId(b.car.carId);
        dto.setCarNm(b.car.carNm);
        dto.setCarNo(StationCalls.carNo(b.car.plate));
        CarNoDto carNo = new CarNoDto();
        carNo.setCarNumberAreaNm(b.car.plate.area);
        carNo.setCarIdentificationNo(b.car.plate.classNo);
        carNo.setRegistrationHira(b.car.plate.hira);
        carNo.setRegistrationSeq(b.car.plate.seq);
        carNo.setRegistrationSeqDto(CarControlCalls.registrationSeq(b.car.plate.seq));
        dto.setCarNoDto(carNo);
        dto.setBodyColor(b.car.bodyColor);
        dto.setTcarFlg(b.byClass);
        dto.setCarUndecidedFlg(b.byClass && b.state == Store.BookingState.RESERVED);
        dto.setActuatorBoxFlg(b.car.actuatorBox);
        dto.setPlanPackLinkId(Store.planPackLinkId(b.station, b.plan));
        dto.setPackGoodsNm(b.plan.packGoodsNm);
        if (b.ticket != null) {
            dto.setUserTicketLinkId(b.ticket.userTicketLinkId);
            dto.setETicketNm(b.ticket.name);
        }
        int fee = Store.fee(b.plan, cls, b.start, b.endDue);
        dto.setScheduleAmount(String.valueOf(fee));
        dto.setExemptNocFlg(b.exemptNoc ? "1" : "0");
        dto.setAddDriverList(new ArrayList<>(b.drivers));
        dto.setOptionsDtoList(new ArrayList<>());
        dto.setEquipmentDtoList(new ArrayList<>());
        dto.setCardlessUnavailableStationFlg(b.station.cardlessUnavailable);
        dto.setGsensorStationFlg(b.station.gsensor);
        dto.setCautionMechanicalStationFlg(b.station.cautionMechanical);
        boolean inUse = b.state != Store.BookingState.RESERVED && b.state != Store.BookingState.RETURNED;
        dto.setReserveInfoKbn(inUse ? TcpAppsDef.ReserveInfoKbn.InUse.code() : TcpAppsDef.ReserveInfoKbn.InReservation.code());
        dto.setUsingInfoKbn(usingInfoKbn(b, now).code());
        dto.setExceedFlg(inUse && now.after(b.endDue));
        dto.setReUnlockFlg(b.state == Store.BookingState.IN_USE && !b.station.cardlessUnavailable);
        dto.setReturnPlaceFlg(inUse);
        if (b.returnPlaceSet) {
            dto.setReturnTenpoNm(b.station.stationNm);
            dto.setReturnStationLat(StationCalls.microDegrees(b.station.lat));
            dto.setReturnStationLon(StationCalls.microDegrees(b.station.lon));
        }
        if (b.state == Store.BookingState.RETURNED) {
            dto.setLostItemKbn(lostItemKbn(b, now).code());
        }
        return dto;
    }

    UsingInfoKbn usingInfoKbn(Store.Booking b, Date now) {
        switch (b.state) {
            case RETURNED:
                return UsingInfoKbn.Returned;
            case RESERVED:
                if (now.getTime() < b.start.getTime() - store.seed.rules.startableBeforeMinutes * Store.MINUTE) {
                    return UsingInfoKbn.ComingSoon;
                }
                return now.before(b.start) ? UsingInfoKbn.AvailableCancelable : UsingInfoKbn.AvailableUncancelable;
            default:
                return b.state == Store.BookingState.IN_USE && store.carAtStation(b) ? UsingInfoKbn.UsingReturnable
                        : UsingInfoKbn.Using;
        }
    }

    /** After a return: the car can be reopened for a lost item within lostItemMinutes, unless booked. */
    TcpAppsDef.LostItemKbn lostItemKbn(Store.Booking b, Date now) {
        if (b.lostItem == Store.LostItem.UNLOCKED || b.lostItem == Store.LostItem.LOCKING) {
            return TcpAppsDef.LostItemKbn.CanClose;
        }
        Date windowEnd = new Date(b.returnedAt.getTime() + store.seed.rules.lostItemMinutes * Store.MINUTE);
        if (b.lostItem == Store.LostItem.LOCKED || !now.before(windowEnd)) {
            return TcpAppsDef.LostItemKbn.Unavailable;
        }
        return store.carFree(b.car, now, windowEnd, b) ? TcpAppsDef.LostItemKbn.CanOpen
                : TcpAppsDef.LostItemKbn.UnavailableReserved;
    }

    /** A booking of the member by id, or null. */
    Store.Booking bookingOf(Store.Member member, Integer bookingId) {
        Store.Booking b = bookingId == null ? null : store.bookings.get(bookingId);
        return b != null && b.member == member ? b : null;
    }

    // ---- changing a booking

    /** Cancels a booking that has not started (the password once); a started one is refused. */
    public CancelOutDto cancel_Tx(CancelInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        CancelOutDto out = new CancelOutDto();
        out.setAccessToken(session.accessToken);
        String reauth = store.reauth(session, in.getPass(), in.isBiometricAuthLoginFlg());
        Store.Booking b = bookingOf(session.member, in.getBookingId());
        if (reauth != null) {
            out.setErrorCd(reauth);
            out.setErrorMessage(Store.reauthMessage(reauth));
        } else if (b == null) {
            out.setErrorCd(TcpAppsDef.ErrCdApps.E004.code());
            out.setErrorMessage("The booking was not found; it may have been cancelled already.");
        } else if (b.state != Store.BookingState.RESERVED || !store.now().before(b.start)) {
            out.setErrorCd("reserve.W014");
            out.setErrorMessage("This booking has started and can't be cancelled.");
        } else {
            store.bookings.remove(b.bookingId);
            VacantCalls.carFreed(store, b);
        }
        return out;
    }

    /** Moves the due end later by the chosen time, if the car is free then and the limits allow it. */
    public ReserveExtensionOutDto reserveExtension(ReserveExtensionInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        store.checkVersion(in.getAppVersionNo());
        ReserveExtensionOutDto out = new ReserveExtensionOutDto();
        Store.Booking b = bookingOf(session.member, in.getBookingId());
        int minutes = in.getExtendHour() * 60 + in.getExtendMinute();
        int max = store.seed.rules.maxExtensionHour * 60;
        if (b == null || b.state == Store.BookingState.RETURNED) {
            out.setResultKbn(ResultKbn.UnReserveExtensionDetailError.code());
            out.setErrorCd(TcpAppsDef.ErrCdApps.E002.code());
            out.setErrorMessage("This booking can't be extended.");
            return out;
        }
        Date newEnd = new Date(b.endDue.getTime() + minutes * Store.MINUTE);
        String problem = null;
        if (minutes <= 0 || minutes % 15 != 0) {
            problem = "Choose the extension in steps of 15 minutes.";
        } else if (b.extendMinutes + minutes > max) {
            problem = "A booking can be extended by at most " + store.seed.rules.maxExtensionHour
                    + (store.seed.rules.maxExtensionHour == 1 ? " hour" : " hours") + " in all.";
        } else if (newEnd.after(store.reservableUntil(b.station))
                || (newEnd.getTime() - b.start.getTime()) / Store.MINUTE > store.bookingLimit(b.station)) {
            problem = "The booking would be longer than allowed.";
        } else if (!store.carFree(b.car, b.endDue, newEnd, b)) {
            Date next = store.nextBookingStart(b.car, b.endDue, b);
            problem = "The car is booked from " + Store.format("HH:mm", next) + "; you can extend up to then.";
        }
        if (problem != null) {
            out.setResultKbn(ResultKbn.ReserveExtensionDetailError.code());
            out.setErrorMessage(problem);
            return out;
        }
        b.endDue = newEnd;
        b.extendMinutes += minutes;
        out.setResultKbn(ResultKbn.Success.code());
        out.setCompleteMessage("Extended to " + Store.format(Store.DATE_TIME, newEnd) + ".");
        return out;
    }

    /** Sets the car's navigation to the return place (the booking's station) while the car is in use. */
    public ReturnPlaceSettingOutDto returnPlaceSetting(ReturnPlaceSettingInDto in) {
        Store.Session session = store.sessionOfDevice(in.getSmartPhoneId());
        Store.Booking b = bookingOf(session.member, in.getBookingId());
        ReturnPlaceSettingOutDto out = new ReturnPlaceSettingOutDto();
        if (b == null || b.state == Store.BookingState.RESERVED || b.state == Store.BookingState.RETURNED) {
            out.setResultKbn(ResultKbn.ReturnPlaceError.code());
            out.setErrorMessage("The return place can be set only while the car is in use.");
            return out;
        }
        b.returnPlaceSet = true;
        out.setResultKbn(ResultKbn.Success.code());
        return out;
    }
}
