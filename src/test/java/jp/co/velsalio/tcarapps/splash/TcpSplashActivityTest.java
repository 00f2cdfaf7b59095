/*
 * Drives the app's two entry screens under Robolectric and checks where each leads: a plain splash
 * start on a fresh install, a view intent carrying a custom-scheme link, and a splash start with
 * saved credentials the server rejects. Each test builds and sets up the activity, then reads
 * either the next started activity's intent or the shared preferences the app wrote. The
 * assertions therefore depend on the exact preference file names and keys the app uses:
 * "first_time" with key "i", and "LoginManager" with key "KEY_AUTH_TOKEN".
 */
package jp.co.velsalio.tcarapps.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.common.dto.MapParameterDto;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import net.arnx.jsonic.JSON;

/** The start on a fresh install, and from a link, against the stand-in server. */
public class TcpSplashActivityTest extends AppTest {

    @Test
    public void firstLaunchStoresTheIssuedIdAndOpensTheMap() throws Exception {
        // setup() takes the activity through create, start and resume, so whatever the splash does
        // on launch has happened before the next started intent is read.
        Robolectric.buildActivity(TcpSplashActivity.class).setup();

        Intent next = nextStartedActivity();

        assertNotNull("the splash opened nothing", next);
        assertEquals(MapBaseActivity.class.getName(), next.getComponent().getClassName());
        // A fresh install has nothing under key "i" in the private "first_time" file, so a
        // non-null value means the launch wrote it; the length check pins the id to 32 characters.
        String id = app.getSharedPreferences("first_time", Context.MODE_PRIVATE).getString("i", null);
        assertNotNull(id);
        assertEquals(32, id.length());
    }

    @Test
    public void linkOpensTheMapWithItsParameters() throws Exception {
        Uri link = Uri.parse("tcarapps://map?ut=180&lat=35681200&lon=139767100&st=202612161000&cls=2");
        // The link's query keys ut, lat, lon, st and cls are expected to reach the map as useTime,
        // lat, lon, startDate and classId, each kept as the string given.
        Robolectric.buildActivity(TcpUriSchemeActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();

        Intent next = nextStartedActivity();

        assertNotNull("the link opened nothing", next);
        assertEquals(MapBaseActivity.class.getName(), next.getComponent().getClassName());
        // The parameters travel as one JSON string in the "urlParam" extra, so JSONIC decodes it
        // back into MapParameterDto before the fields are compared.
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
        // Both values are committed before the activity is built, so the launch sees a logged-in
        // install; commit writes synchronously, where apply would not be guaranteed to finish
        // first.
        app.getSharedPreferences("LoginManager", Context.MODE_PRIVATE).edit().putString("KEY_AUTH_TOKEN", "token").commit();

        Robolectric.buildActivity(TcpSplashActivity.class).setup();
        // The wipe comes after the server's answer, so the test waits for key "i" to disappear
        // instead of asserting right after setup.
        runUntil(() -> !app.getSharedPreferences("first_time", Context.MODE_PRIVATE).contains("i"));

        assertNull(app.getSharedPreferences("first_time", Context.MODE_PRIVATE).getString("i", null));
        // The dialog must be the latest one Robolectric recorded and must still be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
