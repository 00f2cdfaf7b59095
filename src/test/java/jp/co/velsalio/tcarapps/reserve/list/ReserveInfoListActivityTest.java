/*
 * Drives the reservation list screen end to end under Robolectric against the logic layer. The
 * helpers create bookings and vacancy waits through ReserveLogic and VacantLogic with the
 * logged-in member's phone id and token. Each test then builds ReserveInfoListActivity, polls with
 * runUntil until the fragment's rows are in and loading has ended, and acts through the row
 * bindings. The dialog helpers wait for the next shown AlertDialog and press its buttons, and
 * enterPassword answers the password prompt that cancel and delete raise. The detail test carries
 * the intent the list built into ReserveDetailActivity and checks the fee texts gathered from its
 * visible views.
 */
package jp.co.velsalio.tcarapps.reserve.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.dto.MapParameterDto;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcarapps.reserve.detail.ReserveDetailActivity;
import jp.co.velsalio.tcpapps.logic.ReserveLogic;
import jp.co.velsalio.tcpapps.logic.VacantLogic;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.OptionsDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;
import jp.co.velsalio.tcpapps.logic.json.impl.RegistWaitingVacantInAreaInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto;
import net.arnx.jsonic.JSON;
import unnamed.ItemReserveInfoBinding;
import unnamed.ItemVacantInfoBinding;
import unnamed.LogicProvider;
import unnamed.ReservationPrefs;

/** The member's bookings and vacancy waits, cancel (and a refused one), the detail with its fee. */
public class ReserveInfoListActivityTest extends AppTest {
    /**
     * Built in logInMember after logIn, so its smart phone id and auth token belong to the
     * logged-in member; every request built by book and waitForVacancy reads them.
     */
    private ReservationPrefs prefs;

    @Before
    public void logInMember() {
        // Must come first: the prefs created next hold the session whose credentials every helper
        // request sends.
        logIn();
        prefs = new ReservationPrefs(app);
    }

