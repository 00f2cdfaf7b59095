package jp.co.velsalio.tcarapps.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;

import java.util.Calendar;

import androidx.databinding.DataBindingUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.help.TcpHelpActivity;
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListActivity;
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListFragment;
import jp.co.velsalio.tcpapps.logic.LoginLogic;
import jp.co.velsalio.tcpapps.logic.ReserveLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoListInDto;
import unnamed.ItemReserveInfoBinding;
import unnamed.LogicProvider;
import unnamed.LoginManager;
import unnamed.ReservationPrefs;

/**
 * A call that answers that the password is required (here the reservation list's cancel) is sent again with
 * what CommonBaseActivity asks for: the password until the server takes it, or biometrics when registered; and the
 * web-login check before a member page, which after a biometric login asks for the password and logs in with it.
 */
public class ReAuthenticationTest extends AppTest {
    private ReservationPrefs prefs;
    private ReserveInfoListFragment list;

    @Before
    public void logInAndBook() {
        logIn();
        prefs = new ReservationPrefs(app);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 1);
        start.set(Calendar.HOUR_OF_DAY, 10);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        ReserveInDto in = new ReserveInDto();
        in.setAccessToken(prefs.getAuthToken());
        in.setSmartPhoneId(prefs.getSmartPhoneId());
        in.setAppVersionNo("2.13.21");
        in.setPass("pass1234");
        in.setStationCd("ST0001");
        in.setCarId(1001L);
        in.setPlanPackLinkId(101L);
        in.setStartTime(start.getTime());
        start.add(Calendar.HOUR_OF_DAY, 1);
        in.setEndTime(start.getTime());
        LogicProvider.INSTANCE.getLogic(ReserveLogic.class).reserve_Tx(in);
    }

    /** Opens the list, taps the booking's cancel and confirms: the cancel goes to the server without a password. */
    private void cancelTheBooking() throws InterruptedException {
        ReserveInfoListActivity activity = Robolectric.buildActivity(ReserveInfoListActivity.class).setup().get();
        list = (ReserveInfoListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(runUntil(() -> list.binding.reserveList.getChildCount() == 1 && !list.getLoading()));
        ItemReserveInfoBinding row = DataBindingUtil.getBinding(list.binding.reserveList.getChildAt(0));
        row.cancelButton.performClick();
        AlertDialog[] confirm = new AlertDialog[1];
        assertTrue(runUntil(() -> (confirm[0] = shownDialog()) != null));
        confirm[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Whether the server no longer lists the booking (the screen keeps the last row of an emptied list). */
    private boolean cancelled() throws InterruptedException {
        ReserveInfoListInDto in = new ReserveInfoListInDto();
        in.setAccessToken(prefs.getAuthToken());
        in.setSmartPhoneId(prefs.getSmartPhoneId());
        in.setAppVersionNo("2.13.21");
        return runUntil(() -> !list.getLoading()
                && LogicProvider.INSTANCE.getLogic(ReserveLogic.class).selectReserveInfoListForTcar(in).getReserveInfoList().isEmpty());
    }

    @Test
    public void aWrongPasswordIsAskedForAgainThenTheCallGoesThrough() throws Exception {
        cancelTheBooking();

        assertTrue("no password asked for", enterPassword("wrong"));
        // apps.E001-2: asked again
        assertTrue("the password was not asked for again", enterPassword("pass1234"));

        assertTrue(cancelled());
    }

    @Test
    public void withBiometricsRegisteredThePromptStandsInForThePassword() throws Exception {
        // biometric login registered on this phone: the server's record, the app's and the prompt's key
        registerBiometrics();
        ShadowBiometricManager hardware = Shadow.extract(app.getSystemService(BiometricManager.class));
        hardware.setCanAuthenticate(true);

        cancelTheBooking();

        assertTrue("no biometric prompt", runUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse("a password dialog showed", shown != null && shown.isShowing() && shown.findViewById(R.id.edit_password) != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        assertTrue(cancelled());
    }

    @Test
    public void aMemberPageAfterABiometricLoginAsksForThePasswordThenOpensWithTheAuthCode() throws Exception {
        // logged in with biometrics (this phone's registration on the server, not kept by the app)
        registerBiometricsOnTheServer();
        LoginInDto login = new LoginInDto();
        login.setIcCardId("demo01" + app.getString(R.string.label_rodan) + "C0001");
        login.setSmartPhoneId(prefs.getSmartPhoneId());
        login.setBiometricAuthLoginFlg(true);
        login.setAppVersionNo("2.13.21");
        String biometricToken = LogicProvider.INSTANCE.getLogic(LoginLogic.class).login_licenseCheck_Tx(login).getAccessToken();
        new LoginManager().setAuthToken(app, biometricToken);
        TcpHelpActivity help = Robolectric.buildActivity(TcpHelpActivity.class).setup().get();

        // the member page: its web-login check answers that the password is required
        help.findButton(R.id.viewTimetableButton).performClick();
        assertTrue("no password asked for", enterPassword("pass1234"));

        Intent page = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().contains("mypage.jsp") && page.getData().getQueryParameter("authCd") != null);
        assertNotEquals(biometricToken, prefs.getAuthToken());
    }
}
