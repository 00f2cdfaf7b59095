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
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.keystore.AndroidKeyStoreStandIn;
import standin.playservices.PlayServicesStandIn;
import standin.server.LogicServer;

/**
 * The start (not a surefire test: RunApp runs it). With the stand-in server on this machine and the host stand-ins
 * installed as the device would have them, starts the MAIN/LAUNCHER activity of the merged manifest, follows each
 * activity it starts, and writes a PNG of every screen it shows to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    /** How long to wait on a screen for the next one (the splash waits for its timer and the server). */
    private static final Duration WAIT = Duration.ofSeconds(15);
    private static final int MAX_SCREENS = 5;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
            File dir = new File(System.getProperty("screenshots", "target/screenshots"));
            for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
                Activity activity = start(intent);
                intent = waitForNext(app);
                File png = Screenshots.save(activity, new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
                System.out.println("screen " + screen + ": " + activity.getClass().getName() + " -> " + png);
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper in real time (server calls run on other threads) until an activity is started. */
    private static Intent waitForNext(Application app) throws InterruptedException {
        long end = System.nanoTime() + WAIT.toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }
}
