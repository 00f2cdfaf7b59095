/*
 * Reaches a logged-out state two ways, and both are checked by assertLoggedOut against
 * LoginManager, ReservationPrefs and the help screen's layouts. The first is an explicit logout
 * from the help screen after a confirm dialog. The second is a second login with the same card and
 * phone, which leaves the app holding a token the server rejects. The next web-login check from
 * the help screen then resets the app and shows a dialog whose positive button opens
 * LoginActivity.
 */
package jp.co.velsalio.tcarapps.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.login.LoginActivity;
import jp.co.velsalio.tcpapps.logic.LoginLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginInDto;
import unnamed.LogicProvider;
import unnamed.LoginManager;
import unnamed.ReservationPrefs;

/** Logging out from the help screen, and the reset that an answer of a lost login (E017) does. */
public class LogoutTest extends AppTest {

    /**
     * Logged out means no session in LoginManager, no stored user, and the help screen showing
     * loginLayout instead of helpNewLayout.
     */
    private void assertLoggedOut(TcpHelpActivity help) {
        assertFalse(new LoginManager().isLoggedIn(app));
        assertNull(new ReservationPrefs(app).getLoggedInUser());
        assertEquals(View.VISIBLE, help.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.helpNewLayout).getVisibility());
    }

    @Test
    public void logoutRowLogsOutAndTheHelpScreenShowsTheVisitor() throws Exception {
        logIn();
        TcpHelpActivity help = Robolectric.buildActivity(TcpHelpActivity.class).setup().get();
        assertEquals(View.GONE, help.findViewById(R.id.loginLayout).getVisibility());

        help.findButton(R.id.helpNewLayout).performClick();
        // shownDialog is read right after the click without polling, so the confirm dialog has to
        // be showing by then.
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The logout finishes asynchronously, so the test waits for it before checking state and
        // layouts.
        assertTrue(runUntil(() -> !new LoginManager().isLoggedIn(app)));
        assertLoggedOut(help);
    }

    @Test
    public void aLostLoginIsResetAndAsksToLogInAgain() throws Exception {
        logIn();
        // the member logs in again on this phone elsewhere: the stored token is no longer valid (E017)
        LoginInDto again = new LoginInDto();
        again.setIcCardId("demo01" + app.getString(R.string.label_rodan) + "C0001");
        again.setPass("pass1234");
        again.setSmartPhoneId(new ReservationPrefs(app).getSmartPhoneId());
        again.setAppVersionNo("2.13.21");
        // The returned token is discarded; the app still holds the one from logIn.
        LogicProvider.INSTANCE.getLogic(LoginLogic.class).login_licenseCheck_Tx(again);
        TcpHelpActivity help = Robolectric.buildActivity(TcpHelpActivity.class).setup().get();

        // the member page: its web-login check answers E017
        help.findButton(R.id.viewTimetableButton).performClick();
        assertTrue(runUntil(() -> shownDialog() != null));

        // The reset is checked before the dialog is answered: it has already happened while the
        // dialog is showing.
        assertLoggedOut(help);
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button is what leads back to the login screen.
        assertTrue(opens(nextStartedActivity(), LoginActivity.class));
    }
}
