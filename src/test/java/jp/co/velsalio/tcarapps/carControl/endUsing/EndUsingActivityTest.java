/*
 * Checks that the end-using screen's return button stays disabled until Bluetooth is enabled and a
 * network is active, and that pressing it returns the car. The test books and starts using the
 * car, removes the active network, and opens the screen. After each change it pauses and resumes
 * the activity and lets the binding rebind before reading the button. After the password, the
 * screen must finish and the server must list the booking as returned.
 */
package jp.co.velsalio.tcarapps.carControl.endUsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.carControl.CarControlTest;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;

/** Returning the car in use from the end-using screen. */
public class EndUsingActivityTest extends CarControlTest {

    @Test
    public void returnWaitsForBluetoothAndNetworkThenPollsToTheSecondReturn() throws Exception {
        bookCar();
        startUsing();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is kept here so it can be put back once Bluetooth is on.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);   // Bluetooth is off too, as Robolectric starts it
        ActivityController<EndUsingActivity> controller = Robolectric.buildActivity(EndUsingActivity.class,
                intentFor(EndUsingActivity.class, usingCarInfo().getUseReserveInfoList())).setup();
        EndUsingActivity activity = controller.get();
        // The button comes from the fragment's data binding, so its enabled state follows the view
        // model only after a rebind.
        Button submit = ((EndUsingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).binding.button;
        rebind();
        assertFalse(submit.isEnabled());

        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        controller.pause().resume();
        rebind();
        assertFalse("on without a network", submit.isEnabled());
        shadowOf(network).setActiveNetworkInfo(connected);
        controller.pause().resume();
        rebind();
        assertTrue(submit.isEnabled());

        submit.performClick();
        assertTrue("no password dialog", enterPassword(PASS));

        assertTrue("the screen stayed open", runUntil(activity::isFinishing));
        // The booking is looked up in the returned list, so a null there means the server never
        // moved it out of the in-use list.
        assertEquals(TcpAppsDef.UsingInfoKbn.Returned.code(), booking(usingCarInfo().getReturnedReserveInfoList()).getUsingInfoKbn());
    }

    /** Lets the binding apply the view model's changes (it rebinds on the next frame). */
    private static void rebind() {
        // 100 ms of main-looper time covers the next frame, which is when the binding applies
        // pending changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
