/*
 * Covers both ways the app sends the user to its own page in the system settings: the push row in
 * AppSettingsActivity, and the guidance screen MapBaseActivity opens while the "guidanceDispKbn"
 * flag in "tcp_quick_pref_push" is "0". Each launch is read from the queue of started activities.
 * Starting the guidance sets the flag to "1", and a later map start, once its load has answered,
 * queues no guidance.
 */
package jp.co.velsalio.tcarapps.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcarapps.notification.TcpNotificationGuidanceActivity;
import unnamed.RegistPushSettingBinding;

/** The push settings row and the notification guidance open this app's page in the system settings. */
public class PushSettingTest extends AppTest {

    /**
     * The action string of Settings.ACTION_APPLICATION_DETAILS_SETTINGS; both launches are
     * compared with it.
     */
    private static final String APP_SETTINGS = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @Test
    public void settingsRowAndGuidanceOpenTheSystemSettings() throws Exception {
        logIn();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        RegistPushSettingFragment push = (RegistPushSettingFragment) settings.getSupportFragmentManager().findFragmentById(R.id.barrier_2);
        ((RegistPushSettingBinding) DataBindingUtil.getBinding(push.requireView())).gpsSettingActionView.performClick();
        Intent system = nextStartedActivity();
        assertEquals(APP_SETTINGS, system.getAction());
        // The data is this app's package URI, so the system settings open this app's page.
        assertEquals("package:" + app.getPackageName(), system.getDataString());

        // the first start leaves the guidance flag at "0": the map shows the guidance once
        app.getSharedPreferences("tcp_quick_pref_push", 0).edit().putString("guidanceDispKbn", "0").commit();
        Robolectric.buildActivity(MapBaseActivity.class).setup();
        Intent next = nextStartedActivity();
        assertTrue(opens(next, TcpNotificationGuidanceActivity.class));
        TcpNotificationGuidanceActivity guidance = Robolectric.buildActivity(TcpNotificationGuidanceActivity.class, next).setup().get();
        // The guidance itself sets the flag to "1" when it starts, before any button is pressed.
        assertEquals("1", app.getSharedPreferences("tcp_quick_pref_push", 0).getString("guidanceDispKbn", null));
        guidance.findViewById(R.id.guide_set_button).performClick();
        assertEquals(APP_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // The set button also finishes the guidance after launching the settings.
        assertTrue(guidance.isFinishing());

        // shown: the flag is "1" now, and the map opens it no more (checked once the map's load answered)
        MapBaseActivity map = Robolectric.buildActivity(MapBaseActivity.class).setup().get();
        // Waiting for the view model's call result and loading false means any guidance launch
        // would already be queued when the check below runs.
        assertTrue("the map's load did not answer", runUntil(() -> map.viewModel().apiCall != null
                && map.viewModel().apiCall.result != null && Boolean.FALSE.equals(map.viewModel().loading.getValue())));
        // Drains the whole queue of started activities, so a guidance intent anywhere in it fails
        // the test.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertTrue(!opens(i, TcpNotificationGuidanceActivity.class));
        }
    }
}
