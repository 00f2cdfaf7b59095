package jp.co.velsalio.tcarapps.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.dto.MapParameterDto;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import net.arnx.jsonic.JSON;
import standin.keystore.AndroidKeyStoreStandIn;
import standin.server.LogicServer;

/** J1 and J2: the start on a fresh install, and from a link, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TcpSplashActivityTest {
    private LogicServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LogicServer.start(app.getString(R.string.logic_server_url));
        AndroidKeyStoreStandIn.install();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper in real time (the server call runs on another thread) until an activity is started. */
    private Intent nextStartedActivity() throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void firstLaunchStoresTheIssuedIdAndOpensTheMap() throws Exception {
        Robolectric.buildActivity(TcpSplashActivity.class).setup();

        Intent next = nextStartedActivity();

        assertNotNull("the splash opened nothing", next);
        assertEquals(MapBaseActivity.class.getName(), next.getComponent().getClassName());
        String id = app.getSharedPreferences("first_time", Context.MODE_PRIVATE).getString("i", null);
        assertNotNull(id);
        assertEquals(32, id.length());
    }

    @Test
    public void linkOpensTheMapWithItsParameters() throws Exception {
        Uri link = Uri.parse("tcarapps://map?ut=180&lat=35681200&lon=139767100&st=202612161000&cls=2");
        Robolectric.buildActivity(TcpUriSchemeActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();

        Intent next = nextStartedActivity();

        assertNotNull("the link opened nothing", next);
        assertEquals(MapBaseActivity.class.getName(), next.getComponent().getClassName());
        MapParameterDto param = JSON.decode(next.getStringExtra("urlParam"), MapParameterDto.class);
        assertEquals("180", param.getUseTime());
        assertEquals("35681200", param.getLat());
        assertEquals("139767100", param.getLon());
        assertEquals("202612161000", param.getStartDate());
        assertEquals("2", param.getClassId());
    }

    @Test
    public void unknownDeviceIdIsWipedWithItsDialog() throws Exception {
        // logged in (a token) with a device id that the server does not know
        app.getSharedPreferences("first_time", Context.MODE_PRIVATE).edit().putString("i", "unknown-device").commit();
        app.getSharedPreferences("LoginManager", Context.MODE_PRIVATE).edit().putString("KEY_AUTH_TOKEN", "token").commit();

        Robolectric.buildActivity(TcpSplashActivity.class).setup();
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (app.getSharedPreferences("first_time", Context.MODE_PRIVATE).contains("i") && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        assertNull(app.getSharedPreferences("first_time", Context.MODE_PRIVATE).getString("i", null));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
