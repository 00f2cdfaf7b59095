/*
 * Stand-in for Google Play services on the device: the maps module that play-services-maps loads from
 * Play services (it makes the GoogleMap behind SupportMapFragment.getMapAsync, and the camera-update and
 * bitmap-descriptor factories), Play services being present, and the fused location provider.
 * Robolectric has no Play services: there, MapsInitializer returns SERVICE_INVALID and getMapAsync never
 * answers. Everything else of the maps and location packages is the real library: SupportMapFragment,
 * GoogleMap, Marker, CameraUpdateFactory, ... run as written and reach this stand-in where they would
 * reach Play services. The map keeps its camera, markers, circles and listeners in memory (StandInMap);
 * the location is the one the run sets.
 *
 * The start and the tests call install() before the app's map screen opens, as the device would have
 * Play services installed; the run sets the device's location with setLocation. Two Robolectric shadows
 * in src/test/java (standin.playservices) hand the parts that the library reaches through static calls
 * to this class: Play services' availability and LocationServices.getFusedLocationProviderClient.
 */
package standin.playservices;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.internal.zzcc;
import com.google.android.gms.maps.internal.zzf;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class PlayServicesStandIn {
    private static volatile boolean installed;
    private static volatile Location location;

    private PlayServicesStandIn() {}

    /**
     * Installs Play services' maps module on this device: play-services-maps keeps the module it loaded
     * from Play services in a static slot of zzcc (its creator, interface zzf) and asks Play services
     * only while that slot is empty, so the stand-in module goes there. The device knows no location
     * until the run sets one.
     */
    public static synchronized void install() {
        for (Field field : zzcc.class.getDeclaredFields()) {
            if (field.getType() == zzf.class && Modifier.isStatic(field.getModifiers())) {
                try {
                    field.setAccessible(true);
                    if (RemoteObject.behind(field.get(null), MapsModule.class) == null) {
                        field.set(null, new MapsModule().proxy);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                installed = true;
                location = null;
                return;
            }
        }
        throw new IllegalStateException("play-services-maps has no creator slot in zzcc: another version?");
    }

    /** Whether Play services is installed (for the availability check of the test-side shadow). */
    public static boolean isInstalled() {
        return installed;
    }

    /** The device's current location, as the fused location provider gives it. */
    public static void setLocation(double latitude, double longitude) {
        Location l = new Location("fused");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setTime(System.currentTimeMillis());
        location = l;
    }

    /** A copy of the location set by the run, or null while none is set. */
    static Location location() {
        Location l = location;
        return l == null ? null : new Location(l);
    }

    /** What LocationServices.getFusedLocationProviderClient gives on this device. */
    public static FusedLocationProviderClient fusedLocationProviderClient(Context context) {
        return (FusedLocationProviderClient) new FusedLocationClient().proxy;
    }
}
