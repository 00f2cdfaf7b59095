package unnamed;

import kotlin.jvm.internal.Ref;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Hears an asynchronous geocoding (API 33+): puts the addresses, or the error message, into the holders and
 * releases the waiting thread.
 */
public final class GeocodeResultListener implements Geocoder.GeocodeListener {

    public final Ref.ObjectRef result;
    public final CountDownLatch latch;
    public final Ref.ObjectRef error;

    public GeocodeResultListener(Ref.ObjectRef result, CountDownLatch latch, Ref.ObjectRef error) {
        this.result = result;
        this.latch = latch;
        this.error = error;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        result.element = addresses;
        latch.countDown();
    }

    @Override
    public void onError(String errorMessage) {
        error.element = errorMessage;
        latch.countDown();
    }
}
