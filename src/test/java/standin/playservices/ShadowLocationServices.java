/*
 * Test-side part of the Play services stand-in (stubs/standin/playservices): the fused location
 * provider that LocationServices hands out is the stand-in's.
 */
package standin.playservices;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowLocationServices {
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return PlayServicesStandIn.fusedLocationProviderClient(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return PlayServicesStandIn.fusedLocationProviderClient(context);
    }
}
