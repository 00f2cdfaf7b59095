/*
 * Drives cardless-use registration from the app settings to the code-entry screen and checks the
 * outcome in ReservationPrefs. issueCode walks settings, then the setting screen, then code
 * issuance, and returns the code-entry fragment. sentCode reads the six-digit code from the newest
 * SMS the server recorded, and enter types it one digit per box and submits. Each test calls
 * issueCode first, because sentCode reads the SMS that issuance produced. The password is answered
 * twice on each path: once to issue the code and once after submitting it.
 */
package jp.co.velsalio.tcarapps.cardlessUse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeActivity;
import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment;
import jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingActivity;
import jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment;
import jp.co.velsalio.tcarapps.cardlessUse.settingComp.CardlessUseSettingCompActivity;
import jp.co.velsalio.tcarapps.setting.AppSettingsActivity;
import unnamed.ReservationPrefs;

/** Registering this phone for cardless use with the code the server sends by SMS. */
public class CardlessUseSettingTest extends AppTest {

    /** From the settings screen to the code screen, the code sent by the stand-in server. */
    private InputAuthCodeFragment issueCode() throws Exception {
        logIn();
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        settings.findViewById(R.id.button).performClick();
        Intent next = nextStartedActivity();
        assertTrue(opens(next, CardlessUseSettingActivity.class));
        CardlessUseSettingActivity setting = Robolectric.buildActivity(CardlessUseSettingActivity.class, next).setup().get();
        CardlessUseSettingFragment settingFragment = fragment(setting, CardlessUseSettingFragment.class);
        // The button may not be shown right after setup, so the test polls with runUntil before
        // clicking. Asserting the result makes a button that never appears fail here, rather than
        // as a click on a hidden view.
        boolean shown = runUntil(() -> settingFragment.binding.thirdButton.isShown());
        assertTrue(shown);
        settingFragment.binding.thirdButton.performClick();
        // issuing a code is a sensitive call: the server asks for the password once
        assertTrue(enterPassword("pass1234"));
        next = nextStartedActivity();
        assertTrue(opens(next, InputAuthCodeActivity.class));
        // Exactly one SMS, the code issued by this click; with one message, sentCode's "last
        // entry" is this one.
        assertEquals(1, server.sentSms().size());
        InputAuthCodeActivity input = Robolectric.buildActivity(InputAuthCodeActivity.class, next).setup().get();
        return fragment(input, InputAuthCodeFragment.class);
    }

    /**
     * Character i of the code goes into box i, so "482915" puts "4" in the first box and "5" in
     * the sixth. A code shorter than six characters throws StringIndexOutOfBoundsException, and
     * extra characters are ignored. The submit click comes only after all six boxes are set.
     */
    private static void enter(InputAuthCodeFragment input, String code) {
        EditText[] digits = {input.binding.firstEditText, input.binding.secondEditText, input.binding.thirdEditText,
                input.binding.fourthEditText, input.binding.fifthEditText, input.binding.sixthEditText};
        for (int i = 0; i < 6; i++) {
            digits[i].setText(code.substring(i, i + 1));
        }
        input.binding.actionButton.performClick();
    }

    private String sentCode() {
        List<String> sms = server.sentSms();
        // The word boundaries make the pattern match only a run of exactly six digits; in a
        // seven-digit run no position has a boundary after six digits. An empty SMS list makes
        // get(-1) throw.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b(\\d{6})\\b").matcher(sms.get(sms.size() - 1));
        // find must succeed before group, which otherwise throws IllegalStateException.
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void theSentCodeRegistersThisPhone() throws Exception {
        InputAuthCodeFragment input = issueCode();

        enter(input, sentCode());
        // Submitting the code asks for the password again before the registration call goes
        // through.
        assertTrue(enterPassword("pass1234"));

        assertTrue(opens(nextStartedActivity(), CardlessUseSettingCompActivity.class));
        assertTrue(new ReservationPrefs(app).isCardlessRegistered());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndRegistersNothing() throws Exception {
        InputAuthCodeFragment input = issueCode();
        // The wrong code always differs from the real one: if "000000" was sent, "111111" is used,
        // otherwise "000000". Either way all six boxes get a digit.
        String wrong = sentCode().equals("000000") ? "111111" : "000000";

        enter(input, wrong);
        assertTrue(enterPassword("pass1234"));

        // shown on the code screen, the digits kept
        assertTrue(runUntil(() -> input.binding.secondTextView.getText().toString().contains("not correct")
                && input.binding.firstLayout.isShown()));
        // wrong.substring(5) is the last digit, "0" or "1". Finding it in the sixth box shows the
        // error left the entered digits in place.
        assertEquals(wrong.substring(5), input.binding.sixthEditText.getText().toString());
        assertFalse(new ReservationPrefs(app).isCardlessRegistered());
    }
}
