/*
 * Test-side: Android's Geocoder as Robolectric plays it (no geocoding service here), except that every
 * Geocoder answers the addresses the run set with setAnswers. Robolectric's own shadow keeps its answers
 * per Geocoder, and the app makes a new Geocoder for each search. A test or the start that uses it
 * names it in @Config(shadows = ...).
 */
package standin.geocoder;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Geocoder.class)
public class ShadowGeocoderAnswers {
    private static List<Address> answers = List.of();

    /** What every Geocoder answers to a search by name from now on, first address first. */
    public static void setAnswers(List<Address> addresses) {
        answers = List.copyOf(addresses);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        return answers.subList(0, Math.min(maxResults, answers.size()));
    }

    @Implementation(minSdk = Build.VERSION_CODES.TIRAMISU)
    protected void getFromLocationName(String locationName, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocationName(locationName, maxResults));
    }

    @Resetter
    public static void reset() {
        answers = List.of();
    }
}
