/*
 * Drives the using-car screen, which shows the member's bookings in four bound lists: in use,
 * available, coming soon and returned. Setup logs in and registers this phone for cardless use,
 * using the code from the last SMS the server sent. It then keeps the registration on the phone
 * the way the app does. The book, startUsing and endUsing helpers move bookings through their
 * states before a screen is built. Each test then waits on the bound lists for the fetch it
 * expects. Small view helpers match dialogs by title, search shown text and perform a
 * pull-to-refresh.
 */
package jp.co.velsalio.tcarapps.carControl.usingCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcpapps.logic.CarControlLogic;
import jp.co.velsalio.tcpapps.logic.ReserveLogic;
import jp.co.velsalio.tcpapps.logic.SettingLogic;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto;
import net.arnx.jsonic.JSON;
import unnamed.LocalKeyType;
import unnamed.LogicProvider;
import unnamed.ReservationPrefs;
import unnamed.ReserveBindingBase;
import unnamed.UsingReserveItemBinding;

/** The using-car screen with the member's bookings made against the stand-in. */
public class UsingCarActivityTest extends AppTest {
    /**
     * One minute in milliseconds; book rounds start times down to whole minutes with it.
     */
    private static final long MINUTE = 60_000L;
    /**
     * Set only after logIn, so it reads the smart phone id and token that the login stored.
     */
    private ReservationPrefs prefs;

    @Before
    public void logInWithThisPhoneRegisteredForCardlessUse() {
        logIn();
        prefs = new ReservationPrefs(app);
        CardlessUseRegistInDto issue = new CardlessUseRegistInDto();
        issue.setSmartPhoneId(prefs.getSmartPhoneId());
        issue.setAccessToken(prefs.getAuthToken());
        issue.setAppVersionNo("2.13.21");
        issue.setPass("pass1234");
        LogicProvider.INSTANCE.getLogic(SettingLogic.class).issueAuthCode(issue);
        // Asking for an auth code makes the server send an SMS, so the last one sent belongs to
        // this request.
        String sms = server.sentSms().get(server.sentSms().size() - 1);
        CardlessUseRegistInDto regist = new CardlessUseRegistInDto();
        regist.setSmartPhoneId(prefs.getSmartPhoneId());
        regist.setAccessToken(prefs.getAuthToken());
        regist.setAppVersionNo("2.13.21");
        regist.setPass("pass1234");
        regist.setRegistKbn("1");
        // The regex keeps just the six digits after "code is": "... code is 123456 ..." becomes
        // "123456". A message without that shape is left whole.
        regist.setAuthCode(sms.replaceAll(".*code is (\\d{6}).*", "$1"));
        LogicProvider.INSTANCE.getLogic(SettingLogic.class).registCardlessUseDevice(regist);
        // as InputAuthCodeFragment keeps a registration
        prefs.putPref("KEY_CARDLESS_REGIST_INFO", JSON.encode(new String[] {prefs.getLoggedInUser().getUserId()}));
        // The phone keeps the registration in two places: the list of registered user ids saved
        // above and the cardless-use local key stored here.
        LocalKeyType.CardlessUse.store();
    }

    /** A booking of a car from a number of minutes from now, made as the confirm screen makes it (the password given). */
    private int book(String stationCd, long carId, long startInMinutes, long minutes) {
        // Example: 1,000,050,000 ms divided by 60,000 truncates to 16,667; adding 10 minutes gives
        // 16,677, which is 1,000,620,000 ms, a whole-minute start.
        Date start = new Date((System.currentTimeMillis() / MINUTE + startInMinutes) * MINUTE);
        Date end = new Date(start.getTime() + minutes * MINUTE);
        ReserveConfirmInfoInDto confirm = new ReserveConfirmInfoInDto();
        confirm.setSmartPhoneId(prefs.getSmartPhoneId());
        confirm.setAccessToken(prefs.getAuthToken());
        confirm.setAppVersionNo("2.13.21");
        confirm.setStationCd(stationCd);
        confirm.setCarId(carId);
        confirm.setStartTime(start);
        confirm.setEndTime(end);
        // The confirm info supplies the plan-pack link id the booking is made with; the first
        // offered plan is used, and an empty plan list would throw.
        ReserveConfirmInfoOutDto info = LogicProvider.INSTANCE.getLogic(ReserveLogic.class).selectReserveConfirmInfo(confirm);
        ReserveInDto in = new ReserveInDto();
        in.setSmartPhoneId(prefs.getSmartPhoneId());
        in.setAccessToken(prefs.getAuthToken());
        in.setAppVersionNo("2.13.21");
        in.setStationCd(stationCd);
        in.setCarId(carId);
        in.setStartTime(start);
        in.setEndTime(end);
        in.setPlanPackLinkId(info.getPlanPackInfoList().get(0).getPlanPackLinkId());
        in.setPass("pass1234");
        ReserveOutDto out = LogicProvider.INSTANCE.getLogic(ReserveLogic.class).reserve_Tx(in);
        // A refused booking stops the test here with its result code, instead of failing later on
        // a missing row.
        assertEquals(TcpAppsDef.ResultKbn.Success.code(), out.getResultKbn());
        return out.getBookingId();
    }

