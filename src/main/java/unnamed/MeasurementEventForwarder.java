/*
 * Forwards Analytics measurement events to a MeasurementListener by registering a listener on the
 * SDK during construction.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class MeasurementEventForwarder
{
    public final MeasurementListener listener;
    
    public MeasurementEventForwarder(final AppMeasurementSdk appMeasurementSdk, final MeasurementListener listener) {
        // The listener is stored before registration, so an event arriving right after registering
        // already finds it set.
        this.listener = listener;
        appMeasurementSdk.registerOnMeasurementEventListener(new ForwardingEventListener(this));
    }
}
