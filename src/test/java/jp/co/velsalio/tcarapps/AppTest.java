package jp.co.velsalio.tcarapps;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import javax.crypto.KeyGenerator;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcarapps.map.MapBaseFragment;
import jp.co.velsalio.tcpapps.logic.LoginLogic;
import jp.co.velsalio.tcpapps.logic.SettingLogic;
import jp.co.velsalio.tcpapps.logic.SmartPhoneIdLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginOutDto;
import net.arnx.jsonic.JSON;
import standin.keystore.AndroidKeyStoreStandIn;
import standin.playservices.PlayServicesStandIn;
import standin.server.LogicServer;
import unnamed.LogicProvider;
import unnamed.MapAreaDataBinding;
import unnamed.LoginManager;
import unnamed.ReservationPrefs;

/**
 * Base of the job tests: the stand-in server at the app's logic_server_url, the host stand-ins installed as the
 * device would have them (Play services with the device at Tokyo Station, the AndroidKeyStore), location granted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected LogicServer server;

    @Before
    public void startServerAndHosts() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LogicServer.start(app.getString(R.string.logic_server_url));
        AndroidKeyStoreStandIn.install();
        PlayServicesStandIn.install();
        PlayServicesStandIn.setLocation(35.6812, 139.7671);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper in real time (server calls run on other threads) until the condition holds. */
    protected static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The next activity that the app starts, running the main looper until there is one (null after 15 s). */
    protected Intent nextStartedActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Answers the password dialog that CommonBaseActivity shows when a call asks for the password (resultKbn 4):
     * types it into the dialog's field and presses its positive button. False when no such dialog shows.
     */
    protected static boolean enterPassword(String password) throws InterruptedException {
        if (!runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && field(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()) != null)) {
            return false;
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        field(dialog.getWindow().getDecorView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return true;
    }

    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The latest alert dialog if it is showing and not the progress spinner of a call, else null. */
    protected static AlertDialog shownDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog) ? dialog : null;
    }

    /** The activity's fragment of the given type, or null. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps the map's menu button, which opens the menu with the map's entries. */
    protected static void openMenu(MapBaseActivity map) {
        ((MapAreaDataBinding) fragment(map, MapBaseFragment.class).mapAreaFragment.binding).getNewsButton().performClick();
    }

    /** Whether the intent opens the given activity. */
    protected static boolean opens(Intent intent, Class<? extends Activity> activity) {
        return intent != null && intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName());
    }

    /**
     * The state the splash and a successful login leave: a device id issued by the server, then the member's
     * token, auth code and user kept where LoginCallback keeps them (the joined login id goes as LoginActivity sends it).
     */
    protected void logIn(String userId, String companyCode, String password) {
        String smartPhoneId = LogicProvider.INSTANCE.getLogic(SmartPhoneIdLogic.class).issueSmartPhoneId("1", "1");
        app.getSharedPreferences("first_time", 0).edit().putString("i", smartPhoneId).commit();
        LoginInDto in = new LoginInDto();
        in.setIcCardId(userId + app.getString(R.string.label_rodan) + companyCode);
        in.setPass(password);
        in.setSmartPhoneId(smartPhoneId);
        in.setAppVersionNo("2.13.21");
        LoginOutDto out = LogicProvider.INSTANCE.getLogic(LoginLogic.class).login_licenseCheck_Tx(in);
        LoginManager loginManager = new LoginManager();
        loginManager.setAuthToken(app, out.getAccessToken());
        if (out.getAuthCd() != null) {
            loginManager.setAuthCd(app, out.getAuthCd());
        }
        new ReservationPrefs(app).putPref("pref_common", "pref_user_info", JSON.encode(out.getUserInfoDto()));
    }

    /** Logged in as the seed's member demo01 of company C0001. */
    protected void logIn() {
        logIn("demo01", "C0001", "pass1234");
    }

    /** Registers the logged-in member's biometric login on the server for this device, as the setting screen does. */
    protected void registerBiometricsOnTheServer() {
        ReservationPrefs prefs = new ReservationPrefs(app);
        BioAuthRegistInDto in = new BioAuthRegistInDto();
        in.setSmartPhoneId(prefs.getSmartPhoneId());
        in.setAccessToken(prefs.getAuthToken());
        in.setAppVersionNo("2.13.21");
        in.setPass("pass1234");
        in.setRegistKbn("1");
        LogicProvider.INSTANCE.getLogic(SettingLogic.class).registBiometricAuth(in);
    }

    /** Biometric login registered on this phone: the server's registration, the app's record and the prompt's key. */
    protected void registerBiometrics() throws Exception {
        registerBiometricsOnTheServer();
        ReservationPrefs prefs = new ReservationPrefs(app);
        prefs.saveBioRegistration(prefs.getLoggedInUser());
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder("TCS_BIOMETRIC_KEY_demo01",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes("CBC").setEncryptionPaddings("PKCS7Padding").setUserAuthenticationRequired(true).build());
        generator.generateKey();
    }
}
