/*
 * Drives the login screen through Robolectric. Each test gives the phone a device id from
 * SmartPhoneIdLogic, builds LoginActivity, fills its three fields and clicks the login button. It
 * then polls with runUntil until the progress dialog reference is cleared or the activity is
 * finishing. Outcomes are read from the activity's result code and intent, from LoginManager and
 * ReservationPrefs, and from the "LoginManager" preferences where the last error code is kept. One
 * test starts from the map's menu and hands the login result back to the map. Another checks how a
 * link handles touches.
 */
package jp.co.velsalio.tcarapps.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarActivity;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcpapps.logic.SmartPhoneIdLogic;
import unnamed.LogicProvider;
import unnamed.LoginManager;
import unnamed.ReservationPrefs;

/** Logging in with member id, company code and password, against the stand-in server. */
public class LoginActivityTest extends AppTest {

    /** The login screen of a phone that the splash has given an id, logged out. */
    private LoginActivity openLogin() {
        // commit() writes synchronously, so the id is stored under "i" in "first_time" before
        // setup() builds the activity and it reads preferences.
        String id = LogicProvider.INSTANCE.getLogic(SmartPhoneIdLogic.class).issueSmartPhoneId("1", "1");
        app.getSharedPreferences("first_time", 0).edit().putString("i", id).commit();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets the field texts directly and clicks once. Nothing waits here, so callers poll for the
     * answer with answered or runUntil.
     */
    private static void logInWith(LoginActivity activity, String userId, String company, String password) {
        activity.loginView.userIdField.setText(userId);
        activity.loginView.companyCodeField.setText(company);
        activity.loginView.passwordField.setText(password);
        activity.findViewById(R.id.buttonLoginPasswordLogin).performClick();
    }

    /**
     * True once loginModel.progressDialog goes back to null within runUntil's polling. This means
     * a started request has answered, whether it succeeded or failed.
     */
    private boolean answered(LoginActivity activity) throws InterruptedException {
        return runUntil(() -> activity.loginModel.progressDialog == null);
    }

    /** The error code of the last login, as LoginCallback keeps it. */
    private String loginError() {
        // Returns null when the key has never been written.
        return app.getSharedPreferences("LoginManager", 0).getString("KEY_LOGIN_ERROR", null);
    }

    @Test
    public void memberLogsInAndTheScreenReturns() throws Exception {
        LoginActivity activity = openLogin();

        logInWith(activity, "demo01", "C0001", "pass1234");

        // Finishing marks a successful answer. The result code and extra are read only after it,
        // since they are set by then.
        assertTrue(runUntil(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // what the caller's launcher (CommonBaseActivity.launchLogin) needs to run its callback
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("loginSuccess", false));
        // Both the session in LoginManager and the user kept in ReservationPrefs are checked, so a
        // result without a saved member fails.
        assertTrue(new LoginManager().isLoggedIn(app));
        assertEquals("demo01", new ReservationPrefs(app).getLoggedInUser().getUserId());
    }

    @Test
    public void anEmptyFieldShowsTheErrorPanelAndSendsNothing() throws Exception {
        LoginActivity activity = openLogin();

        // Only the company code is empty, so any refusal comes from the screen's own check.
        logInWith(activity, "demo01", "", "pass1234");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginErrorPanel).getVisibility());
        // A null dialog means no request was started, since a sent login creates the progress
        // dialog.
        assertNull("a login was started", activity.loginModel.progressDialog);
        assertFalse(activity.isFinishing());
        assertFalse(new LoginManager().isLoggedIn(app));
    }

