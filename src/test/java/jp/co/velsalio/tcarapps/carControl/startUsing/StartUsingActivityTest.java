/*
 * Exercises the start-using screen with bookings made through the app's logic layer. A booking
 * that starts now is in use after the password is entered. A booking an hour ahead is first
 * refused with the server's too-early message, and the screen stays open. After the phone's
 * cardless registration is removed, the same booking gets a fixed message and the screen closes.
 * Without a location fix, the screen shows its location dialog, and the same screen starts the car
 * once a fix exists.
 */
package jp.co.velsalio.tcarapps.carControl.startUsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.carControl.CarControlTest;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import standin.playservices.PlayServicesStandIn;

/** Starting to use a booked car from the start-using screen. */
public class StartUsingActivityTest extends CarControlTest {

    @Test
    public void startAsksThePasswordAndPollsUntilTheCarIsInUse() throws Exception {
        bookCar();
        StartUsingActivity activity = Robolectric.buildActivity(StartUsingActivity.class,
                intentFor(StartUsingActivity.class, usingCarInfo().getAvailableReserveInfoList())).setup().get();

        activity.findViewById(R.id.start_using_button).performClick();
        assertTrue("no password dialog", enterPassword(PASS));

        assertTrue("the screen stayed open", runUntil(activity::isFinishing));
        // UsingReturnable in the in-use list is what the server reports once both the start and
        // its check have gone through.
        assertEquals(TcpAppsDef.UsingInfoKbn.UsingReturnable.code(), booking(usingCarInfo().getUseReserveInfoList()).getUsingInfoKbn());
    }

    @Test
    public void refusalsShowTheirDialogs() throws Exception {
        // Starting 60 minutes ahead puts the booking in the coming-soon list, which is where the
        // screen's booking is taken from.
        bookCar(60);
        StartUsingActivity activity = Robolectric.buildActivity(StartUsingActivity.class,
                intentFor(StartUsingActivity.class, usingCarInfo().getComingSoonReserveInfoList())).setup().get();

        // too early: the server's message, and the member may try again
        activity.findViewById(R.id.start_using_button).performClick();
        assertTrue("no password dialog", enterPassword(PASS));
        AlertDialog early = nextMessageDialog();
        String message = ((TextView) early.findViewById(android.R.id.message)).getText().toString();
        // Only the start is compared, because the message goes on with a time that depends on when
        // the test runs.
        assertTrue(message, message.startsWith("You can start using the car from"));
        early.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the message stayed", runUntil(() -> !early.isShowing()));
        // The first refusal leaves the screen open, so the second attempt uses the same activity.
        assertFalse(activity.isFinishing());

        // the phone no longer registered: its message, and the screen closes
        unregisterPhone();
        activity.findViewById(R.id.start_using_button).performClick();
        assertTrue("no password dialog", enterPassword(PASS));
        AlertDialog unregistered = nextMessageDialog();
        assertEquals("This phone is not registered for cardless use. Register it in the settings.",
                ((TextView) unregistered.findViewById(android.R.id.message)).getText().toString());
        unregistered.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(runUntil(activity::isFinishing));
        // Neither refusal changed the booking: it is still ComingSoon on the server.
        assertEquals(TcpAppsDef.UsingInfoKbn.ComingSoon.code(), booking(usingCarInfo().getComingSoonReserveInfoList()).getUsingInfoKbn());
    }

    @Test
    public void noKnownLocationShowsItsDialogAndTheStartCanBeTriedAgain() throws Exception {
        bookCar();
        // the device has no recent fix
        PlayServicesStandIn.install();
        // With no fix, the first press below is expected to show the location dialog with no
        // password entered.
        StartUsingActivity activity = Robolectric.buildActivity(StartUsingActivity.class,
                intentFor(StartUsingActivity.class, usingCarInfo().getAvailableReserveInfoList())).setup().get();

        activity.findViewById(R.id.start_using_button).performClick();
        AlertDialog noLocation = nextMessageDialog();
        assertEquals(app.getString(R.string.cannot_get_location_detail),
                ((TextView) noLocation.findViewById(android.R.id.message)).getText().toString());
        // The negative button dismisses the dialog; the retry below expects the same activity
        // still to be usable.
        noLocation.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // with a fix the same screen starts the car
        PlayServicesStandIn.setLocation(35.6812, 139.7671);
        activity.findViewById(R.id.start_using_button).performClick();
        assertTrue("no password dialog", enterPassword(PASS));
        assertTrue("the screen stayed open", runUntil(activity::isFinishing));
    }
}