    /** A time today plus the given days, at the given hour and minute. */
    private static Date at(int days, int hour, int minute) {
        // Calendar.getInstance works in the default time zone; for example at(1, 10, 0) is
        // tomorrow at 10:00:00.000.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed so two calls with the same arguments give equal
        // Dates, which lets the map test format at(2, 9, 0) again and compare it with the start
        // date.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** Books a car as the confirm screen does: its default plan, the e-ticket when given, the password. */
    private int book(String stationCd, long carId, Date start, Date end, Long userTicketLinkId) {
        ReserveLogic logic = LogicProvider.INSTANCE.getLogic(ReserveLogic.class);
        ReserveConfirmInfoInDto query = new ReserveConfirmInfoInDto();
        query.setSmartPhoneId(prefs.getSmartPhoneId());
        query.setAccessToken(prefs.getAuthToken());
        query.setStationCd(stationCd);
        query.setCarId(carId);
        query.setStartTime(start);
        query.setEndTime(end);
        query.setAppVersionNo("2.13.21");
        PlanPackDto plan = null;
        // Keeps the last plan pack flagged default; the booking below needs at least one, since
        // with none plan stays null and reading its extend hour throws a NullPointerException.
        for (PlanPackDto p : logic.selectReserveConfirmInfo(query).getPlanPackInfoList()) {
            if (p.isDefaultFlg()) {
                plan = p;
            }
        }
        ReserveInDto in = new ReserveInDto();
        in.setSmartPhoneId(prefs.getSmartPhoneId());
        in.setAccessToken(prefs.getAuthToken());
        in.setAppVersionNo("2.13.21");
        in.setPass("pass1234");
        in.setStationCd(stationCd);
        in.setCarId(carId);
        in.setStartTime(start);
        in.setEndTime(end);
        // The extend hour, minutes and link id come from the chosen pack, so the booking uses the
        // plan the confirm query marked as default.
        in.setExtendHour(plan.getPackExtendHour());
        in.setExtendMinute(plan.getPackExtendMinutes());
        in.setPlanPackLinkId(plan.getPlanPackLinkId());
        // Null books without an e-ticket; the detail test passes 501 and later finds that id in
        // the intent.
        in.setUserTicketLinkId(userTicketLinkId);
        ReserveOutDto out = logic.reserve_Tx(in);
        // The booking id is returned only after the result code has been checked against Success,
        // so callers never receive the id of a refused booking.
        assertEquals("booking refused", TcpAppsDef.ResultKbn.Success.code(), out.getResultKbn());
        return out.getBookingId();
    }

    /** Registers a wait for a free car of a class around a station, as the map's vacancy screen does. */
    private void waitForVacancy(String stationCd, int carClassId, Date start, Date end) {
        RegistWaitingVacantInAreaInDto in = new RegistWaitingVacantInAreaInDto();
        in.setSmartPhoneId(prefs.getSmartPhoneId());
        in.setAccessToken(prefs.getAuthToken());
        in.setStationCd(stationCd);
        in.setCarClassId(carClassId);
        in.setRadius(500);
        in.setStartTime(start);
        in.setEndDueTime(end);
        in.setPass("pass1234");
        // Success here means a null error code; any code fails the test before the list screen is
        // opened.
        assertEquals(null, LogicProvider.INSTANCE.getLogic(VacantLogic.class).registWaitingForVacantInArea_Tx(in).getErrorCd());
    }

    private ReserveInfoListFragment listOf(ActivityController<ReserveInfoListActivity> controller) {
        // The activity hosts the list in R.id.fragmentContainer; the cast fails if another
        // fragment sits there.
        return (ReserveInfoListFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static <T extends androidx.databinding.ViewDataBinding> T rowBinding(ViewGroup list, int index) {
        // Each row view was inflated with data binding; T is inferred from the assignment, so
        // asking for the wrong binding type fails with a ClassCastException where the result is
        // assigned.
        return DataBindingUtil.getBinding(list.getChildAt(index));
    }

    /** The dialog on screen, once the progress dialog of a server call has made way for it. */
    private static AlertDialog latestDialog() throws InterruptedException {
        // Polls until some dialog is shown and then reads it again, so the dialog returned is the
        // one on screen at that moment.
        runUntil(() -> shownDialog() != null);
        return shownDialog();
    }

    private static void tap(AlertDialog dialog, int button) {
        // getButton returns a button only for a shown dialog, which is why callers pass dialogs
        // obtained from latestDialog.
        dialog.getButton(button).performClick();
    }

    /**
     * Walks the tree depth first, collecting the text of visible TextViews and descending only
     * into visible groups, so hidden sections add nothing; into is returned so a call can be
     * chained with contains or stream.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void listShowsBookingsAndWaitsAWaitReopensTheMapAndIsDeleted() throws Exception {
        // One booking and one wait on different days and stations, so each list ends up with
        // exactly one row.
        book("ST0001", 1001, at(1, 10, 0), at(1, 12, 0), null);
        waitForVacancy("ST0002", 2, at(2, 9, 0), at(2, 11, 30));

        ActivityController<ReserveInfoListActivity> controller = Robolectric.buildActivity(ReserveInfoListActivity.class).setup();
        ReserveInfoListFragment list = listOf(controller);
        // Both row counts and the loading flag are checked so the assertions below never read a
        // half-filled list.
        assertTrue(runUntil(() -> list.binding.reserveList.getChildCount() == 1 && list.binding.vacantList.getChildCount() == 1 && !list.getLoading()));
        ItemReserveInfoBinding booking = rowBinding(list.binding.reserveList, 0);
        assertEquals("Marunouchi Central", booking.stationNameText.getText().toString());
        assertEquals("Compact A", booking.carNameText.getText().toString());
        ItemVacantInfoBinding wait = rowBinding(list.binding.vacantList, 0);
        assertEquals("Premium", wait.carClassText.getText().toString());

        // The wait's search button opens the map with its conditions encoded as JSON in
        // "urlParam".
        wait.searchButton.performClick();
        Intent map = nextStartedActivity();
        assertTrue(opens(map, MapBaseActivity.class));
        MapParameterDto conditions = JSON.decode(map.getStringExtra("urlParam"), MapParameterDto.class);
        // The use time is the wait's length in minutes: 9:00 to 11:30 is 150.
        assertEquals("150", conditions.getUseTime());
        assertEquals("35679700", conditions.getLat()); // millionths of a degree, as the map reads it
        assertEquals(new java.text.SimpleDateFormat("yyyyMMddHHmm").format(at(2, 9, 0)), conditions.getStartDate());

        // Deleting a wait needs the confirm dialog and then the password.
        wait.deleteButton.performClick();
        tap(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(enterPassword("pass1234"));
        // After the delete, the vacancy list gives way to its empty text while the booking list
        // stays visible.
        assertTrue(runUntil(() -> list.binding.vacantEmptyText.getVisibility() == View.VISIBLE && !list.getLoading()));
        assertEquals(View.GONE, list.binding.vacantList.getVisibility());
        assertEquals(View.VISIBLE, list.binding.reserveList.getVisibility());
    }

    @Test
    public void cancelAfterConfirmAndPasswordRemovesTheBooking() throws Exception {
        // Two bookings on different cars on the same day; the test expects the second car's
        // booking to remain, so row 0 is the first car's booking.
        book("ST0001", 1001, at(1, 10, 0), at(1, 12, 0), null);
        book("ST0001", 1002, at(1, 13, 0), at(1, 14, 0), null);

        ReserveInfoListFragment list = listOf(Robolectric.buildActivity(ReserveInfoListActivity.class).setup());
        assertTrue(runUntil(() -> list.binding.reserveList.getChildCount() == 2 && !list.getLoading()));
        ItemReserveInfoBinding first = rowBinding(list.binding.reserveList, 0);
        first.cancelButton.performClick();
        AlertDialog confirm = latestDialog();
        // Comparing the message with the app string makes sure the dialog is the cancel confirm
        // and not some other dialog.
        assertEquals(app.getString(R.string.message_confirm_reserve_cancel), shadowOf(confirm).getMessage().toString());
        tap(confirm, DialogInterface.BUTTON_POSITIVE);
        assertTrue(enterPassword("pass1234"));

        assertTrue(runUntil(() -> list.binding.reserveList.getChildCount() == 1 && !list.getLoading()));
        ItemReserveInfoBinding left = rowBinding(list.binding.reserveList, 0);
        assertEquals("Van B", left.carNameText.getText().toString());
    }

    @Test
    public void aStartedBookingIsNotCancelledAndItsMessageShows() throws Exception {
        Date now = new Date();
        // Started a minute ago and ending in an hour, so the booking is already under way when
        // cancel is asked.
        book("ST0001", 1001, new Date(now.getTime() - 60_000), new Date(now.getTime() + 3_600_000), null);

        ReserveInfoListFragment list = listOf(Robolectric.buildActivity(ReserveInfoListActivity.class).setup());
        assertTrue(runUntil(() -> list.binding.reserveList.getChildCount() == 1 && !list.getLoading()));
        ItemReserveInfoBinding booking = rowBinding(list.binding.reserveList, 0);
        booking.cancelButton.performClick();
        tap(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Kept so the wait below can tell the refusal apart from the password prompt, which may
        // still be the shown dialog right after enterPassword.
        AlertDialog password = latestDialog();
        assertTrue(enterPassword("pass1234"));

        // A one-element array because the lambda may only capture effectively final locals, yet
        // must hand back the dialog it saw.
        AlertDialog[] refused = new AlertDialog[1];
        assertTrue(runUntil(() -> (refused[0] = shownDialog()) != null && refused[0] != password));
        assertEquals("This booking has started and can't be cancelled.", shadowOf(refused[0]).getMessage().toString());
        tap(refused[0], DialogInterface.BUTTON_POSITIVE);
        // After the refusal is dismissed the list settles with the booking still in it.
        assertTrue(runUntil(() -> !list.getLoading()));
        assertEquals(1, list.binding.reserveList.getChildCount());
    }

    @Test
    public void aRowOpensTheDetailWithTheTicketFee() throws Exception {
        book("ST0001", 1001, at(1, 10, 0), at(1, 12, 0), 501L);

        ReserveInfoListFragment list = listOf(Robolectric.buildActivity(ReserveInfoListActivity.class).setup());
        assertTrue(runUntil(() -> list.binding.reserveList.getChildCount() == 1 && !list.getLoading()));
        ItemReserveInfoBinding row = rowBinding(list.binding.reserveList, 0);
        row.detailButton.performClick();
        Intent intent = nextStartedActivity();
        assertTrue(opens(intent, ReserveDetailActivity.class));
        assertEquals("0", intent.getStringExtra("corpFlg"));
        // The list passes the booking to the detail as JSON in "reserveInfo", ticket id included.
        ReserveInfoDto passed = JSON.decode(intent.getStringExtra("reserveInfo"), ReserveInfoDto.class);
        assertEquals(Long.valueOf(501), passed.getUserTicketLinkId());

        ReserveDetailActivity detail = Robolectric.buildActivity(ReserveDetailActivity.class, intent).setup().get();
        // 2 hours of the Basic class by 15 minutes (8 x 220 yen), less the 1,000 yen e-ticket
        NumberFormat yen = NumberFormat.getNumberInstance();
        // Fee before the ticket is 1,760, so the ticket line shows 1,000 off and 760 left (1,760
        // minus 1,000), both in the locale's number format.
        String fee = app.getString(R.string.reserve_detail_ticket_fee_format, yen.format(1000), yen.format(760));
        View screen = detail.findViewById(R.id.fragmentContainer);
        // The detail fills its texts after a load, so this check polls; the later ones read the
        // tree once.
        assertTrue(runUntil(() -> texts(screen, new ArrayList<>()).contains(fee)));
        String amount = yen.format(1760) + app.getString(R.string.reserve_detail_yen) + "\n"; // the fee before the e-ticket
        // startsWith because the amount line carries more text after its newline.
        assertTrue(texts(screen, new ArrayList<>()).stream().anyMatch(t -> t.startsWith(amount)));
        assertTrue(texts(screen, new ArrayList<>()).contains("Marunouchi Central"));

        // A booking with options but no equipment list shows its options
        OptionsDto childSeat = new OptionsDto();
        childSeat.setOptionEqpNm("Child seat");
        childSeat.setValue(1);
        passed.setOptionsDtoList(List.of(childSeat));
        passed.setEquipmentDtoList(null);
        // The edited booking is encoded back into the same extra, and a second detail screen is
        // built from the changed intent.
        intent.putExtra("reserveInfo", JSON.encode(passed));
        View options = Robolectric.buildActivity(ReserveDetailActivity.class, intent).setup().get().findViewById(R.id.fragmentContainer);
        // The count follows the option name in full-width parentheses.
        assertTrue(runUntil(() -> texts(options, new ArrayList<>()).stream().anyMatch(t -> t.startsWith("Child seat（1）"))));
    }
}
