/*
 * Presses each row of the help screen as a visitor. It checks the intent each row starts and
 * consumes it with nextStartedActivity so that the next check sees the following one. My Page
 * needs a login: LoginActivity is started, the test logs in itself, and it feeds RESULT_OK back.
 * The screen then opens the member page with an authCd query parameter. A pause and resume
 * follows, after which the member layout shows and its utility link opens the app settings.
 */
package jp.co.velsalio.tcarapps.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.login.LoginActivity;
import jp.co.velsalio.tcarapps.news.TcpNewsActivity;
import jp.co.velsalio.tcarapps.setting.AppSettingsActivity;

/** The help rows; My Page logs in first, then goes through the server's web-login check; a member's settings. */
public class TcpHelpActivityTest extends AppTest {

    /**
     * Each row is a container holding a button with the shared id helpItemButton, so the row id
     * selects the container and the button is looked up inside it.
     */
    private static void clickRow(Activity help, int row) {
        help.findViewById(row).findViewById(R.id.helpItemButton).performClick();
    }

    @Test
    public void rowsOpenTheirPagesAndMyPageLogsInFirst() throws Exception {
        ActivityController<TcpHelpActivity> controller = Robolectric.buildActivity(TcpHelpActivity.class).setup();
        TcpHelpActivity help = controller.get();
        assertEquals(View.VISIBLE, help.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.helpNewLayout).getVisibility());

        clickRow(help, R.id.getTcarStatusButton);
        Intent guide = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        assertTrue(guide.getDataString(), guide.getDataString().contains("/guide/"));
        clickRow(help, R.id.layoutWhatsNew);
        assertTrue(opens(nextStartedActivity(), TcpNewsActivity.class));
        clickRow(help, R.id.AppPermissionSettingButton);
        assertTrue(opens(nextStartedActivity(), TcpLicenseActivity.class));
        clickRow(help, R.id.getSecretMemberButton);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, chooser.getListView().getAdapter().getCount());
        // The chooser has exactly two items; the second opens the parking-info page.
        shadowOf(chooser).clickOnItem(1);
        assertEquals("http://parking-info.example/sp", nextStartedActivity().getDataString());

        // My Page, logged out: the login first, then the page through the web-login check
        clickRow(help, R.id.viewTimetableButton);
        Intent login = nextStartedActivity();
        assertTrue(String.valueOf(login), opens(login, LoginActivity.class));
        // LoginActivity is never actually run. The test logs in directly, and receiveResult
        // delivers RESULT_OK as if the login screen had returned.
        logIn();
        shadowOf(help).receiveResult(login, Activity.RESULT_OK, null);
        Intent myPage = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, myPage.getAction());
        assertTrue(myPage.getDataString(), myPage.getDataString().startsWith("https://share.carclub.example/view/sp/member/mypage.jsp?"));
        // authCd must be exactly 16 lowercase hexadecimal characters; uppercase letters or another
        // length fail.
        assertTrue(myPage.getDataString(), myPage.getData().getQueryParameter("authCd").matches("[0-9a-f]{16}"));

        // The layouts are checked only after a pause and resume, which is when the screen shows
        // the logged-in rows.
        controller.pause().resume();
        assertEquals(View.GONE, help.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(View.VISIBLE, help.findViewById(R.id.helpNewLayout).getVisibility());
        // The utility link is clicked as a whole layout, not through clickRow's inner button.
        help.findViewById(R.id.helpUtilityLinkLayout).performClick();
        assertTrue(opens(nextStartedActivity(), AppSettingsActivity.class));
    }
}
