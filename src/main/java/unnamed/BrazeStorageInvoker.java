/*
 * Holds one untyped target and a kind code; invoke passes the target, uncast, to one of six static
 * Braze SDK calls chosen by kind and returns its result.
 */
package unnamed;

import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;

public final class BrazeStorageInvoker implements ValueProducer {
    public final int kind;
    public final Object target;

    public BrazeStorageInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BannersDataStoreProvider$Companion.a(this.target);
            case 1:
                return PushMaxDataStoreProvider$Companion.e(this.target);
            case 2:
                return com.braze.requests.c.a(this.target);
            case 3:
                return com.braze.support.d.c(this.target);
            case 4:
                return com.braze.support.d.a(this.target);
            // Reached by kind 5 and by any code outside 0 to 4.
            default:
                return com.braze.support.d.b(this.target);
        }
    }
}
