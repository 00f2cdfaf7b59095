/*
 * Stand-in for the app's server, which can't be had here: the calls of CarControlLogic (it plays
 * the car too: a command sent to the car is done by the next call about the same booking).
 */
package standin.server;

import java.util.Date;

import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef.LostItemStatus;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef.ResultKbn;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseOutDto.DriveStatus;
import jp.co.velsalio.tcpapps.logic.json.impl.ErrorInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LostItemUnlockingInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LostItemUnlockingOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReUnlockingInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReUnlockingOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.RegistrationSeqDto;

/**
 * Cardless car control as a state machine per booking. Start: the unlock is sent (drive status 0),
 * the app polls and the car is in use (1). End: the lock is sent (first return, 2), the app polls
 * and the booking is returned (3). Lost item, after a return: unlock (status 0, pending), check
 * (1, open); lock (1, pending), check (2, locked). Re-unlock while in use. Each command asks for
 * the password once (resultKbn 4); the polls that follow it don't. The car is taken to be where the
 * phone was at the last call about it: in use, it is returnable when that is at its station.
 */
final class CarControlCalls {
    private final Store store;
    private final ReserveCalls reserve;

    CarControlCalls(Store store, ReserveCalls reserve) {
        this.store = store;
        this.reserve = reserve;
    }

    public CardlessUseOutDto startUsing(CardlessUseInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        CardlessUseOutDto out = new CardlessUseOutDto();
        out.setAccessToken(session.accessToken);
        Store.Booking b = reserve.bookingOf(session.member, in.getBookingId());
        if (b == null) {
            return use(out, ResultKbn.CardlessRetryUnAvailableError, notFound());
        }
        Date now = store.now();
        switch (b.state) {
            case STARTING:
                place(b, in.getLatitudeWorld(), in.getLongitudeWorld());
                b.state = Store.BookingState.IN_USE;
                b.startedAt = now;
                return drive(out, DriveStatus.INUSING);
            case IN_USE:
                return drive(out, DriveStatus.INUSING);
            case RETURNING:
                return drive(out, DriveStatus.FIRSTRETURN);
            case RETURNED:
                return use(out, ResultKbn.CardlessRetryUnAvailableError, Store.error(TcpAppsDef.ErrCdCardless.W004.code(),
                        "This booking has already been returned."));
            default:
                break;
        }
        ErrorInfoDto refused = command(session, in.getPass(), in.isBiometricAuthLoginFlg(), b);
        if (refused != null) {
            return use(out, kbnOf(refused), refused);
        }
        long startable = b.start.getTime() - store.seed.rules.startableBeforeMinutes * Store.MINUTE;
        if (now.getTime() < startable) {
            return use(out, ResultKbn.CardlessRetryAvailableError, Store.error(TcpAppsDef.ErrCdCardless.W003.code(),
                    "You can start using the car from " + Store.format(Store.DATE_TIME, new Date(startable)) + "."));
        }
        if (!now.before(b.endDue)) {
            return use(out, ResultKbn.CardlessRetryUnAvailableError, Store.error(TcpAppsDef.ErrCdCardless.W004.code(),
                    "The booking has ended."));
        }
        boolean carOut = store.bookings.values().stream().anyMatch(o -> o != b && o.car == b.car
                && o.state != Store.BookingState.RESERVED && o.state != Store.BookingState.RETURNED);
        if (carOut) {
            return use(out, ResultKbn.CardlessRetryAvailableError, Store.error(TcpAppsDef.ErrCdCardless.W005.code(),
                    "The previous member has not returned the car yet."));
        }
        if (in.getLatitudeWorld() == null || in.getLongitudeWorld() == null) {
            return use(out, ResultKbn.CardlessRetryAvailableError, Store.error(TcpAppsDef.ErrCdCardless.W006.code(),
                    "Your location is not available. Turn on location and try again."));
        }
        place(b, in.getLatitudeWorld(), in.getLongitudeWorld());
        b.state = Store.BookingState.STARTING;
        return drive(out, DriveStatus.BEFOREUSINGSTART);
    }

