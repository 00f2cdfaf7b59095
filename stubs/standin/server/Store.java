/*
 * Stand-in for the app's server, which can't be had here: its data, kept in memory and seeded from
 * seed.json (members; stations with cars, classes, models, plans and prices; news; vacancy ranges;
 * versions and the rules the calls apply), and the state the calls build on it (devices, logins,
 * bookings, vacancy waits, cardless and biometric registrations, auth codes).
 */
package standin.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import net.arnx.jsonic.JSON;

import jp.co.velsalio.tcpapps.logic.LogicConstants;
import jp.co.velsalio.tcpapps.logic.LogicException;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.ErrorInfoDto;

/** The server's state. Calls are served one at a time (the HTTP server's one dispatcher thread). */
final class Store {
    /** A member as seeded. The app's login id is userId, Seed.loginIdSeparator, companyCode. */
    public static final class Member {
        public String userId;
        public String companyCode;
        public String password;
        /** The password is a temporary one: a login with it gets E020 (change it first). */
        public boolean temporaryPassword;
        public String icCardId;
        public String licenseNo;
        public String lastName;
        public String firstName;
        public String planNm;
        public boolean corpFlg;
        public String externalId;
        /** NOC exemption offered on reserving: "0" none, "1" the member chooses, "2" always. */
        public String usageExemptNocFlg;
        /** The member may not register a phone for cardless use. */
        public boolean cardlessRegisterUnavailable;
        /** The member may not register biometric login. */
        public boolean biometricUnavailable;
        public List<Ticket> tickets = new ArrayList<>();
    }

    /** A member's e-ticket: a discount of value yen on a booking, valid up to validDate. */
    public static final class Ticket {
        public long userTicketLinkId;
        public int eTicketId;
        public String kbn;
        public String name;
        public int value;
        public String validDate;
    }

    public static final class CarClass {
        public int classId;
        public String classNm;
        /** The metered price of 15 minutes of a car of this class. */
        public int feePer15Min;
    }

    public static final class CarModel {
        public String carModelCd;
        public String carModelNm;
        public int carClassId;
        public int rideCapacity;
    }

    /**
     * A price plan: packKbn "0" is metered (feePer15Min of the car's class), any other a pack of
     * minutes at fees[classId], the time beyond it metered.
     */
    public static final class Plan {
        public int packGoodsId;
        public String packGoodsNm;
        public String packKbn;
        public int minutes;
        public Map<String, Integer> fees = new HashMap<>();
        public boolean containParkingFee;
        public String recommendPackUrl;
    }

    public static final class PreferentialFilter {
        public String cd;
        public String displayName;
        public String detailUrl;
        public String descriptionText;
    }

    /** A message shown before reserving at a station; dispKbn "1" (Once) stops once marked read. */
    public static final class PreConfirmMessage {
        public int messageId;
        public String title;
        public String text;
        public String url;
        public String urlTitle;
        public String btnName;
        public boolean agreeConfirmFlg;
        public String dispKbn;
    }

    /** A number plate: area, class number, kana and serial. */
    public static final class Plate {
        public String area;
        public String classNo;
        public String hira;
        public String seq;
    }

    public static final class Car {
        public long carId;
        public String carNm;
        public int carClassId;
        public String carModelCd;
        public String bodyColor;
        public Plate plate;
        /** The car has a box for lost items that the phone opens. */
        public boolean actuatorBox;
    }

    /** A station; tcarStationFlg: booked by car class (TcarReserveLogic), else by car. */
    public static final class Station {
        public String stationCd;
        public String stationNm;
        public String lat;
        public String lon;
        public boolean openFlg;
        public boolean unmannedFlg;
        public boolean fixedOperFlg;
        public boolean tcarStationFlg;
        public String tcarStationMsg;
        public String comments;
        public String reserveCarMessage;
        public String csGuideUrl;
        public boolean cardlessUnavailable;
        public boolean gsensor;
        public boolean cautionMechanical;
        /** The packGoodsIds of the plans offered here. */
        public List<Integer> plans = new ArrayList<>();
        public List<String> preferentialFilterCds = new ArrayList<>();
        public List<PreConfirmMessage> preConfirmMessages = new ArrayList<>();
        public List<Car> cars = new ArrayList<>();
    }

    /** News; dates as yyyy/MM/dd HH:mm. */
    public static final class News {
        public String newsId;
        public String title;
        public String body;
        public String openDate;
        public String closeDate;
        public String urlTitle;
        public String urlText;
    }

