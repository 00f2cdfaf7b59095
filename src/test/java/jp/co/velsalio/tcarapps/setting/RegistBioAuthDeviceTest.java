/*
 * Drives the biometric switch in AppSettingsActivity with Robolectric's BiometricManager and
 * BiometricPrompt shadows. Turning the switch on runs a biometric prompt and then the password
 * prompt; turning it off runs a confirm dialog and then a biometric prompt alone. Registration is
 * read back from ReservationPrefs, whose per-user map is chosen by the logged-in user's corp flag,
 * so the switch state and the stored registration are checked together.
 */
package jp.co.velsalio.tcarapps.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import unnamed.ReservationPrefs;

/** The biometric switch in settings registers and removes biometric login on this phone. */
public class RegistBioAuthDeviceTest extends AppTest {

    private boolean registered() {
        // A new ReservationPrefs on each call, so every check reads what is stored at that moment.
        ReservationPrefs prefs = new ReservationPrefs(app);
        return prefs.getBioRegistrations(prefs.getLoggedInUser().isCorpFlg()).containsKey("demo01");
    }

    /**
     * Returns the first shown dialog that is not the one given, so a dialog still on screen from
     * the previous step is skipped.
     */
    private static AlertDialog nextDialog(AlertDialog after) throws InterruptedException {
        AlertDialog[] dialog = new AlertDialog[1];
        assertTrue(runUntil(() -> (dialog[0] = shownDialog()) != null && dialog[0] != after));
        return dialog[0];
    }

    @Test
    public void switchOnRegistersAndOffRemoves() throws Exception {
        logIn();
        // the phone's biometric hardware, enrolled
        ShadowBiometricManager hardware = Shadow.extract(app.getSystemService(BiometricManager.class));
        hardware.setCanAuthenticate(true);
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        Switch registSwitch = settings.findViewById(R.id.bio_auth_regist_switch);
        // Off at first because nothing is registered for this member yet.
        assertFalse(registSwitch.isChecked());

        // on: the biometric prompt, then the password the server asks for
        registSwitch.setChecked(true);
        assertTrue(runUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(enterPassword("pass1234"));
        // The dialog latest at this point is skipped, so the wait returns the dialog shown after
        // registration completes.
        AlertDialog done = nextDialog(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(registered());
        assertTrue(registSwitch.isChecked());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // off: confirmed; the server asks again, answered with biometrics now that they are registered
        registSwitch.setChecked(false);
        // The confirm dialog raised by switching off is accepted before the prompt appears.
        nextDialog(done).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(runUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // Polled because removal completes only after the prompt's callback and the server call.
        assertTrue(runUntil(() -> !registered()));
        assertFalse(registSwitch.isChecked());
    }
}
