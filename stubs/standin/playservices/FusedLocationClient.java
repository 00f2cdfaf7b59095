/*
 * Part of the stand-in for Google Play services (see PlayServicesStandIn): the fused location provider
 * (FusedLocationProviderClient). It answers with the location that the run set
 * (PlayServicesStandIn.setLocation), or with none (a null result) while none is set, as a device that
 * has no fix yet does. The tasks are the real ones of play-services-tasks: their listeners run on the
 * main thread.
 */
package standin.playservices;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Tasks;

final class FusedLocationClient extends RemoteObject {
    FusedLocationClient() {
        super(FusedLocationProviderClient.class);
    }

    @Override
    Object call(String method, Object[] a) {
        if (method.equals("getLastLocation") && a.length == 0) {
            return Tasks.forResult(PlayServicesStandIn.location());
        }
        if (method.equals("getCurrentLocation") && a.length == 2 && a[0] instanceof CurrentLocationRequest) {
            CancellationToken token = (CancellationToken) a[1];
            if (token != null && token.isCancellationRequested()) {
                return Tasks.forCanceled();
            }
            return Tasks.forResult(PlayServicesStandIn.location());
        }
        throw unsupported(method);
    }
}