    public CardlessUseOutDto endUsing(CardlessUseInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        CardlessUseOutDto out = new CardlessUseOutDto();
        out.setAccessToken(session.accessToken);
        Store.Booking b = reserve.bookingOf(session.member, in.getBookingId());
        if (b == null) {
            return use(out, ResultKbn.CardlessRetryUnAvailableError, notFound());
        }
        switch (b.state) {
            case RETURNING:
                b.state = Store.BookingState.RETURNED;
                b.returnedAt = store.now();
                return drive(out, DriveStatus.SECONDRETURN);
            case RETURNED:
                return drive(out, DriveStatus.SECONDRETURN);
            case IN_USE:
                break;
            default:
                return use(out, ResultKbn.CardlessRetryUnAvailableError, Store.error(TcpAppsDef.ErrCdCardless.W007.code(),
                        "The car is not in use."));
        }
        ErrorInfoDto refused = command(session, in.getPass(), in.isBiometricAuthLoginFlg(), b);
        if (refused != null) {
            return use(out, kbnOf(refused), refused);
        }
        place(b, in.getLatitudeWorld(), in.getLongitudeWorld());
        if (!store.carAtStation(b)) {
            return use(out, ResultKbn.CardlessRetryAvailableError, Store.error(TcpAppsDef.ErrCdCardless.W008.code(),
                    "Bring the car back to " + b.station.stationNm + " to end using it."));
        }
        b.state = Store.BookingState.RETURNING;
        return drive(out, DriveStatus.FIRSTRETURN);
    }

    public ReUnlockingOutDto reUnlocking(ReUnlockingInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        ReUnlockingOutDto out = new ReUnlockingOutDto();
        out.setAccessToken(session.accessToken);
        Store.Booking b = reserve.bookingOf(session.member, in.getBookingId());
        ErrorInfoDto refused;
        ResultKbn kbn = ResultKbn.CardlessRetryUnAvailableError;
        boolean lostItem = TcpAppsDef.ReUnlockingKbn.LOST_ITEM.code().equals(in.getReUnlockingKbn());
        if (b == null) {
            refused = notFound();
            kbn = ResultKbn.CardlessRetryAvailableError;
        } else if (!lostItem && b.state != Store.BookingState.IN_USE) {
            refused = Store.error(TcpAppsDef.ErrCdCardless.W007.code(), "The car can be unlocked again only while it is in use.");
        } else if (lostItem && (b.state != Store.BookingState.RETURNED || !reopenable(b))) {
            refused = Store.error(TcpAppsDef.ErrCdCardless.W010.code(), "The time for reopening the car has passed.");
            kbn = ResultKbn.CardlessRetryAvailableError;
        } else {
            refused = command(session, in.getPass(), in.isBiometricAuthLoginFlg(), b);
            kbn = refused == null ? ResultKbn.Success : kbnOf(refused);
        }
        if (refused == null) {
            if (lostItem) {
                b.lostItem = Store.LostItem.UNLOCKED;
            } else {
                place(b, in.getLatitudeWorld(), in.getLongitudeWorld());
            }
        }
        out.setResultKbn(kbn.code());
        out.setErrorInfoDto(refused);
        return out;
    }

    public LostItemUnlockingOutDto lostItemUnlocking(LostItemUnlockingInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        LostItemUnlockingOutDto out = new LostItemUnlockingOutDto();
        out.setAccessToken(session.accessToken);
        Store.Booking b = reserve.bookingOf(session.member, in.getBookingId());
        if (b == null || b.state != Store.BookingState.RETURNED) {
            return lost(out, b, ResultKbn.CardlessRetryAvailableError, b == null ? notFound()
                    : Store.error(TcpAppsDef.ErrCdCardless.W009.code(), "Lost items can be fetched after the car is returned."));
        }
        String kbn = in.getUnlockingKbn();
        if (TcpAppsDef.UnlockingKbn.CHECK.code().equals(kbn)) {
            if (b.lostItem == Store.LostItem.UNLOCKING) {
                b.lostItem = Store.LostItem.UNLOCKED;
            } else if (b.lostItem == Store.LostItem.LOCKING) {
                b.lostItem = Store.LostItem.LOCKED;
            }
            return lost(out, b, ResultKbn.Success, null);
        }
        boolean unlock = TcpAppsDef.UnlockingKbn.UNLOCK.code().equals(kbn);
        if (unlock && b.lostItem == Store.LostItem.UNLOCKED || !unlock && b.lostItem == Store.LostItem.LOCKED) {
            return lost(out, b, ResultKbn.Success, null);
        }
        if (unlock && !reopenable(b)) {
            boolean booked = reserve.lostItemKbn(b, store.now()) == TcpAppsDef.LostItemKbn.UnavailableReserved;
            return lost(out, b, booked ? ResultKbn.CardlessRetryUnAvailableError : ResultKbn.CardlessRetryAvailableError,
                    Store.error(TcpAppsDef.ErrCdCardless.W010.code(), booked
                            ? "The next member's booking of this car has begun; call the support centre."
                            : "The time for reopening the car has passed."));
        }
        if (!unlock && b.lostItem != Store.LostItem.UNLOCKED) {
            return lost(out, b, ResultKbn.CardlessRetryUnAvailableError, Store.error(TcpAppsDef.ErrCdCardless.W011.code(),
                    "The car is not open."));
        }
        ErrorInfoDto refused = command(session, in.getPass(), in.isBiometricAuthFlg(), b);
        if (refused != null) {
            return lost(out, b, kbnOf(refused), refused);
        }
        b.lostItem = unlock ? Store.LostItem.UNLOCKING : Store.LostItem.LOCKING;
        return lost(out, b, ResultKbn.Success, null);
    }

