package jp.co.velsalio.tcarapps.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Marker;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarActivity;
import jp.co.velsalio.tcarapps.common.VersionUpNoticeActivity;
import jp.co.velsalio.tcarapps.common.view.dialog.DateDialogConfig;
import jp.co.velsalio.tcarapps.help.TcpHelpActivity;
import jp.co.velsalio.tcarapps.login.LoginActivity;
import jp.co.velsalio.tcarapps.news.TcpEmergencyNewsActivity;
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListActivity;
import jp.co.velsalio.tcpapps.logic.SmartPhoneIdLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationInDto;
import net.arnx.jsonic.JSON;
import standin.playservices.StandInMap;
import standin.server.LogicServer;
import unnamed.ActivityMapBaseBinding;
import unnamed.LogicCallTask;
import unnamed.LogicProvider;
import unnamed.MapAreaDataBinding;
import unnamed.MapHeaderBinding;
import unnamed.ReservationPrefs;

/** The map: stations, place search, dates, update notice, its entries and the emergency banner. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MapBaseActivityTest extends AppTest {
    private MapBaseActivity activity;

    /** The device id that the splash has the server issue on a fresh install (logged out). */
    private void issueDeviceId() {
        String id = LogicProvider.INSTANCE.getLogic(SmartPhoneIdLogic.class).issueSmartPhoneId("1", "1");
        app.getSharedPreferences("first_time", 0).edit().putString("i", id).commit();
    }

    /** Opens the map and waits for its first station search to answer. */
    private void openMap() throws InterruptedException {
        activity = Robolectric.buildActivity(MapBaseActivity.class).setup().get();
        assertTrue("no station search answered", runUntil(() -> mapArea().googleMap != null && answered()));
    }

    private boolean answered() {
        LogicCallTask call = activity.viewModel().apiCall;
        return call != null && call.result != null && Boolean.FALSE.equals(activity.viewModel().loading.getValue());
    }

    private MapAreaFragment mapArea() {
        return ((MapBaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map_base_container)).mapAreaFragment;
    }

    private MapAreaDataBinding mapBinding() {
        return (MapAreaDataBinding) mapArea().binding;
    }

    private StandInMap map() {
        return StandInMap.of(mapArea().googleMap);
    }

    private String mapMessage() {
        return mapBinding().getTitleText().getText().toString();
    }

    /** The user pinches the map to the given zoom; the map searches again when the camera stops. */
    private void zoomTo(float zoom) throws InterruptedException {
        Object before = activity.viewModel().apiCall;
        mapArea().googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapArea().googleMap.getCameraPosition().target, zoom));
        runUntil(() -> activity.viewModel().apiCall != before && answered());
    }

    @Test
    public void stationsInTheVisibleAreaShowAsMarkers() throws Exception {
        issueDeviceId();
        openMap();
        // the first camera (no saved place) shows no station
        assertEquals(app.getString(R.string.msg_278), mapMessage());

        mapBinding().getSearchButton().performClick(); // my location
        zoomTo(15f);

        assertTrue(runUntil(() -> map().markers().size() == 3));
        for (Marker marker : map().markers()) {
            assertTrue(marker.getPosition().longitude > 139.76); // Shinjuku's ST0004 is not in view
        }
        // below zoom 14 the map does not search and says so
        mapArea().googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapArea().googleMap.getCameraPosition().target, 13.5f));
        assertTrue(runUntil(() -> app.getString(R.string.msg_277).equals(mapMessage())));
        assertTrue(map().markers().isEmpty());
    }

    @Test
    public void stationsAreDroppedWhenTheServerClockIsOffByMoreThan15Minutes() throws Exception {
        System.setProperty("standin.server.clockOffsetMinutes", "16");
        try {
            restartServer(null);
        } finally {
            System.clearProperty("standin.server.clockOffsetMinutes");
        }
        issueDeviceId();
        openMap();
        mapBinding().getSearchButton().performClick();
        zoomTo(15f);

        assertEquals(app.getString(R.string.error_02_001), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(map().markers().isEmpty());
    }

    @Test
    public void placeSearchMovesTheMapToTheFirstAddress() throws Exception {
        issueDeviceId();
        openMap();
        MapHeaderBinding header = (MapHeaderBinding) ((MapHeaderAreaFragment) mapArea().getParentFragment()
                .getChildFragmentManager().findFragmentById(R.id.fragment_header)).binding;

        header.searchInput.setText("Shinjuku");
        header.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(runUntil(() -> mapArea().googleMap.getCameraPosition().target.latitude == 35.6905));
        assertEquals(139.6995, mapArea().googleMap.getCameraPosition().target.longitude, 1e-9);

        header.searchInput.setText("Atlantis");
        header.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals(app.getString(R.string.address_search_outside_service_area_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void datesAreSetInQuarterHoursWithTheEndAfterTheStart() throws Exception {
        issueDeviceId();
        openMap();
        mapBinding().getSearchButton().performClick();
        zoomTo(15f);
        MapHeaderAreaFragment header = (MapHeaderAreaFragment) mapArea().getParentFragment()
                .getChildFragmentManager().findFragmentById(R.id.fragment_header);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 1);
        start.set(Calendar.HOUR_OF_DAY, 10);
        start.set(Calendar.MINUTE, 0);

        header.binding.detailLayout.performClick();
        assertTrue(runUntil(() -> header.startDateSettingDialogFragment != null && header.startDateSettingDialogFragment.dialog != null));
        choose(header.startDateSettingDialogFragment.requireDatePicker(), start, 0);
        assertEquals(start.getTimeInMillis() / 60_000, header.getViewModel().startDate.getValue().getTimeInMillis() / 60_000);

        // an end before the start is refused with its toast, and the dialog stays
        header.binding.container.performClick();
        assertTrue(runUntil(() -> header.endDateSettingDialogFragment != null && header.endDateSettingDialogFragment.dialog != null));
        DateDialogConfig picker = header.endDateSettingDialogFragment.requireDatePicker();
        choose(picker, start, -60);
        assertEquals(app.getString(R.string.map_end_date_toast_message), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());

        // two hours and a quarter after the start is taken
        choose(picker, start, 135);
        assertFalse(picker.isShowing());
        assertEquals(start.getTimeInMillis() / 60_000 + 135, header.getViewModel().endDate.getValue().getTimeInMillis() / 60_000);
        // the next station search (the user moves the map) asks for those dates
        zoomTo(15f);
        SelectPlotStationInDto sent = (SelectPlotStationInDto) activity.viewModel().apiCall.request;
        assertEquals(ReservationPrefs.formatDate("yyyyMMddHHmm", start.getTime()), sent.getUseStartDate());
        assertEquals(ReservationPrefs.formatDate("yyyyMMddHHmm", header.getViewModel().endDate.getValue().getTime()), sent.getUseEndDate());
    }

    /** Turns the picker's drums (date, hour, quarter) to the given time plus minutes, then confirms. */
    private static void choose(DateDialogConfig picker, Calendar time, int minutes) throws InterruptedException {
        Calendar when = (Calendar) time.clone();
        when.add(Calendar.MINUTE, minutes);
        picker.setSelectedDate(when);
        picker.scrollToCurrent();
        runUntil(() -> !picker.isLocked());
        picker.getBinding().secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void updateNoticeFollowsTheServersVersions() throws Exception {
        // the app (2.13.21) is below the version the server guarantees: the notice screen, Back blocked
        restartServer("{\"newest\": \"2.14.0\", \"newestReleased\": \"2024/04/01 00:00\", \"guarantee\": \"2.14.0\"}");
        issueDeviceId();
        openMap();
        Intent next = nextStartedActivity();
        while (next != null && !opens(next, VersionUpNoticeActivity.class)) {
            next = nextStartedActivity();
        }
        assertTrue(opens(next, VersionUpNoticeActivity.class));
        VersionUpNoticeActivity notice = Robolectric.buildActivity(VersionUpNoticeActivity.class, next).setup().get();
        notice.onBackPressed();
        assertFalse(notice.isFinishing());
        notice.findViewById(R.id.update_button).performClick();
        assertTrue(opens(shadowOf(notice).getNextStartedActivity(), LoginActivity.class));

        // below the newest only: the optional dialog
        restartServer("{\"newest\": \"2.14.0\", \"newestReleased\": \"2024/04/01 00:00\", \"guarantee\": \"2.13.0\"}");
        issueDeviceId();
        openMap();
        assertEquals(app.getString(R.string.MSG_002_006), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** The stand-in server again, on fresh seed data; with versions (JSON), on the seed data with those app versions. */
    private void restartServer(String versions) throws Exception {
        Map<String, Object> seed;
        try (InputStream in = LogicServer.class.getResourceAsStream("seed.json")) {
            seed = JSON.decode(in);
        }
        if (versions != null) {
            seed.put("versions", JSON.decode(versions));
        }
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), JSON.encode(seed));
        server.stop();
        System.setProperty("standin.server.seed", file.getPath());
        try {
            server = LogicServer.start(app.getString(R.string.logic_server_url));
        } finally {
            System.clearProperty("standin.server.seed");
        }
    }

    @Test
    public void entriesOpenTheirScreensLoggingInFirst() throws Exception {
        issueDeviceId();
        openMap();
        ActivityMapBaseBinding binding = activity.binding;
        shadowOf(app).clearNextStartedActivities();

        // the menu button opens the menu with its three entries over the dimmed map; a tap on the overlay closes it
        assertFalse(binding.menu.isShown());
        openMenu(activity);
        assertTrue(runUntil(() -> activity.binding.usingCarButton.isShown() && activity.binding.reserveListButton.isShown()
                && activity.binding.helpButton.isShown() && mapBinding().overlay.isShown()));
        mapBinding().overlay.performClick();
        assertTrue(runUntil(() -> !activity.binding.menu.isShown() && !mapBinding().overlay.isShown()));

        // logged out: the car in use and the reservation list ask for login first; help needs none
        openMenu(activity);
        binding.usingCarButton.performClick();
        assertTrue(opens(nextStartedActivity(), LoginActivity.class));
        // an entry's tap closes the menu and its overlay
        assertTrue(runUntil(() -> !activity.binding.menu.isShown() && !mapBinding().overlay.isShown()));
        binding.reserveListButton.performClick();
        assertTrue(opens(nextStartedActivity(), LoginActivity.class));
        binding.helpButton.performClick();
        assertTrue(opens(nextStartedActivity(), TcpHelpActivity.class));

        // logged in: they open at once (each button takes one tap a second: a fresh map's buttons are untapped)
        logIn();
        openMap();
        binding = activity.binding;
        shadowOf(app).clearNextStartedActivities();
        openMenu(activity);
        binding.usingCarButton.performClick();
        assertTrue(opens(nextStartedActivity(), UsingCarActivity.class));
        binding.reserveListButton.performClick();
        assertTrue(opens(nextStartedActivity(), ReserveInfoListActivity.class));

        // the emergency banner shows while the server has emergency news, and opens it
        assertTrue(mapBinding().getEmergencyBanner().isShown());
        mapBinding().getEmergencyBanner().performClick();
        assertTrue(opens(nextStartedActivity(), TcpEmergencyNewsActivity.class));
    }
}
