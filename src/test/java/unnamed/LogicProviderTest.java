/*
 * Runs the LoginLogic and SmartPhoneIdLogic proxies from LogicProvider against a LogicServer that
 * is started before each test at the app's logic_server_url string and stopped after it. Helpers
 * issue a device id, log in as the seeded member, build user-info requests and pull the code out
 * of a thrown LogicException. The first test chains them: the access token from login is sent to
 * getUserInfo. The second stops the server first, so the call fails at the connection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.exception.IORuntimeException;
import jp.co.velsalio.tcpapps.logic.LogicException;
import jp.co.velsalio.tcpapps.logic.LoginLogic;
import jp.co.velsalio.tcpapps.logic.SmartPhoneIdLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.GetUserInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginOutDto;
import standin.server.LogicServer;

/** The *Logic proxies against the stand-in server, started at logic_server_url. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogicProviderTest {
    // the seeded member (stubs/standin/server/seed.json); the app sends userId + label_rodan + companyCode
    private static final String LOGIN_ID = "demo01@C0001";
    private LogicServer server;
    private final LoginLogic login = LogicProvider.INSTANCE.getLogic(LoginLogic.class);

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server, started at the URL taken from the app's string resources.
        server = LogicServer.start(RuntimeEnvironment.getApplication().getString(R.string.logic_server_url));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String issueDeviceId() {
        return LogicProvider.INSTANCE.getLogic(SmartPhoneIdLogic.class).issueSmartPhoneId("1", "1");
    }

    /**
     * The same device id must be used for login and for later requests, so callers pass in the id
     * from issueDeviceId.
     */
    private LoginOutDto login(String smartPhoneId, String password) {
        LoginInDto in = new LoginInDto();
        in.setIcCardId(LOGIN_ID);
        in.setPass(password);
        in.setSmartPhoneId(smartPhoneId);
        in.setAppVersionNo("2.13.21");
        return login.login_licenseCheck_Tx(in);
    }

    private GetUserInfoInDto userInfoRequest(String smartPhoneId, String token) {
        GetUserInfoInDto in = new GetUserInfoInDto();
        in.setSmartPhoneId(smartPhoneId);
        in.setAccessToken(token);
        return in;
    }

    private static String errorCode(Runnable call) {
        // assertThrows fails the test when no LogicException is thrown; otherwise only its error
        // code is returned for comparison.
        return assertThrows(LogicException.class, call::run).getErrorCode();
    }

    @Test
    public void loginTokenIsAcceptedByGetUserInfo() {
        String device = issueDeviceId();
        LoginOutDto out = login(device, "pass1234");

        assertEquals("1", out.getResultKbn());
        // The token is sent together with the device id that logged in.
        assertEquals("demo01", login.getUserInfo(userInfoRequest(device, out.getAccessToken())).getUserInfoDto().getUserId());
        // an E status line becomes a LogicException with its code
        assertEquals("E017", errorCode(() -> login.getUserInfo(userInfoRequest(device, "not-a-token"))));
    }

    @Test
    public void noServerIsAnIoError() {
        // With nothing listening at the URL, the call fails as an IORuntimeException rather than a
        // LogicException.
        server.stop();
        assertThrows(IORuntimeException.class, this::issueDeviceId);
    }
}