    /** An app below guarantee must update (E029, notice 2); below newest it is told once (notice 1). */
    public static final class Versions {
        public String newest;
        /** When newest came out: a notice date (newestVersionNoticeDate) after it means told. */
        public String newestReleased;
        public String guarantee;
    }

    /** The rules the calls apply (minutes unless named otherwise). */
    public static final class Rules {
        public int reservableDaysMaxForTcs;
        public int reservableDaysMaxForTcar;
        public int bookingLimitTimeForTcs;
        public int bookingLimitTimeForTcar;
        public int selectStationDelayTime;
        /** A booking can be started this long before its start. */
        public int startableBeforeMinutes;
        /** Bookings starting within this time show as coming soon on the using-car screen. */
        public int comingSoonMinutes;
        /** Returned bookings show this long on the using-car screen. */
        public int returnedShownMinutes;
        /** After a return, the car can be reopened for a lost item this long. */
        public int lostItemMinutes;
        public int maxExtensionHour;
        /** A car within this distance (metres) of its station is at the station (returnable). */
        public int stationRadiusMeters;
        public int authCodeValidMinutes;
        public int maxVacancyWaits;
    }

    /** The contents of seed.json. */
    public static final class Seed {
        public String loginIdSeparator;
        public List<Member> members;
        public Versions versions;
        public Rules rules;
        public List<CarClass> carClasses;
        public List<CarModel> carModels;
        public List<Plan> plans;
        public List<PreferentialFilter> preferentialFilters;
        public List<Station> stations;
        public List<News> news;
        public List<News> emergencyNews;
        /** The radii (metres) a vacancy wait can cover. */
        public List<Integer> vacancyRanges;
    }

    /** A login: an access token of one member on one device. */
    static final class Session {
        final String smartPhoneId;
        final Member member;
        final boolean biometric;
        final String accessToken;

        Session(String smartPhoneId, Member member, boolean biometric, String accessToken) {
            this.smartPhoneId = smartPhoneId;
            this.member = member;
            this.biometric = biometric;
            this.accessToken = accessToken;
        }
    }

    /** A booking's life: reserved, unlock sent, in use, lock sent (first return), returned. */
    enum BookingState { RESERVED, STARTING, IN_USE, RETURNING, RETURNED }

    /** The lost-item reopening of a returned car: none, unlock sent, open, lock sent, locked again. */
    enum LostItem { NONE, UNLOCKING, UNLOCKED, LOCKING, LOCKED }

    static final class Booking {
        final int bookingId;
        final Member member;
        final Station station;
        final Car car;
        /** Booked by class at a class station: the car is assigned but shown as undecided. */
        final boolean byClass;
        final Date start;
        Date endDue;
        final Date reservedAt;
        final Plan plan;
        final Ticket ticket;
        final List<String> drivers;
        final boolean exemptNoc;
        BookingState state = BookingState.RESERVED;
        Date startedAt;
        Date returnedAt;
        int extendMinutes;
        /** Where the phone was at the last car-control call: the car is taken to be there. */
        Double lat;
        Double lon;
        boolean returnPlaceSet;
        LostItem lostItem = LostItem.NONE;

        Booking(int bookingId, Member member, Station station, Car car, boolean byClass, Date start, Date endDue,
                Date reservedAt, Plan plan, Ticket ticket, List<String> drivers, boolean exemptNoc) {
            this.bookingId = bookingId;
            this.member = member;
            this.station = station;
            this.car = car;
            this.byClass = byClass;
            this.start = start;
            this.endDue = endDue;
            this.reservedAt = reservedAt;
            this.plan = plan;
            this.ticket = ticket;
            this.drivers = drivers;
            this.exemptNoc = exemptNoc;
        }

        /** The end of the car's occupation: the return, the due end, or now for a car kept past it. */
        Date occupiedUntil(Date now) {
            switch (state) {
                case RETURNED:
                    return returnedAt;
                case RESERVED:
                    return endDue;
                default:
                    return now.after(endDue) ? now : endDue;
            }
        }

        boolean overlaps(Date from, Date to, Date now) {
            return start.before(to) && occupiedUntil(now).after(from);
        }
    }

    /** A member's wait for a free car of a class around a station; versionNo grows when it matches. */
    static final class Wait {
        final String requestId;
        int versionNo = 1;
        final Member member;
        final Station station;
        final Integer carClassId;
        final Date start;
        final Date endDue;
        final int radius;

        Wait(String requestId, Member member, Station station, Integer carClassId, Date start, Date endDue, int radius) {
            this.requestId = requestId;
            this.member = member;
            this.station = station;
            this.carClassId = carClassId;
            this.start = start;
            this.endDue = endDue;
            this.radius = radius;
        }
    }

