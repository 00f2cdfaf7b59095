/*
 * Prepares a logged-out phone that keeps a biometric registration and has enrolled hardware. Each
 * test then opens LoginActivity, waits for BiometricLoginFragment to be resumed, and presses its
 * backButton to start the prompt. A successful authentication through ShadowBiometricPrompt must
 * finish the activity, logged in. The first test also opens the guidance from the biometric button
 * and returns with Back, and checks the result code. The second test recreates the activity first
 * and checks that the restored fragment is the only one and still logs in.
 */
package jp.co.velsalio.tcarapps.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import unnamed.LoginManager;
import unnamed.ReservationPrefs;

/** Logging in with biometrics on a phone where the member registered them, logged out. */
public class BiometricLoginFragmentTest extends AppTest {

    /** What registering biometric login left: the server's registration, the app's record and the prompt's key. */
    private void registerBiometricsThenLogOut() throws Exception {
        // logIn comes before registerBiometrics and logout after it, so the phone ends logged out
        // with the registration kept.
        logIn();
        registerBiometrics();
        new LoginManager().logout(app);
        // the phone's biometric hardware, enrolled
        ShadowBiometricManager hardware = Shadow.extract(app.getSystemService(BiometricManager.class));
        // Makes BiometricManager report that the hardware can authenticate.
        hardware.setCanAuthenticate(true);
    }

    @Test
    public void registeredMemberLogsInWithBiometrics() throws Exception {
        registerBiometricsThenLogOut();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The one-element array lets the lambda store the fragment it finds, since a lambda can
        // capture only effectively final locals.
        BiometricLoginFragment[] fragment = new BiometricLoginFragment[1];
        // The fragment must be in activity_main_webview_container and resumed; merely present is
        // not enough.
        assertTrue("no biometric login offered", runUntil(() -> (fragment[0] = (BiometricLoginFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_webview_container)) != null
                && fragment[0].isResumed()));

        // the guidance opens from its button, and Back returns
        activity.findViewById(R.id.buttonLoginBiometric).performClick();
        // The guidance goes into fragment_container, a different container, and popBackStack
        // removes it again.
        assertTrue(runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BiometricGuidanceFragment));
        activity.getSupportFragmentManager().popBackStack();

        // the registration listed (the only one, so chosen), then its login button
        assertEquals("demo01", fragment[0].getSelectedCheckBox().getTag());
        // Pressing backButton is what starts the biometric prompt.
        fragment[0].binding.backButton.performClick();
        assertTrue("no biometric prompt", runUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        // A finished login closes the activity asynchronously, so the test polls for isFinishing.
        assertTrue(runUntil(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(new LoginManager().isLoggedIn(app));
        assertNotNull(new ReservationPrefs(app).getLoggedInUser());
    }

    @Test
    public void aTurnedLoginScreenKeepsOneBiometricLoginThatStillLogsIn() throws Exception {
        registerBiometricsThenLogOut();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        // fragment(...) returns null until the fragment is attached, so the test waits for it.
        assertTrue(runUntil(() -> fragment(screen.get(), BiometricLoginFragment.class) != null));

        // turned: the fragment manager restores the biometric login, and no second one is added on top
        screen.recreate();
        LoginActivity activity = screen.get();
        assertTrue(runUntil(() -> fragment(activity, BiometricLoginFragment.class) != null
                && fragment(activity, BiometricLoginFragment.class).isResumed()));
        // Counts every fragment of the type, so a second instance added on top of the restored one
        // would give 2.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BiometricLoginFragment).count());

        // The fragment is looked up from the new activity; a reference taken before recreate would
        // belong to the destroyed one.
        fragment(activity, BiometricLoginFragment.class).binding.backButton.performClick();
        assertTrue("no biometric prompt", runUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(runUntil(activity::isFinishing));
        assertTrue(new LoginManager().isLoggedIn(app));
    }
}
