/*
 * Test-side: Android's Geocoder, which has no geocoding service here. Every Geocoder answers a search by name with
 * the places of the same name (case aside) in the data file places.tsv beside this class, in the file's order, up to
 * maxResults; other names find none. Listed in robolectric.properties, so the start and every test use it.
 */
package standin.geocoder;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class ShadowGeocoderAnswers {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        List<Address> found = new ArrayList<>();
        try (BufferedReader places = new BufferedReader(new InputStreamReader(
                ShadowGeocoderAnswers.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while (found.size() < maxResults && (line = places.readLine()) != null) {
                String[] place = line.split("\t");
                if (!line.startsWith("#") && place[0].equalsIgnoreCase(locationName)) {
                    Address address = new Address(Locale.getDefault());
                    address.setFeatureName(place[0]);
                    address.setLatitude(Double.parseDouble(place[1]));
                    address.setLongitude(Double.parseDouble(place[2]));
                    found.add(address);
                }
            }
        }
        return found;
    }

    @Implementation(minSdk = Build.VERSION_CODES.TIRAMISU)
    protected void getFromLocationName(String locationName, int maxResults, Geocoder.GeocodeListener listener) {
        try {
            listener.onGeocode(getFromLocationName(locationName, maxResults));
        } catch (IOException e) {
            listener.onError(e.getMessage());
        }
    }
}