    /** An auth code issued for registering a device for cardless use. */
    static final class AuthCode {
        final Member member;
        final String code;
        final Date expires;

        AuthCode(Member member, String code, Date expires) {
            this.member = member;
            this.code = code;
            this.expires = expires;
        }
    }

    static final String DATE_TIME = "yyyy/MM/dd HH:mm";
    static final long MINUTE = 60_000L;
    static final long QUARTER = 15 * MINUTE;

    final Seed seed;
    /** The issued smart phone ids. */
    final Set<String> devices = new HashSet<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** Wrong passwords in a row, per member. */
    final Map<Member, Integer> failedLogins = new HashMap<>();
    /** Devices on which a member has registered biometric login. */
    final Map<Member, Set<String>> biometricDevices = new HashMap<>();
    /** The device each member has registered for cardless use. */
    final Map<Member, String> cardlessDevices = new HashMap<>();
    /** The last auth code issued to each device. */
    final Map<String, AuthCode> authCodes = new HashMap<>();
    /** The texts sent to members by SMS (the auth codes): the stand-in's SMS gateway. */
    final List<String> sentSms = new CopyOnWriteArrayList<>();
    final Map<Integer, Booking> bookings = new LinkedHashMap<>();
    final List<Wait> waits = new ArrayList<>();
    /** The pre-confirm messages each member has marked read. */
    final Map<Member, Set<Integer>> readMessages = new HashMap<>();
    private int nextBookingId = 10001;
    private int nextWaitNo = 1;
    private final SecureRandom random = new SecureRandom();

    private Store(Seed seed) {
        this.seed = seed;
    }

    /** Fresh data from seed.json, or from the file the system property standin.server.seed names. */
    static Store load() throws IOException {
        String file = System.getProperty("standin.server.seed");
        try (InputStream in = file != null ? Files.newInputStream(Path.of(file))
                : Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            return new Store(JSON.decode(in, Seed.class));
        }
    }

    /**
     * How far the server's clock is ahead of this machine's, in minutes: the system property
     * standin.server.clockOffsetMinutes when the stand-in starts (0 if unset), for a run that plays a
     * server whose clock is off.
     */
    private final long clockOffsetMillis = Long.getLong("standin.server.clockOffsetMinutes", 0L) * 60_000L;

    Date now() {
        return new Date(System.currentTimeMillis() + clockOffsetMillis);
    }

    /** A new random id of the given number of hex digits. */
    String newId(int hexDigits) {
        StringBuilder id = new StringBuilder();
        while (id.length() < hexDigits) {
            id.append(Integer.toHexString(random.nextInt(16)));
        }
        return id.toString();
    }

