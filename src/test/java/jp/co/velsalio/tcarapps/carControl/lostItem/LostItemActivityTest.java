/*
 * Drives the lost-item screen for a car that was booked, started and then returned. The actuator
 * button, after the password, opens the car and the fragment reports that it can close. The second
 * button asks for a confirmation and the password, then closes the screen. After each step the
 * test checks the booking's lost-item state on the server: CanClose after the first step,
 * Unavailable after the second.
 */
package jp.co.velsalio.tcarapps.carControl.lostItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.velsalio.tcarapps.carControl.CarControlTest;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;

/** Reopening the returned car for a lost item, then locking it again. */
public class LostItemActivityTest extends CarControlTest {

    @Test
    public void unlockThenLockEachPolledToItsCheck() throws Exception {
        bookCar();
        startUsing();
        endUsing();
        LostItemActivity activity = Robolectric.buildActivity(LostItemActivity.class,
                intentFor(LostItemActivity.class, usingCarInfo().getReturnedReserveInfoList())).setup().get();
        LostItemFragment fragment = activity.fragment;
        // The buttons are pressed only after the first status fetch has settled, with the actuator
        // box visible and the loading flag off.
        assertTrue("no status", runUntil(() -> Boolean.TRUE.equals(fragment.getViewModel().actuatorBoxVisible.getValue()) && !fragment.getLoading()));

        fragment.getBinding().actuatorButton.performClick();
        assertTrue("no password dialog", enterPassword(PASS));
        assertTrue("not open", runUntil(fragment::getCanClose));
        assertEquals(TcpAppsDef.LostItemKbn.CanClose.code(), booking(usingCarInfo().getReturnedReserveInfoList()).getLostItemKbn());

        fragment.getBinding().unlockButton.performClick();
        // This button shows a confirmation dialog first; only after its positive button does the
        // password dialog appear.
        nextMessageDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("no password dialog", enterPassword(PASS));
        assertTrue("the screen stayed open", runUntil(activity::isFinishing));
        assertEquals(TcpAppsDef.LostItemKbn.Unavailable.code(), booking(usingCarInfo().getReturnedReserveInfoList()).getLostItemKbn());
    }
}
