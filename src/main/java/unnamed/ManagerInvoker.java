/*
 * Hf whose invoke() passes the stored list to one of five Braze manager functions, chosen by type,
 * and returns the result; any type other than 0 to 3 uses the v0 call.
 */
package unnamed;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.storage.BannersDataStoreProvider$Companion;

import java.util.ArrayList;
import java.util.List;

public final class ManagerInvoker implements Hf {

    public final int type;

    /**
     * Handed as-is to each call; this class makes no copy.
     */
    public final ArrayList list;

    public ManagerInvoker(ArrayList arrayList, int i) {
        this.type = i;
        this.list = arrayList;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return BannersDataStoreProvider$Companion.d(this.list);
            case 1:
                return BrazeGeofenceManager.d(this.list);
            case 2:
                return com.braze.managers.j.a(this.list);
            case 3:
                return com.braze.managers.k0.a(this.list);
            default:
                return com.braze.managers.v0.a((List) this.list);
        }
    }
}
