/*
 * Deferred action holding a set: invoke hands it to one of three Braze static helpers picked by
 * kind and returns that helper's result. Kinds 0 and 1 use BrazeActivityLifecycleCallbackListener;
 * any other value uses the SdkMetadataDataStoreProvider$Companion helper.
 */
package unnamed;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.storage.SdkMetadataDataStoreProvider$Companion;

import java.util.Set;

public final class SetInvoker implements Action {
    public final Set items;
    public final int kind;

    public SetInvoker(Set set, int i) {
        this.kind = i;
        this.items = set;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.d(this.items);
            case 1:
                return BrazeActivityLifecycleCallbackListener.k(this.items);
            default:
                return SdkMetadataDataStoreProvider$Companion.b(this.items);
        }
    }
}
