package unnamed;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Hears an asynchronous geocoding (API 33+): puts the addresses, or the error message, into the holders and
 * releases the waiting thread.
 */
public final class GeocodeResultListener implements Geocoder.GeocodeListener {

    public final ValueHolder result;
    public final CountDownLatch latch;
    public final ValueHolder error;

    public GeocodeResultListener(ValueHolder result, CountDownLatch latch, ValueHolder error) {
        this.result = result;
        this.latch = latch;
        this.error = error;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        result.value = addresses;
        latch.countDown();
    }

    @Override
    public void onError(String errorMessage) {
        error.value = errorMessage;
        latch.countDown();
    }
}
