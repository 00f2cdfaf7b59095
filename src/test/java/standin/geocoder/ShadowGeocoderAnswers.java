/*
 * Test-side: Android's Geocoder as Robolectric plays it (no geocoding service here), except that every
 * Geocoder answers a search by name with the addresses the run set for that name with setAnswers (other
 * names find none). Robolectric's own shadow keeps its answers per Geocoder, and the app makes a new
 * Geocoder for each search. A test or the start that uses it
 * names it in @Config(shadows = ...).
 */
package standin.geocoder;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Geocoder.class)
public class ShadowGeocoderAnswers {
    private static final Map<String, List<Address>> answers = new HashMap<>();

    /** What every Geocoder answers to a search for this name from now on, first address first. */
    public static void setAnswers(String locationName, List<Address> addresses) {
        answers.put(locationName, List.copyOf(addresses));
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = answers.getOrDefault(locationName, List.of());
        return found.subList(0, Math.min(maxResults, found.size()));
    }

    @Implementation(minSdk = Build.VERSION_CODES.TIRAMISU)
    protected void getFromLocationName(String locationName, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocationName(locationName, maxResults));
    }

    @Resetter
    public static void reset() {
        answers.clear();
    }
}