    @Test
    public void wrongOrTemporaryPasswordShowsItsErrorAndStaysLoggedOut() throws Exception {
        LoginActivity activity = openLogin();

        // a wrong password: the inline message, no dialog
        logInWith(activity, "demo01", "C0001", "wrong");
        // Each attempt is awaited before the next, so exactly the intended number of wrong
        // passwords reaches the server.
        assertTrue(answered(activity));
        assertEquals("E005", loginError());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginErrorPanel).getVisibility());
        assertEquals(app.getString(R.string.error_msg_E001_login),
                ((TextView) activity.findViewById(R.id.loginErrorText)).getText().toString());
        // The latest dialog is still the progress dialog, which shows that the wrong password
        // raised no alert dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        assertFalse(new LoginManager().isLoggedIn(app));
        // four more wrong ones lock the member: then the right password is refused too (E019), with the same message
        for (int i = 0; i < 4; i++) {
            logInWith(activity, "demo01", "C0001", "wrong");
            assertTrue(answered(activity));
        }
        logInWith(activity, "demo01", "C0001", "pass1234");
        assertTrue(answered(activity));
        assertEquals("E019", loginError());
        assertEquals(app.getString(R.string.error_msg_E001_login),
                ((TextView) activity.findViewById(R.id.loginErrorText)).getText().toString());
        assertFalse(new LoginManager().isLoggedIn(app));

        // a temporary password (E020): its dialog, whose OK opens the change-password page
        logInWith(activity, "demo02", "C0001", "temp5678");
        assertTrue(answered(activity));
        // A one-element array lets the lambda store the dialog it found, because a lambda may only
        // capture effectively final locals.
        AlertDialog[] dialog = new AlertDialog[1];
        assertTrue(runUntil(() -> (dialog[0] = shownDialog()) != null));
        dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent page = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page address comes from a string resource, so the check follows whatever the
        // resources hold.
        assertEquals(app.getString(R.string.menu_change_password), page.getDataString());
        assertFalse(new LoginManager().isLoggedIn(app));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fromTheMapsEntryTheLoginReturnsToTheMapWhichOpensTheEntry() throws Exception {
        // The id step of openLogin is repeated by hand because here the map, not the login screen,
        // is built first.
        String id = LogicProvider.INSTANCE.getLogic(SmartPhoneIdLogic.class).issueSmartPhoneId("1", "1");
        app.getSharedPreferences("first_time", 0).edit().putString("i", id).commit();
        MapBaseActivity map = Robolectric.buildActivity(MapBaseActivity.class).setup().get();
        Intent[] toLogin = new Intent[1];
        // the menu's car-in-use entry, logged out (once the map's first search is done)
        assertTrue(runUntil(() -> {
            openMenu(map);
            map.binding.usingCarButton.performClick();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (opens(next, LoginActivity.class)) {
                    toLogin[0] = next;
                }
            }
            return toLogin[0] != null;
        }));
        // Built from the map's own intent, so the login runs as the map launched it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin[0]).setup().get();
        logInWith(login, "demo01", "C0001", "pass1234");
        assertTrue(runUntil(login::isFinishing));

        // Robolectric does not deliver activity results between separately built activities.
        // receiveResult hands the login's code and intent to the map as its result for that
        // request.
        shadowOf(map).receiveResult(toLogin[0], shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        assertTrue(opens(nextStartedActivity(), UsingCarActivity.class));
        assertFalse("the map closed", map.isFinishing());
    }

    @Test
    public void aMoveOrCancelOnALinkOpensNothingButTheNextTapDoes() throws Exception {
        LoginActivity activity = openLogin();
        TextView link = activity.findViewById(R.id.loginForgotESALink);

        // a finger laid on the link that moves, and the scroll view takes the gesture over
        touch(link, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL);
        assertNull("a page opened", shadowOf(app).getNextStartedActivity());

        // a tap then opens the page
        touch(link, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        Intent page = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The link's tag holds the address it opens.
        assertEquals(link.getTag(), page.getDataString());
    }

    /** A finger's events at the middle of the view, one after the other. */
    private static void touch(View view, int... actions) {
        // One down time is shared by every event, as a single gesture needs. Each event's own time
        // is read fresh.
        long down = SystemClock.uptimeMillis();
        for (int action : actions) {
            // Each event is placed at the view's centre with metaState 0 and dispatched straight
            // to the view, so the link alone sees the sequence.
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        }
    }
}
