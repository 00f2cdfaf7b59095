/*
 * Walks the reservation flow through Robolectric with a logged-in member. The test writes the
 * period into preferences and builds the confirm screen from the intent a station sheet would
 * send, in one case after the pre-confirm message screen. It then answers the confirm screen's
 * dialogs, enters the password and follows the started intents to the complete or error screen.
 * Dialog helpers poll the latest AlertDialog and idle the main looper after each click. Results
 * are checked by asking ReserveLogic directly for the member's bookings, not by reading screens.
 */
package jp.co.velsalio.tcarapps.reserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseActivity;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;
import jp.co.velsalio.tcarapps.reserve.confirm.tcar.ReserveConfirmTcarActivity;
import jp.co.velsalio.tcarapps.reserve.confirm.tcs.ReserveConfirmTcsActivity;
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarActivity;
import jp.co.velsalio.tcarapps.reserve.complete.ReserveCompleteActivity;
import jp.co.velsalio.tcarapps.reserve.complete.ReserveCompleteFragment;
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListActivity;
import jp.co.velsalio.tcarapps.reserve.preMessage.PreMessageActivity;
import jp.co.velsalio.tcarapps.reserve.preMessage.PreMessageFragment;
import jp.co.velsalio.tcpapps.logic.ReserveLogic;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoListInDto;
import unnamed.FragmentReserveCompleteBinding;
import unnamed.LogicProvider;
import unnamed.PreConfirmMessageBinding;
import unnamed.ReservationPrefs;
import unnamed.ReserveConfirmBindingImpl;
import unnamed.ReserveConfirmFragmentBinding;

/** Reserving a car, from the step the station sheet hands on to the complete screen. */
public class ReserveTest extends AppTest {

    /** The period the map keeps (tomorrow 10:00-12:00), as ReserveTimeViewModel stores it. */
    private void choosePeriod(int startHour, int hours) {
        // The start is tomorrow at startHour:00; the seconds the Calendar keeps are dropped by the
        // minute-precision format. With (10, 2), tomorrow 10:00 and 12:00 are stored as
        // yyyyMMddHHmm.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 1);
        start.set(Calendar.HOUR_OF_DAY, startHour);
        start.set(Calendar.MINUTE, 0);
        // Cloning keeps start unchanged. Adding hours carries past midnight into the next day if
        // needed.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, hours);
        // A fixed locale keeps the stored text independent of the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.JAPAN);
        ReservationPrefs prefs = new ReservationPrefs(app);
        // Both keys sit in "pref_common". Every test writes them before building the screen, so
        // the screen sees the intended period.
        prefs.putPref("pref_common", "KEY_RESERVE_START_DATE", format.format(start.getTime()));
        prefs.putPref("pref_common", "KEY_RESERVE_END_DATE", format.format(end.getTime()));
    }