    /** A new code of the given number of decimal digits. */
    String newDigits(int digits) {
        StringBuilder code = new StringBuilder();
        while (code.length() < digits) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    int nextBookingId() {
        return nextBookingId++;
    }

    String nextRequestId() {
        return String.format("W%06d", nextWaitNo++);
    }

    /** E008 unless the smart phone id was issued here. */
    void checkDevice(String smartPhoneId) {
        if (!devices.contains(smartPhoneId)) {
            throw new LogicException(LogicConstants.INVALID_SMART_PHONE_ID, "unknown smart phone id");
        }
    }

    /** The login of a token on a device: E008 for an unknown device, E017 for a token not of it. */
    Session session(String smartPhoneId, String accessToken) {
        checkDevice(smartPhoneId);
        Session session = accessToken == null ? null : sessions.get(accessToken);
        if (session == null || !session.smartPhoneId.equals(smartPhoneId)) {
            throw new LogicException(LogicConstants.INVALID_ACCESS_TOKEN, "invalid access token");
        }
        return session;
    }

    /** The login on a device, for the calls that carry no token: E008, or E017 when logged out. */
    Session sessionOfDevice(String smartPhoneId) {
        checkDevice(smartPhoneId);
        for (Session session : sessions.values()) {
            if (session.smartPhoneId.equals(smartPhoneId)) {
                return session;
            }
        }
        throw new LogicException(LogicConstants.INVALID_ACCESS_TOKEN, "not logged in");
    }

    /** The session of a token if it is valid on the device, else null (the device is checked). */
    Session sessionOrNull(String smartPhoneId, String accessToken) {
        checkDevice(smartPhoneId);
        Session session = accessToken == null ? null : sessions.get(accessToken);
        return session != null && session.smartPhoneId.equals(smartPhoneId) ? session : null;
    }

    /** Logs a member in on a device: a new token, replacing the device's earlier one. */
    String openSession(String smartPhoneId, Member member, boolean biometric) {
        sessions.values().removeIf(s -> s.smartPhoneId.equals(smartPhoneId));
        String token = newId(40);
        sessions.put(token, new Session(smartPhoneId, member, biometric, token));
        return token;
    }

    /** The member of a login id (userId + separator + companyCode) or IC card id, else of a user id. */
    Member member(String loginIdOrIcCardId, String userId) {
        for (Member m : seed.members) {
            boolean match = loginIdOrIcCardId != null && !loginIdOrIcCardId.isEmpty()
                    ? loginIdOrIcCardId.equals(m.userId + seed.loginIdSeparator + m.companyCode)
                            || loginIdOrIcCardId.equals(m.icCardId)
                    : userId != null && userId.equals(m.userId);
            if (match) {
                return m;
            }
        }
        return null;
    }

    /** E029 for an app below the guarantee version. */
    void checkVersion(String appVersionNo) {
        if (appVersionNo != null && compareVersions(appVersionNo, seed.versions.guarantee) < 0) {
            throw new LogicException(LogicConstants.GUARANTEE_VERSION_ERROR, "update the app to " + seed.versions.newest);
        }
    }

    /** Compares dotted version numbers part by part ("2.13.9" < "2.13.21"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].trim()) : 0,
                    i < y.length ? Integer.parseInt(y[i].trim()) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * The password check of a sensitive call: null when it may go on, else the errorCd with which
     * the app asks for the password and sends the call again (apps.E001-1: none given; apps.E001-2:
     * a wrong one, or biometrics not registered on this device).
     */
    String reauth(Session session, String pass, boolean biometric) {
        if (pass != null && !pass.isEmpty()) {
            return session.member.password.equals(pass) ? null : TcpAppsDef.ErrCdApps.E001_2.code();
        }
        if (biometric) {
            return biometricDevices.getOrDefault(session.member, Set.of()).contains(session.smartPhoneId)
                    ? null : TcpAppsDef.ErrCdApps.E001_2.code();
        }
        return TcpAppsDef.ErrCdApps.E001_1.code();
    }

    static String reauthMessage(String errorCd) {
        return TcpAppsDef.ErrCdApps.E001_1.code().equals(errorCd)
                ? "Enter your password to continue."
                : "The password is wrong (or biometrics are not set up on this phone). Enter your password.";
    }

    static ErrorInfoDto error(String errorCd, String message) {
        ErrorInfoDto error = new ErrorInfoDto();
        error.setErrorCd(errorCd);
        error.setErrorMessage(message);
        error.setErrorPointKbn(TcpAppsDef.ErrorPointKbn.None.code());
        return error;
    }

    // ---- stations, cars, plans

    Station station(String stationCd) {
        for (Station station : seed.stations) {
            if (station.stationCd.equals(stationCd)) {
                return station;
            }
        }
        return null;
    }

    Car car(Station station, Long carId) {
        if (station != null && carId != null) {
            for (Car car : station.cars) {
                if (car.carId == carId) {
                    return car;
                }
            }
        }
        return null;
    }

    CarClass carClass(int classId) {
        for (CarClass c : seed.carClasses) {
            if (c.classId == classId) {
                return c;
            }
        }
        return null;
    }

    CarModel carModel(String carModelCd) {
        for (CarModel m : seed.carModels) {
            if (m.carModelCd.equals(carModelCd)) {
                return m;
            }
        }
        return null;
    }

    Plan plan(int packGoodsId) {
        for (Plan p : seed.plans) {
            if (p.packGoodsId == packGoodsId) {
                return p;
            }
        }
        return null;
    }

    /** The id of a plan as offered at a station: the station's number * 100 + the plan's id. */
    static long planPackLinkId(Station station, Plan plan) {
        return Long.parseLong(station.stationCd.replaceAll("\\D", "")) * 100 + plan.packGoodsId;
    }

    /** The plan a planPackLinkId names, if the station offers it. */
    Plan planOfLink(Station station, Long planPackLinkId) {
        if (station != null && planPackLinkId != null) {
            for (Integer id : station.plans) {
                Plan plan = plan(id);
                if (plan != null && planPackLinkId(station, plan) == planPackLinkId) {
                    return plan;
                }
            }
        }
        return null;
    }

    Ticket ticket(Member member, Long userTicketLinkId) {
        if (userTicketLinkId != null) {
            for (Ticket t : member.tickets) {
                if (t.userTicketLinkId == userTicketLinkId) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The member's tickets valid at the end of a booking and not used by an active booking. */
    List<Ticket> usableTickets(Member member, Date end, Booking except) {
        List<Ticket> usable = new ArrayList<>();
        for (Ticket t : member.tickets) {
            boolean used = bookings.values().stream().anyMatch(b -> b != except && b.ticket == t);
            if (!used && !parse(t.validDate).before(end)) {
                usable.add(t);
            }
        }
        return usable;
    }

    // ---- periods and prices

    int reservableDays(Station station) {
        return station.tcarStationFlg ? seed.rules.reservableDaysMaxForTcar : seed.rules.reservableDaysMaxForTcs;
    }

    int bookingLimit(Station station) {
        return station.tcarStationFlg ? seed.rules.bookingLimitTimeForTcar : seed.rules.bookingLimitTimeForTcs;
    }

    /** The last moment bookable at a station: midnight after the last reservable day. */
    Date reservableUntil(Station station) {
        Calendar c = Calendar.getInstance();
        c.setTime(now());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, reservableDays(station) + 1);
        return c.getTime();
    }

    /** Why a period can't be booked at a station (its order, start, reservable days, booking limit), or null. */
    String periodError(Station station, Date from, Date to) {
        if (from == null || to == null || !from.before(to)) {
            return "The end must come after the start.";
        }
        if (from.getTime() <= now().getTime() - QUARTER) {
            return "The start has passed.";
        }
        if (to.after(reservableUntil(station))) {
            return "Bookings can be made up to " + reservableDays(station) + " days ahead.";
        }
        if ((to.getTime() - from.getTime()) / MINUTE > bookingLimit(station)) {
            return "A booking can last at most " + minutesText(bookingLimit(station)) + ".";
        }
        return null;
    }

    /** The bookings of a car over a period, except one. */
    List<Booking> bookingsOf(Car car, Date from, Date to, Booking except) {
        List<Booking> found = new ArrayList<>();
        Date now = now();
        for (Booking b : bookings.values()) {
            if (b != except && b.car == car && b.overlaps(from, to, now)) {
                found.add(b);
            }
        }
        return found;
    }

    boolean carFree(Car car, Date from, Date to, Booking except) {
        return bookingsOf(car, from, to, except).isEmpty();
    }

    /** The start of the car's next booking at or after a time, or null. */
    Date nextBookingStart(Car car, Date after, Booking except) {
        Date next = null;
        for (Booking b : bookings.values()) {
            if (b != except && b.car == car && !b.start.before(after) && (next == null || b.start.before(next))) {
                next = b.start;
            }
        }
        return next;
    }

    static long units(long minutes) {
        return (Math.max(0, minutes) + 14) / 15;
    }

    /** The minutes of a period beyond the pack, 0 for a metered plan. */
    static int extendMinutes(Plan plan, Date from, Date to) {
        long minutes = (to.getTime() - from.getTime()) / MINUTE;
        return "0".equals(plan.packKbn) ? 0 : (int) Math.max(0, minutes - plan.minutes);
    }

    /** The price of a period with a plan for a car class, before tickets. */
    static int fee(Plan plan, CarClass carClass, Date from, Date to) {
        long minutes = (to.getTime() - from.getTime()) / MINUTE;
        if ("0".equals(plan.packKbn)) {
            return (int) (units(minutes) * carClass.feePer15Min);
        }
        int packFee = plan.fees.getOrDefault(String.valueOf(carClass.classId), 0);
        return (int) (packFee + units(minutes - plan.minutes) * carClass.feePer15Min);
    }

    // ---- formats and places

    static String format(String pattern, Date date) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.JAPAN).format(date);
    }

    static Date parse(String dateTime) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.JAPAN).parse(dateTime);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date (" + DATE_TIME + "): " + dateTime, e);
        }
    }

    /** Minutes as the app shows a duration, e.g. 90 as "1h 30m". */
    static String minutesText(long minutes) {
        return String.format("%dh %02dm", minutes / 60, minutes % 60);
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double distance(Station a, Station b) {
        return distance(Double.parseDouble(a.lat), Double.parseDouble(a.lon),
                Double.parseDouble(b.lat), Double.parseDouble(b.lon));
    }

    /** The car is at its station: the phone's last place with it lies within the station's radius. */
    boolean carAtStation(Booking booking) {
        return booking.lat != null && booking.lon != null
                && distance(booking.lat, booking.lon, Double.parseDouble(booking.station.lat),
                        Double.parseDouble(booking.station.lon)) <= seed.rules.stationRadiusMeters;
    }
}
