/*
 * Produces a value by passing the stored LinkedHashMap to one of four Braze functions, which
 * switching_field picks on each invoke call. The constructor takes the map first and the selector
 * second.
 */
package unnamed;

import com.braze.storage.PushMaxDataStoreProvider$Companion;
import com.braze.storage.SessionStorageDataStoreProvider$Companion;

import java.util.LinkedHashMap;

public final class MapSupplier implements ValueProducer {
    public final int switching_field;
    public final LinkedHashMap map;

    public MapSupplier(LinkedHashMap linkedHashMap, int i) {
        this.switching_field = i;
        this.map = linkedHashMap;
    }

    @Override
    public final Object invoke() {
        // 0 goes to PushMaxDataStoreProvider$Companion.c, 1 to
        // SessionStorageDataStoreProvider$Companion.c and 2 to com.braze.triggers.managers.f.a;
        // every other value goes to com.braze.storage.r1.a.
        switch (this.switching_field) {
            case 0:
                return PushMaxDataStoreProvider$Companion.c(this.map);
            case 1:
                return SessionStorageDataStoreProvider$Companion.c(this.map);
            case 2:
                return com.braze.triggers.managers.f.a(this.map);
            default:
                return com.braze.storage.r1.a(this.map);
        }
    }
}