    /** Starts using a booking with the phone at a place (the unlock, then the poll that finds the car open). */
    private void startUsing(int bookingId, double lat, double lon) {
        CardlessUseInDto in = cardless(bookingId, lat, lon);
        LogicProvider.INSTANCE.getLogic(CarControlLogic.class).startUsing(in);
        // The first call carries the password and starts the car; the second call, without the
        // password, is the poll whose drive status is checked.
        in.setPass(null);
        assertEquals("1", LogicProvider.INSTANCE.getLogic(CarControlLogic.class).startUsing(in).getDriveStatus());
    }

    /** Ends using a booking with the phone at a place (the lock, then the poll that finds it returned). */
    private void endUsing(int bookingId, double lat, double lon) {
        CardlessUseInDto in = cardless(bookingId, lat, lon);
        LogicProvider.INSTANCE.getLogic(CarControlLogic.class).endUsing(in);
        in.setPass(null);
        // The same two-step pattern as starting: the lock with the password, then the poll without
        // it.
        assertEquals("3", LogicProvider.INSTANCE.getLogic(CarControlLogic.class).endUsing(in).getDriveStatus());
    }

    /**
     * Every call built here carries the password; the start and end helpers clear it before their
     * polling call.
     */
    private CardlessUseInDto cardless(int bookingId, double lat, double lon) {
        CardlessUseInDto in = new CardlessUseInDto();
        in.setSmartPhoneId(prefs.getSmartPhoneId());
        in.setAccessToken(prefs.getAuthToken());
        in.setBookingId(bookingId);
        in.setLatitudeWorld(lat);
        in.setLongitudeWorld(lon);
        in.setPass("pass1234");
        return in;
    }

    private static ReserveBindingBase screen(ActivityController<UsingCarActivity> controller) {
        // Reads the views through the activity's fragment binding, so the lists can be checked
        // while the screen fills them.
        return controller.get().fragment.binding;
    }

    /** A finger pulling down from the top of the view. */
    private static void swipeDown(View view) {
        // All events share the down time t. The finger goes down at y 10, moves ten times by 80 px
        // every 16 ms to y 810, and lifts there at t + 200.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 10 + i * 80, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 810, 0));
        // the spinner's move to its place ends when the device draws it; the host draws nothing, so end it here
        try {
            // onAnimationEnd is protected on View, so it is reached by reflection. It is called
            // only on direct children whose simple class name is CircleImageView.
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getClass().getSimpleName().equals("CircleImageView")) {
                    end.invoke(child);
                }
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes a test failure, so callers need not declare a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void showsTheBookingsByStateAndRefreshesOnResumeAndSwipe() throws Exception {
        // Expected layout: car 1001 in use. Cars 1002 and 4001, ten minutes ahead, are available.
        // Car 2001, an hour ahead, is coming soon. Car 2002, started and ended, is returned.
        int inUse = book("ST0001", 1001, 0, 120);
        startUsing(inUse, 35.6812, 139.7671);
        book("ST0001", 1002, 10, 60);
        book("ST0004", 4001, 10, 60);
        book("ST0002", 2001, 60, 60);
        int returned = book("ST0002", 2002, 0, 60);
        startUsing(returned, 35.6797, 139.7702);
        endUsing(returned, 35.6797, 139.7702);

        ActivityController<UsingCarActivity> controller = Robolectric.buildActivity(UsingCarActivity.class).setup();
        ReserveBindingBase screen = screen(controller);
        // Only the returned list is waited on; the other counts are read right after, on the
        // assumption that one fetch fills every list.
        assertTrue("no list", runUntil(() -> screen.returnedReserveList.getChildCount() == 1));
        assertEquals(1, screen.usingReserveList.getChildCount());
        assertEquals(2, screen.availableReserveList.getChildCount());
        assertEquals(1, screen.comingSoonList.getChildCount());
        // start using is offered at the station with cardless use, not at the one without
        assertEquals(View.VISIBLE, screen.availableReserveList.childBindingList.get(0).actionButton.getVisibility());
        assertEquals(View.GONE, screen.availableReserveList.childBindingList.get(1).actionButton.getVisibility());

        // back on the screen: a booking made meanwhile is there
        book("ST0002", 2001, 5, 30);
        // Pausing and resuming should fetch again, adding the five-minute booking of car 2001 as a
        // third available row.
        controller.pause().resume();
        assertTrue("not fetched on resume", runUntil(() -> screen.availableReserveList.getChildCount() == 3));

        // a swipe at the top: the car returned meanwhile is among the returned ones
        endUsing(inUse, 35.6812, 139.7671);
        swipeDown(screen.swipeRefresh);
        // Checked straight after the gesture: the refresh flag is up before the fetch ends it.
        assertTrue("the swipe was not taken", screen.swipeRefresh.isRefreshing());
        assertTrue("not fetched on a swipe", runUntil(() -> screen.returnedReserveList.getChildCount() == 2));
    }

    @Test
    public void extendsABookingInUseAndShowsACollisionInline() throws Exception {
        int inUse = book("ST0001", 1001, 0, 60);
        startUsing(inUse, 35.6812, 139.7671);
        // Car 1001 is in use from now for 60 minutes and booked again from 90 to 150. A 15-minute
        // extension ends at 75, and 60 more would end at 135, past 90.
        book("ST0001", 1001, 90, 60);
        ActivityController<UsingCarActivity> controller = Robolectric.buildActivity(UsingCarActivity.class).setup();
        ReserveBindingBase screen = screen(controller);
        assertTrue("no list", runUntil(() -> screen.usingReserveList.getChildCount() == 1));

        UsingReserveItemBinding row = screen.usingReserveList.childBindingList.get(0);
        row.btExtend15minutes.performClick();
        assertTrue("no dialog", runUntil(() -> dialogTitled(app.getString(R.string.dialog_reserve_extension_title))));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(done).getMessage().toString().startsWith("Extended to "));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A fetch replaces the row bindings, so a new object at index 0 shows the list was loaded
        // again.
        assertTrue("not fetched again", runUntil(() -> screen.usingReserveList.childBindingList.get(0) != row));

        // 60 more minutes reach the car's next booking
        screen.usingReserveList.childBindingList.get(0).btExtend60minutes.performClick();
        // The collision is shown inline in the alert layout, not in a dialog.
        assertTrue("no inline error", runUntil(() -> screen.alertLayout.getVisibility() == View.VISIBLE
                && shows(screen.alertLayout, app.getString(R.string.extension_error))));
        // texts joins every text under the layout with newlines, so the phrase may sit in any one
        // of its text views.
        assertTrue(texts(screen.alertLayout).contains("you can extend up to then"));
    }

