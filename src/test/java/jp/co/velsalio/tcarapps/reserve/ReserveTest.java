package jp.co.velsalio.tcarapps.reserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;
import jp.co.velsalio.tcarapps.reserve.confirm.tcs.ReserveConfirmTcsActivity;
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarActivity;
import jp.co.velsalio.tcarapps.reserve.complete.ReserveCompleteActivity;
import jp.co.velsalio.tcarapps.reserve.complete.ReserveCompleteFragment;
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListActivity;
import jp.co.velsalio.tcarapps.reserve.preMessage.PreMessageActivity;
import jp.co.velsalio.tcarapps.reserve.preMessage.PreMessageFragment;
import jp.co.velsalio.tcpapps.logic.ReserveLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoListInDto;
import unnamed.FragmentReserveCompleteBinding;
import unnamed.LogicProvider;
import unnamed.PreConfirmMessageBinding;
import unnamed.ReservationPrefs;
import unnamed.ReserveConfirmFragmentBinding;

/** J11: reserving a car, from the step the station sheet hands on to the complete screen. */
public class ReserveTest extends AppTest {

    /** The period the map keeps (tomorrow 10:00-12:00), as ReserveTimeViewModel stores it. */
    private void choosePeriod(int startHour, int hours) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 1);
        start.set(Calendar.HOUR_OF_DAY, startHour);
        start.set(Calendar.MINUTE, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, hours);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.JAPAN);
        ReservationPrefs prefs = new ReservationPrefs(app);
        prefs.putPref("pref_common", "KEY_RESERVE_START_DATE", format.format(start.getTime()));
        prefs.putPref("pref_common", "KEY_RESERVE_END_DATE", format.format(end.getTime()));
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static AlertDialog showingDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        ListView list = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), ListView.class);
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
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
        intent.putExtra("preConfirmMessageIndex", 0);
        intent.putExtra("tcarStationFlg", false);
        intent.putExtra("carId", "2002");

        PreMessageActivity preMessage = Robolectric.buildActivity(PreMessageActivity.class, intent).setup().get();
        PreMessageFragment messageFragment = fragment(preMessage, PreMessageFragment.class);
        assertNotNull(messageFragment);
        assertEquals(false, messageFragment.binding.confirmButton.isEnabled());
        ((PreConfirmMessageBinding) messageFragment.binding).checkBoxBinding.checkBox.performClick();
        runUntil(() -> messageFragment.binding.confirmButton.isEnabled());
        messageFragment.binding.confirmButton.performClick();
        Intent next = nextStartedActivity();
        assertTrue(String.valueOf(next), opens(next, ReserveConfirmTcsActivity.class));

        ReserveConfirmTcsActivity confirm = Robolectric.buildActivity(ReserveConfirmTcsActivity.class, next).setup().get();
        ReserveConfirmBaseFragment confirmFragment = fragment(confirm, ReserveConfirmBaseFragment.class);
        assertTrue(runUntil(() -> confirmFragment.getViewModel().confirmInfo != null));
        // the NOC-exemption dialog (the member may use it): accepted
        AlertDialog noc = showingDialog();
        assertNotNull(noc);
        click(noc, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Boolean.TRUE, confirmFragment.getViewModel().exemptNocCheckFlg.getValue());
        // the cheapest plan first (2 h by 15 minutes of a Basic car: 8 x 220 yen), then the 6 hour pack and the e-ticket
        ReserveConfirmFragmentBinding binding = (ReserveConfirmFragmentBinding) confirmFragment.getBinding();
        assertEquals("1,760", confirmFragment.getViewModel().scheduleAmount.getValue());
        binding.planNameText.performClick();
        pick(1);
        assertTrue(runUntil(() -> "4,020".equals(confirmFragment.getViewModel().scheduleAmount.getValue())));
        assertEquals("6 hour pack", confirmFragment.getViewModel().planPackInfo.getValue().getPackGoodsNm());
        binding.ticketNameText.performClick();
        pick(1);

        binding.footerBinding.confirmButton.performClick();
        // the warning that 2 h is shorter than the pack, the station's note, then the password the server asks for
        for (String title : new String[] {app.getString(R.string.reserve_use_time_warning_title), "Yaesu Mechanical Parking"}) {
            assertTrue(runUntil(() -> showingDialog() != null));
            assertEquals(title, shadowOf(showingDialog()).getTitle().toString());
            click(showingDialog(), DialogInterface.BUTTON_POSITIVE);
        }
        assertTrue(runUntil(() -> showingDialog() != null && showingDialog().findViewById(R.id.edit_password) != null));
        AlertDialog password = showingDialog();
        ((EditText) password.findViewById(R.id.edit_password)).setText("pass1234");
        click(password, DialogInterface.BUTTON_POSITIVE);

        Intent complete = null;
        for (Intent started = nextStartedActivity(); started != null; started = nextStartedActivity()) {
            if (opens(started, ReserveCompleteActivity.class)) {
                complete = started;
                break;
            }
        }
        assertNotNull(complete);
        int bookingId = complete.getIntExtra("reserveNo", 0);
        ReserveCompleteActivity done = Robolectric.buildActivity(ReserveCompleteActivity.class, complete).setup().get();
        FragmentReserveCompleteBinding doneBinding = DataBindingUtil.getBinding(fragment(done, ReserveCompleteFragment.class).requireView());
        assertTrue(doneBinding.messageText.getText().toString().endsWith(String.valueOf(bookingId)));
        doneBinding.completeButton.performClick();
        assertTrue(opens(nextStartedActivity(), UsingCarActivity.class));
        doneBinding.cancelButton.performClick();
        assertTrue(opens(nextStartedActivity(), ReserveInfoListActivity.class));

        ReserveInfoListInDto listIn = new ReserveInfoListInDto();
        listIn.setSmartPhoneId(prefs.getSmartPhoneId());
        listIn.setAccessToken(prefs.getAuthToken());
        listIn.setAppVersionNo("2.13.21");
        List<ReserveInfoDto> bookings = LogicProvider.INSTANCE.getLogic(ReserveLogic.class).selectReserveInfoList(listIn).getReserveInfoList();
        assertEquals(1, bookings.size());
        assertEquals(bookingId, bookings.get(0).getBookingId().intValue());
        assertEquals(2002L, bookings.get(0).getCarId());
        assertEquals("6 hour pack", bookings.get(0).getPackGoodsNm());
        assertEquals("3020", bookings.get(0).getScheduleAmount());
        assertEquals("1", bookings.get(0).getExemptNocFlg());
    }
}