    /**
     * Null when no dialog has been shown or the latest has been dismissed. This lets callers poll
     * for the next dialog and assert that none is up.
     */
    private static AlertDialog showingDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs whatever the click posted, such as a dismiss or the next dialog, before the
        // caller looks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search. It returns the view itself if it matches, otherwise the first match
     * among its descendants in child order, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks an entry of the list dialog that shows now. */
    private static void pick(int position) {
        // The dialog's ListView is found by walking its window's decor view. performItemClick
        // fires the item listener at that position, and idling lets the choice take effect.
        ListView list = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), ListView.class);
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The confirm screen built from the intent the step before hands on, its data loaded from the server. */
    private ReserveConfirmBaseFragment openConfirm(Class<? extends ReserveConfirmBaseActivity> screen, Intent intent) throws Exception {
        ReserveConfirmBaseActivity confirm = Robolectric.buildActivity(screen, intent).setup().get();
        ReserveConfirmBaseFragment confirmFragment = fragment(confirm, ReserveConfirmBaseFragment.class);
        // confirmInfo is set once the screen's load from the server has answered, which ends the
        // poll.
        assertTrue(runUntil(() -> confirmFragment.getViewModel().confirmInfo != null));
        return confirmFragment;
    }

    /** The reserve button, then OK on the dialogs with these titles, then the password that the server asks for. */
    private void reserve(ReserveConfirmBaseFragment confirmFragment, String... dialogTitles) throws Exception {
        // Each given title must be the title of the next showing dialog, in order, and each is
        // accepted with its positive button. After the last one, the password prompt must accept
        // the member's password.
        confirmFragment.getBinding().footerBinding.confirmButton.performClick();
        for (String title : dialogTitles) {
            assertTrue(runUntil(() -> showingDialog() != null));
            assertEquals(title, shadowOf(showingDialog()).getTitle().toString());
            click(showingDialog(), DialogInterface.BUTTON_POSITIVE);
        }
        assertTrue(enterPassword("pass1234"));
    }

    /** The first started activity that opens the screen, passing the others (null if none within 15 s). */
    private Intent nextOpening(Class<? extends Activity> screen) throws Exception {
        // Intents for other screens are consumed and dropped. The loop gives null once
        // nextStartedActivity returns null.
        for (Intent started = nextStartedActivity(); started != null; started = nextStartedActivity()) {
            if (opens(started, screen)) {
                return started;
            }
        }
        return null;
    }

    /** The member's bookings as the server lists them. */
    private List<ReserveInfoDto> bookings() {
        ReservationPrefs prefs = new ReservationPrefs(app);
        ReserveInfoListInDto in = new ReserveInfoListInDto();
        // The stored device id and token are sent straight to ReserveLogic, so the list shows what
        // the server holds. The app version is a fixed string.
        in.setSmartPhoneId(prefs.getSmartPhoneId());
        in.setAccessToken(prefs.getAuthToken());
        in.setAppVersionNo("2.13.21");
        return LogicProvider.INSTANCE.getLogic(ReserveLogic.class).selectReserveInfoListForTcar(in).getReserveInfoList();
    }

    @Test
    public void stationCarFromPreMessageToComplete() throws Exception {
        logIn();
        choosePeriod(10, 2);
        ReservationPrefs prefs = new ReservationPrefs(app);
        // the station sheet's step: the pre-confirm messages of the station, then its intent
        PreConfirmMessageInDto in = new PreConfirmMessageInDto();
        in.setSmartPhoneId(prefs.getSmartPhoneId());
        in.setAccessToken(prefs.getAuthToken());
        in.setStationCd("ST0002");
        PreConfirmMessageOutDto messages = LogicProvider.INSTANCE.getLogic(ReserveLogic.class).selectPreConfirmMessage(in);
        Intent intent = new Intent(app, PreMessageActivity.class);
        intent.putExtra("preConfirmMessage", messages);
        intent.putExtra("stationCd", "ST0002");
        // Index 0 starts at the first message. tcarStationFlg false with a carId is the fixed-car
        // case, and the next screen expected is ReserveConfirmTcsActivity.
        intent.putExtra("preConfirmMessageIndex", 0);
        intent.putExtra("tcarStationFlg", false);
        intent.putExtra("carId", "2002");

        PreMessageActivity preMessage = Robolectric.buildActivity(PreMessageActivity.class, intent).setup().get();
        PreMessageFragment messageFragment = fragment(preMessage, PreMessageFragment.class);
        // The confirm button starts disabled and is expected to enable once the checkbox is
        // ticked; runUntil allows for the enable coming later.
        assertEquals(false, messageFragment.binding.confirmButton.isEnabled());
        ((PreConfirmMessageBinding) messageFragment.binding).checkBoxBinding.checkBox.performClick();
        runUntil(() -> messageFragment.binding.confirmButton.isEnabled());
        messageFragment.binding.confirmButton.performClick();
        Intent next = nextStartedActivity();
        assertTrue(String.valueOf(next), opens(next, ReserveConfirmTcsActivity.class));

        ReserveConfirmBaseFragment confirmFragment = openConfirm(ReserveConfirmTcsActivity.class, next);
        // the NOC-exemption dialog (the member may use it): accepted
        click(showingDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Boolean.TRUE, confirmFragment.getViewModel().exemptNocCheckFlg.getValue());
        // the cheapest plan first (2 h by 15 minutes of a Basic car: 8 x 220 yen), then the 6 hour pack and the e-ticket
        ReserveConfirmFragmentBinding binding = (ReserveConfirmFragmentBinding) confirmFragment.getBinding();
        // 2 hours are 8 quarter hours; 8 x 220 yen gives 1760, shown with a grouping comma.
        assertEquals("1,760", confirmFragment.getViewModel().scheduleAmount.getValue());
        binding.planNameText.performClick();
        // Entry 1 of the plan list is the 6 hour pack, which raises the amount to 4,020.
        pick(1);
        assertTrue(runUntil(() -> "4,020".equals(confirmFragment.getViewModel().scheduleAmount.getValue())));
        assertEquals("6 hour pack", confirmFragment.getViewModel().planPackInfo.getValue().getPackGoodsNm());
        binding.ticketNameText.performClick();
        // Entry 1 of the ticket list is the e-ticket. The stored amount checked below stays 4020,
        // the fee before the ticket.
        pick(1);
        // the warning that 2 h is shorter than the pack, the station's note, the password
        reserve(confirmFragment, app.getString(R.string.reserve_use_time_warning_title), "Yaesu Mechanical Parking");

        Intent complete = nextOpening(ReserveCompleteActivity.class);
        assertNotNull(complete);
        // reserveNo carries the new booking number. Here 0 is only the fallback for a missing
        // extra, and it would fail the check against the server list.
        int bookingId = complete.getIntExtra("reserveNo", 0);
        ReserveCompleteActivity done = Robolectric.buildActivity(ReserveCompleteActivity.class, complete).setup().get();
        FragmentReserveCompleteBinding doneBinding = DataBindingUtil.getBinding(fragment(done, ReserveCompleteFragment.class).requireView());
        assertTrue(doneBinding.messageText.getText().toString().endsWith(String.valueOf(bookingId)));
        // The same complete screen is used for both buttons: complete opens UsingCarActivity and
        // cancel opens the booking list.
        doneBinding.completeButton.performClick();
        assertTrue(opens(nextStartedActivity(), UsingCarActivity.class));
        doneBinding.cancelButton.performClick();
        assertTrue(opens(nextStartedActivity(), ReserveInfoListActivity.class));

        List<ReserveInfoDto> bookings = bookings();
        // Exactly one booking exists, so the flow reserved once.
        assertEquals(1, bookings.size());
        assertEquals(bookingId, bookings.get(0).getBookingId().intValue());
        assertEquals(2002L, bookings.get(0).getCarId());
        assertEquals("6 hour pack", bookings.get(0).getPackGoodsNm());
        // The server keeps the amount as plain digits, without the comma the screen shows.
        assertEquals("4020", bookings.get(0).getScheduleAmount()); // the fee before the e-ticket
        // "1" records the accepted exemption. carClassIsBooked declines it and expects "0".
        assertEquals("1", bookings.get(0).getExemptNocFlg());
    }

    @Test
    public void carClassIsBooked() throws Exception {
        logIn();
        choosePeriod(9, 3);
        // the station sheet's intent for a class station without pre-confirm messages
        Intent intent = new Intent(app, ReserveConfirmTcarActivity.class);
        intent.putExtra("stationCd", "ST0003");
        intent.putExtra("carClass", "1");
        intent.putExtra("carModelCd", "M01");
        intent.putExtra("carModelNm", "Compact");
        ReserveConfirmBaseFragment confirmFragment = openConfirm(ReserveConfirmTcarActivity.class, intent);
        // The shown name joins the class and model with a full-width slash.
        assertEquals("Basic／Compact", confirmFragment.getViewModel().carName.getValue());
        // NOC exemption declined
        click(showingDialog(), DialogInterface.BUTTON_NEGATIVE);
        // Only the station's note dialog comes before the password here; no use-time warning is
        // expected for 3 hours.
        reserve(confirmFragment, "Nihonbashi Car Station");

        assertNotNull(nextOpening(ReserveCompleteActivity.class));
        List<ReserveInfoDto> bookings = bookings();
        assertEquals(1, bookings.size());
        // The Tcar flag and class id 1 show that a class was booked rather than a fixed car.
        assertTrue(bookings.get(0).isTcarFlg());
        assertEquals("ST0003", bookings.get(0).getStationCd());
        assertEquals(1, bookings.get(0).getCarClassId().intValue());
        assertEquals("0", bookings.get(0).getExemptNocFlg());
    }

    @Test
    public void driverCardNumbersAreChecked() throws Exception {
        logIn();
        choosePeriod(10, 2);
        Intent intent = new Intent(app, ReserveConfirmTcsActivity.class);
        intent.putExtra("stationCd", "ST0001");
        intent.putExtra("carId", "1001");
        ReserveConfirmBaseFragment confirmFragment = openConfirm(ReserveConfirmTcsActivity.class, intent);
        click(showingDialog(), DialogInterface.BUTTON_NEGATIVE);
        ReserveConfirmBindingImpl drivers = (ReserveConfirmBindingImpl) confirmFragment.getBinding().addDriverBinding;
        ReserveConfirmFragmentBinding binding = (ReserveConfirmFragmentBinding) confirmFragment.getBinding();
        // The highlight colour that marks a driver field in error.
        int marked = app.getColor(R.color.reserve_highlight_text);
        drivers.checkBox.performClick();
        // Idling runs what the tick posted before any input is typed.
        shadowOf(Looper.getMainLooper()).idle();

        // the app's check: part 1 too short, part 2 missing; nothing is sent
        drivers.firstInput.setText("12");
        binding.footerBinding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, confirmFragment.getViewModel().confirmDialogMessages.getValue().size());
        assertEquals(2, binding.errorInfoLayout.getChildCount());
        assertEquals(marked, drivers.sixthTitleText.getCurrentTextColor());
        assertNull(showingDialog());

        // well formed, but not another member's card: the server marks driver 1
        drivers.firstInput.setText("1234");
        drivers.secondInput.setText("567890");
        reserve(confirmFragment, "Marunouchi Central");
        assertTrue(runUntil(() -> confirmFragment.getViewModel().confirmDialogMessages.getValue().size() == 1));
        assertTrue(confirmFragment.getViewModel().confirmDialogMessages.getValue().get(0).startsWith("Driver 1"));
        assertEquals(marked, drivers.sixthTitleText.getCurrentTextColor());
        // The refused request left no booking.
        assertTrue(bookings().isEmpty());
    }

    @Test
    public void overlappingBookingIsRefused() throws Exception {
        logIn();
        choosePeriod(10, 2);
        Intent intent = new Intent(app, ReserveConfirmTcsActivity.class);
        intent.putExtra("stationCd", "ST0001");
        intent.putExtra("carId", "1001");
        ReserveConfirmBaseFragment confirmFragment = openConfirm(ReserveConfirmTcsActivity.class, intent);
        click(showingDialog(), DialogInterface.BUTTON_NEGATIVE);
        // meanwhile the car is booked from 11:00 (here by the member's other phone session)
        choosePeriod(11, 2);
        ReserveInDto other = confirmFragment.getViewModel().createReserveRequest("pass1234", false);
        // The request is pinned to car 1001, the same car the screen is booking.
        other.setCarId(1001L);
        // This booking goes straight through ReserveLogic and must succeed before the screen tries
        // its own.
        assertEquals(TcpAppsDef.ResultKbn.Success.code(), LogicProvider.INSTANCE.getLogic(ReserveLogic.class).reserve_Tx(other).getResultKbn());
        choosePeriod(10, 2);

        reserve(confirmFragment, "Marunouchi Central");
        // The screen's reserve must lead to TcpReserveErrorActivity instead of the complete
        // screen.
        Intent error = nextOpening(TcpReserveErrorActivity.class);
        assertNotNull(error);
        TcpReserveErrorActivity errorScreen = Robolectric.buildActivity(TcpReserveErrorActivity.class, error).setup().get();
        String message = ((TextView) errorScreen.findViewById(R.id.reserve_error_message)).getText().toString();
        assertTrue(message, message.length() > 0);
        // Only the earlier direct booking exists afterwards.
        assertEquals(1, bookings().size());
    }
}