    @Test
    public void setsTheReturnPlaceAndShowsARefusal() throws Exception {
        int inUse = book("ST0001", 1001, 0, 60);
        startUsing(inUse, 35.6900, 139.7000); // driven away from the station
        ActivityController<UsingCarActivity> controller = Robolectric.buildActivity(UsingCarActivity.class).setup();
        ReserveBindingBase screen = screen(controller);
        assertTrue("no list", runUntil(() -> screen.usingReserveList.getChildCount() == 1));
        UsingReserveItemBinding row = screen.usingReserveList.childBindingList.get(0);

        // The help button sets the return place; success shows a snackbar under the activity's
        // content view.
        row.btHelp.performClick();
        View content = controller.get().findViewById(android.R.id.content);
        assertTrue("no snackbar", runUntil(() -> shows(content, app.getString(R.string.snackbar_return_place_complete_message))));

        // the car was returned meanwhile
        endUsing(inUse, 35.6812, 139.7671);
        // The old row binding is pressed again. It is not refetched, but now the server sees a
        // returned car and refuses.
        row.btHelp.performClick();
        assertTrue("no refusal", runUntil(() -> dialogTitled(app.getString(R.string.dialog_error_title))));
        assertEquals("The return place can be set only while the car is in use.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void reUnlocksAfterTheLocationCheck() throws Exception {
        int inUse = book("ST0001", 1001, 0, 60);
        startUsing(inUse, 35.6900, 139.7000); // parked away from the station
        ActivityController<UsingCarActivity> controller = Robolectric.buildActivity(UsingCarActivity.class).setup();
        ReserveBindingBase screen = screen(controller);
        assertTrue("no list", runUntil(() -> screen.usingReserveList.getChildCount() == 1));
        UsingReserveItemBinding row = screen.usingReserveList.childBindingList.get(0);
        // Parked away from its station, the in-use row offers the primary action.
        assertEquals(View.VISIBLE, row.carInfo.primaryActionButton.getVisibility());

        row.carInfo.primaryActionButton.performClick();
        assertTrue("no password asked", enterPassword("pass1234"));
        View content = controller.get().findViewById(android.R.id.content);
        assertTrue("no snackbar", runUntil(() -> shows(content, app.getString(R.string.snackbar_lock_success))));
        // the list comes again: the car is where the phone is, at its station
        assertTrue("not fetched again", runUntil(() -> screen.usingReserveList.childBindingList.get(0) != row));
        // After the car is locked again at the phone's place, the refetched row no longer offers
        // the action.
        assertEquals(View.GONE, screen.usingReserveList.childBindingList.get(0).carInfo.primaryActionButton.getVisibility());
    }

    private static boolean dialogTitled(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title goes through String.valueOf, so a dialog without a title reads "null" and does
        // not match.
        return dialog != null && dialog.isShowing() && title.equals(String.valueOf(shadowOf(dialog).getTitle()));
    }

    /** Whether a shown text view under the view reads the text. */
    private static boolean shows(View view, String text) {
        // A view that is not visible ends the search for its whole subtree, even for children that
        // are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static String texts(View view) {
        // Each view adds its own text, an empty string if it is not a TextView, followed by each
        // child's texts on new lines.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append('\n').append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
