/*
 * Holds a Braze geofence and defers a call on it until invoke. Kind 0 returns
 * BrazeGeofenceManager.o of the geofence, and any other kind returns j1.a from Braze storage.
 */
package unnamed;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.BrazeGeofence;

public final class GeofenceSupplier implements ValueProducer {
    /**
     * 0 selects the manager call; every other value selects the storage call.
     */
    public final int kind;
    public final BrazeGeofence geofence;

    public GeofenceSupplier(BrazeGeofence brazeGeofence, int i) {
        this.kind = i;
        this.geofence = brazeGeofence;
    }

    @Override // unnamed.ValueProducer
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.o(this.geofence);
            default:
                return com.braze.storage.j1.a(this.geofence);
        }
    }
}
