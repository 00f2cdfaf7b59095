/*
 * Test-side part of the Play services stand-in (stubs/standin/playservices): whether Play services is
 * on the device. Once PlayServicesStandIn.install() has run it is, and every availability check of the
 * gms libraries (GoogleApiAvailability included) answers SUCCESS; before that the real check runs.
 */
package standin.playservices;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@Implements(value = GooglePlayServicesUtilLight.class, isInAndroidSdk = false)
public class ShadowGooglePlayServicesUtilLight {
    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        if (PlayServicesStandIn.isInstalled()) {
            return ConnectionResult.SUCCESS;
        }
        return reflector(Real.class).isGooglePlayServicesAvailable(context, minApkVersion);
    }

    @ForType(GooglePlayServicesUtilLight.class)
    interface Real {
        @Static
        @Direct
        int isGooglePlayServicesAvailable(Context context, int minApkVersion);
    }
}
