package jp.co.velsalio.tcarapps.carControl;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.Date;
import java.util.List;


import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcpapps.logic.CarControlLogic;
import jp.co.velsalio.tcpapps.logic.ReserveLogic;
import jp.co.velsalio.tcpapps.logic.SettingLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UsingCarInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UsingCarInfoOutDto;
import net.arnx.jsonic.JSON;
import unnamed.LogicProvider;
import unnamed.ReservationPrefs;

/**
 * Base of the car-control tests: the member demo01 logged in, this phone registered for cardless use, and a booking
 * of car 1001 at Marunouchi Central (where the device is) from now for two hours, made through the app's
 * LogicProvider; the booking as the using-car screen lists it and the intent with which it opens a car-control screen.
 */
public abstract class CarControlTest extends AppTest {
    protected static final String PASS = "pass1234";
    protected int bookingId;

    /** Logs in, registers the phone with the code the stand-in sent by SMS, and books the car from now. */
    protected void bookCar() {
        bookCar(0);
    }

    /** Logs in, registers the phone, and books the car from the given minutes ahead. */
    protected void bookCar(int startInMinutes) {
        logIn();
        ReservationPrefs common = new ReservationPrefs(app);
        CardlessUseRegistInDto regist = cardlessRegist("1");
        LogicProvider.INSTANCE.getLogic(SettingLogic.class).issueAuthCode(regist);
        String sms = server.sentSms().get(server.sentSms().size() - 1);
        regist.setAuthCode(sms.replaceAll(".*code is (\\d{6}).*", "$1"));
        LogicProvider.INSTANCE.getLogic(SettingLogic.class).registCardlessUseDevice(regist);

        ReserveInDto reserve = new ReserveInDto();
        reserve.setSmartPhoneId(common.getSmartPhoneId());
        reserve.setAccessToken(common.getAuthToken());
        reserve.setAppVersionNo("2.13.21");
        reserve.setPass(PASS);
        reserve.setStationCd("ST0001");
        reserve.setCarId(1001L);
        reserve.setPlanPackLinkId(101L);
        Date start = new Date(System.currentTimeMillis() + startInMinutes * 60_000L);
        reserve.setStartTime(start);
        reserve.setEndTime(new Date(start.getTime() + 2 * 3600_000L));
        bookingId = LogicProvider.INSTANCE.getLogic(ReserveLogic.class).reserve_Tx(reserve).getBookingId();
    }

    /** Removes this phone's cardless registration. */
    protected void unregisterPhone() {
        LogicProvider.INSTANCE.getLogic(SettingLogic.class).registCardlessUseDevice(cardlessRegist("3"));
    }

    private CardlessUseRegistInDto cardlessRegist(String registKbn) {
        ReservationPrefs common = new ReservationPrefs(app);
        CardlessUseRegistInDto regist = new CardlessUseRegistInDto();
        regist.setSmartPhoneId(common.getSmartPhoneId());
        regist.setAccessToken(common.getAuthToken());
        regist.setPass(PASS);
        regist.setAppVersionNo("2.13.21");
        regist.setRegistKbn(registKbn);
        return regist;
    }

    /** Starts using the booked car as the stand-in's state machine goes: the start, then its check. */
    protected void startUsing() {
        CardlessUseInDto in = cardlessUse();
        in.setLatitudeWorld(35.6812);
        in.setLongitudeWorld(139.7671);
        in.setPass(PASS);
        LogicProvider.INSTANCE.getLogic(CarControlLogic.class).startUsing(in);
        LogicProvider.INSTANCE.getLogic(CarControlLogic.class).startUsing(in);
    }

    /** Returns the car in use: the end (first return), then its check (second return). */
    protected void endUsing() {
        CardlessUseInDto in = cardlessUse();
        in.setLatitudeWorld(35.6812);
        in.setLongitudeWorld(139.7671);
        in.setPass(PASS);
        LogicProvider.INSTANCE.getLogic(CarControlLogic.class).endUsing(in);
        LogicProvider.INSTANCE.getLogic(CarControlLogic.class).endUsing(in);
    }

    private CardlessUseInDto cardlessUse() {
        ReservationPrefs common = new ReservationPrefs(app);
        CardlessUseInDto in = new CardlessUseInDto();
        in.setSmartPhoneId(common.getSmartPhoneId());
        in.setAccessToken(common.getAuthToken());
        in.setBookingId(bookingId);
        return in;
    }

    /** The member's bookings as the using-car screen gets them. */
    protected UsingCarInfoOutDto usingCarInfo() {
        ReservationPrefs common = new ReservationPrefs(app);
        UsingCarInfoInDto in = new UsingCarInfoInDto();
        in.setSmartPhoneId(common.getSmartPhoneId());
        in.setAccessToken(common.getAuthToken());
        in.setAppVersionNo("2.13.21");
        return LogicProvider.INSTANCE.getLogic(ReserveLogic.class).selectUsingCarInfo(in);
    }

    /** The booking in one of the using-car lists, or null. */
    protected ReserveInfoDto booking(List<ReserveInfoDto> list) {
        return list.stream().filter(r -> r.getBookingId() == bookingId).findFirst().orElse(null);
    }

    /** The intent with which the using-car screen opens a car-control screen for the booking. */
    protected Intent intentFor(Class<?> activity, List<ReserveInfoDto> list) {
        return new Intent(app, activity).putExtra("reserveInfo", JSON.encode(booking(list)));
    }

    /** The next dialog that is not the password dialog (running the looper until it shows). */
    protected static AlertDialog nextMessageDialog() throws InterruptedException {
        assertTrue("no dialog", runUntil(() -> shownDialog() != null && shownDialog().findViewById(R.id.edit_password) == null));
        return shownDialog();
    }
}
