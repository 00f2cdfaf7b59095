package jp.co.velsalio.tcarapps;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcarapps.map.MapBaseFragment;
import standin.keystore.AndroidKeyStoreStandIn;
import standin.playservices.PlayServicesStandIn;
import standin.playservices.StandInMap;
import standin.server.LogicServer;
import unnamed.MapAreaDataBinding;

/**
 * The start (not a surefire test: RunApp runs it). With the stand-in server on this machine and the host stand-ins
 * installed as the device would have them, starts the MAIN/LAUNCHER activity of the merged manifest, follows each
 * activity it starts, and writes a PNG of every screen it shows to target/screenshots/: the splash; the map once it
 * shows the device's place with the stand-in's stations as markers (its my-location button tapped, zoomed out as a
 * user would), and the screens the map opens by itself; then, still logged out, the login screen that the map's
 * car-in-use entry opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    /** How long to wait on a screen for the next one (the splash waits for its timer and the server). */
    private static final Duration WAIT = Duration.ofSeconds(15);
    /** The zoom the user sets on the map to see the stations around the device (the map starts at 18). */
    private static final float ZOOM = 14.5f;

    private Application app;
    private File dir;
    private int screen;

    @Test
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LogicServer server = LogicServer.start(app.getString(R.string.logic_server_url));
        try {
            AndroidKeyStoreStandIn.install();
            PlayServicesStandIn.install();
            // the device's place: Tokyo Station, where the stand-in's stations are
            PlayServicesStandIn.setLocation(35.6812, 139.7671);
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            intent.setClassName(app, found.get(0).activityInfo.name);
            dir = new File(System.getProperty("screenshots", "target/screenshots"));
            Activity activity = start(intent);
            while (!(activity instanceof MapBaseActivity)) {
                intent = waitForNext(() -> false);
                save(activity);
                if (intent == null) {
                    throw new AssertionError(activity.getClass().getName() + " opened nothing");
                }
                activity = start(intent);
            }
            MapBaseActivity map = (MapBaseActivity) activity;
            List<Intent> openedByMap = showStations(map);
            save(map);
            for (Intent opened : openedByMap) {
                save(start(opened));
            }
            // the menu's entry to the car in use, logged out: the login screen comes first
            shadowOf(app).clearNextStartedActivities();
            AppTest.openMenu(map);
            map.binding.usingCarButton.performClick();
            intent = waitForNext(() -> false);
            if (intent == null) {
                throw new AssertionError("the map's car-in-use entry opened nothing");
            }
            save(start(intent));
        } finally {
            server.stop();
        }
    }

    /**
     * Taps the map's my-location button, zooms out as the user would, and waits until the station search has put
     * the stand-in's stations on the map. Returns the activities that the map opened meanwhile.
     */
    private List<Intent> showStations(MapBaseActivity map) throws InterruptedException {
        List<Intent> opened = new ArrayList<>();
        MapBaseFragment base = (MapBaseFragment) map.getSupportFragmentManager().findFragmentById(R.id.map_base_container);
        collect(opened, () -> base.mapAreaFragment.googleMap != null && map.viewModel().apiCall != null);
        GoogleMap googleMap = base.mapAreaFragment.googleMap;
        ((MapAreaDataBinding) base.mapAreaFragment.binding).getSearchButton().performClick();
        LatLng device = new LatLng(35.6812, 139.7671);
        collect(opened, () -> device.equals(googleMap.getCameraPosition().target));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(device, ZOOM));
        if (!collect(opened, () -> !StandInMap.of(googleMap).markers().isEmpty())) {
            throw new AssertionError("the map shows no station");
        }
        return opened;
    }

    /** Runs the main looper until the condition holds (at most WAIT), keeping the activities started meanwhile. */
    private boolean collect(List<Intent> opened, BooleanSupplier condition) throws InterruptedException {
        Intent next;
        do {
            next = waitForNext(condition);
            if (next != null) {
                opened.add(next);
            }
        } while (next != null);
        return condition.getAsBoolean();
    }

    private void save(Activity activity) throws Exception {
        screen++;
        File png = Screenshots.save(activity, new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
        System.out.println("screen " + screen + ": " + activity.getClass().getName() + " -> " + png);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Runs the main looper in real time (server calls run on other threads) until an activity is started (returned)
     * or the condition holds (null), at most WAIT.
     */
    private Intent waitForNext(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + WAIT.toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            if (done.getAsBoolean()) {
                return null;
            }
            Thread.sleep(100);
        }
        return null;
    }
}
