/*
 * Checks the car timetable screen. open() writes a reserve period to "pref_common", starts
 * TimetableInfoActivity with a TimetableInfoModel extra and waits for its first timetable; the
 * tests then read the fragment's view model and binding. open() follows logIn() in both tests. The
 * first test pages a day, opens the usage guide, goes on to the pre-confirm screen and checks that
 * recreation starts nothing. The second books an overlapping period through ReserveLogic first, so
 * that the reserve button gets the server's refusal.
 */
package jp.co.velsalio.tcarapps.timetableInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.reserve.preMessage.PreMessageActivity;
import jp.co.velsalio.tcarapps.timetableUsageGuide.TimetableUsageGuideFragment;
import jp.co.velsalio.tcpapps.logic.ReserveLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import unnamed.LogicProvider;
import unnamed.LoginManager;
import unnamed.FragmentTimetableInfoBinding;
import unnamed.ReserveTimeViewModel;
import unnamed.TimetableInfoModel;

/** A car's timetable, its day paging and guide, and the reserve button's check of the chosen period. */
public class TimetableInfoActivityTest extends AppTest {
    /**
     * Held so the first test can recreate the same activity.
     */
    private ActivityController<TimetableInfoActivity> controller;

    /** Tomorrow at the given hour. */
    private static Date tomorrowAt(int hour) {
        // Adding the day before setting the fields lets Calendar roll months correctly, so 31
        // January plus one day becomes 1 February at the hour given. Zeroing minutes, seconds and
        // milliseconds makes two calls with the same hour compare equal, which the minDate
        // assertions need.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** The timetable of a car of the stand-in's station ST0002 (it has a pre-confirm message), opened for a chosen period. */
    private TimetableInfoFragment open(Date start, Date end) throws Exception {
        // The period is stored as yyyyMMddHHmm strings under KEY_RESERVE_START_DATE and
        // KEY_RESERVE_END_DATE; a 10:00 start ends in "1000".
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.JAPAN);
        app.getSharedPreferences("pref_common", 0).edit().putString("KEY_RESERVE_START_DATE", format.format(start))
                .putString("KEY_RESERVE_END_DATE", format.format(end)).commit();
        // Station "ST0002" and car 2001 are what the later assertions and the booking in the
        // second test refer to.
        TimetableInfoModel car = new TimetableInfoModel("ST0002", "Yaesu Mechanical Parking", false, 2001, "Sedan C", "M03",
                "Sedan", "Premium", 5, "5", null, null);
        Intent intent = new Intent(app, TimetableInfoActivity.class).putExtra("keyTimetableInfoModel", car);
        controller = Robolectric.buildActivity(TimetableInfoActivity.class, intent).setup();
        TimetableInfoActivity activity = controller.get();
        TimetableInfoFragment fragment = (TimetableInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // isLoading turning false marks the first timetable as arrived, and the fragment is
        // returned only then.
        assertTrue("the timetable never came", runUntil(() -> !fragment.getViewModel().isLoading));
        return fragment;
    }

    @Test
    public void dayOfSlotsPagesAndAFreePeriodGoesOnToReserve() throws Exception {
        logIn();
        TimetableInfoFragment fragment = open(tomorrowAt(10), tomorrowAt(12));
        ReserveTimeViewModel vm = fragment.getViewModel();
        FragmentTimetableInfoBinding binding = fragment.getBinding();

        // 96 quarter hours from the chosen hour: a line and 12 hours each half
        assertEquals(tomorrowAt(10), vm.minDate);
        assertEquals(13, binding.timetableInfoAmView.getChildCount());
        assertEquals(13, binding.timetableInfoPmView.getChildCount());

        binding.timetableInfoNextDayButton.performClick();
        // The next day is cached beside the first, so a cache of two entries marks its arrival;
        // minDate must then be exactly one day later.
        assertTrue("the next day never came", runUntil(() -> vm.timetableCache.size() == 2));
        Calendar next = Calendar.getInstance();
        next.setTime(tomorrowAt(10));
        next.add(Calendar.DATE, 1);
        assertEquals(next.getTime(), vm.minDate);

        binding.timetableInfoCancelButton.performClick();
        // The cancel button is expected to put TimetableUsageGuideFragment into
        // timetable_guide_container; the wait's own result is not asserted, but the instanceof
        // check after it is.
        runUntil(() -> fragment.requireActivity().getSupportFragmentManager().findFragmentById(R.id.timetable_guide_container) != null);
        assertTrue(fragment.requireActivity().getSupportFragmentManager().findFragmentById(R.id.timetable_guide_container)
                instanceof TimetableUsageGuideFragment);

        binding.timetableInfoReserveButton.performClick();
        Intent preMessage = nextStartedActivity();
        // With a free period the reserve button leads to PreMessageActivity, and station code and
        // car id arrive as string extras.
        assertTrue("no pre-confirm step: " + preMessage, opens(preMessage, PreMessageActivity.class));
        assertEquals("ST0002", preMessage.getStringExtra("stationCd"));
        assertEquals("2001", preMessage.getStringExtra("carId"));

        // a turn of the phone shows the timetable anew and opens nothing again
        TimetableInfoActivity turned = controller.recreate().get();
        TimetableInfoFragment again = (TimetableInfoFragment) turned.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The recreated fragment is a new instance, so its own binding is waited on until it shows
        // 13 AM children again.
        assertTrue("the timetable never came back", runUntil(() -> again.getBinding().timetableInfoAmView.getChildCount() == 13));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTakenPeriodShowsTheServersMessage() throws Exception {
        logIn();
        // Books 10:00 to 12:00 directly through ReserveLogic with the logged-in device id and
        // token; the booking must return result kind "1" before the test goes on.
        ReserveInDto booking = new ReserveInDto();
        booking.setSmartPhoneId(app.getSharedPreferences("first_time", 0).getString("i", null));
        booking.setAccessToken(new LoginManager().getAuthToken(app));
        booking.setPass("pass1234");
        booking.setStationCd("ST0002");
        booking.setCarId(2001L);
        booking.setPlanPackLinkId(201L);
        booking.setStartTime(tomorrowAt(10));
        booking.setEndTime(tomorrowAt(12));
        assertEquals("1", LogicProvider.INSTANCE.getLogic(ReserveLogic.class).reserve_Tx(booking).getResultKbn());

        // 11:00 to 13:00 overlaps the booked 10:00 to 12:00 by one hour, so the reserve button
        // must refuse.
        TimetableInfoFragment fragment = open(tomorrowAt(11), tomorrowAt(13));
        fragment.getBinding().timetableInfoReserveButton.performClick();

        // The refusal shows through errorVisible and an errorMessage starting with the booked-from
        // text, and no screen is started.
        assertTrue(runUntil(() -> Boolean.TRUE.equals(fragment.getViewModel().errorVisible.getValue())));
        assertTrue(fragment.getViewModel().errorMessage.getValue(), fragment.getViewModel().errorMessage.getValue().startsWith("The car is booked from"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