    /**
     * A plate's serial as the start-using screen shows it: its four digits (blanks as "・") one by
     * one, and the separator written between the second and the third.
     */
    static RegistrationSeqDto registrationSeq(String seq) {
        String digits = String.format("%4s", seq.replaceAll("\\D", "")).replace(' ', '・');
        RegistrationSeqDto dto = new RegistrationSeqDto();
        dto.setNumber1(digits.substring(0, 1));
        dto.setNumber2(digits.substring(1, 2));
        dto.setNumber3(digits.substring(2, 3));
        dto.setNumber4(digits.substring(3, 4));
        dto.setSeparator(seq.contains("-") ? "-" : "");
        return dto;
    }

    /** The lost-item window is open and the car not booked by the next member. */
    private boolean reopenable(Store.Booking b) {
        TcpAppsDef.LostItemKbn kbn = reserve.lostItemKbn(b, store.now());
        return kbn == TcpAppsDef.LostItemKbn.CanOpen || kbn == TcpAppsDef.LostItemKbn.CanClose;
    }

    /**
     * The checks before a command goes to the car: the password (or biometrics) once, this phone
     * registered for the member's cardless use, a station that allows it. Null when it may go.
     */
    private ErrorInfoDto command(Store.Session session, String pass, boolean biometric, Store.Booking b) {
        String reauth = store.reauth(session, pass, biometric);
        if (reauth != null) {
            return Store.error(reauth, Store.reauthMessage(reauth));
        }
        if (!session.smartPhoneId.equals(store.cardlessDevices.get(session.member))) {
            return Store.error(TcpAppsDef.ErrCdCardless.W001.code(),
                    "This phone is not registered for cardless use. Register it in the settings.");
        }
        if (b.station.cardlessUnavailable) {
            return Store.error(TcpAppsDef.ErrCdCardless.W002.code(), "Cardless use is not available at this station.");
        }
        return null;
    }

    private static ResultKbn kbnOf(ErrorInfoDto refused) {
        return refused.getErrorCd().startsWith("apps.E001") ? ResultKbn.RequirePassError : ResultKbn.CardlessRetryUnAvailableError;
    }

    private static ErrorInfoDto notFound() {
        return Store.error(TcpAppsDef.ErrCdApps.E002.code(), "The booking was not found.");
    }

    private static void place(Store.Booking b, Double lat, Double lon) {
        if (lat != null && lon != null) {
            b.lat = lat;
            b.lon = lon;
        }
    }

    private static CardlessUseOutDto drive(CardlessUseOutDto out, DriveStatus status) {
        out.setResultKbn(ResultKbn.Success.code());
        out.setDriveStatus(status.code());
        return out;
    }

    private static CardlessUseOutDto use(CardlessUseOutDto out, ResultKbn kbn, ErrorInfoDto error) {
        out.setResultKbn(kbn.code());
        out.setErrorInfoDto(error);
        return out;
    }

    /** The answer of a lost-item call, with the car's lost-item status (pending commands not yet done). */
    private static LostItemUnlockingOutDto lost(LostItemUnlockingOutDto out, Store.Booking b, ResultKbn kbn, ErrorInfoDto error) {
        out.setResultKbn(kbn.code());
        out.setErrorInfoDto(error);
        if (b != null) {
            switch (b.lostItem) {
                case UNLOCKED:
                case LOCKING:
                    out.setLostItemStatus(LostItemStatus.UNLOCKED.code());
                    break;
                case LOCKED:
                    out.setLostItemStatus(LostItemStatus.LOCKED.code());
                    break;
                default:
                    out.setLostItemStatus(LostItemStatus.UNUSED.code());
            }
        }
        return out;
    }
}
