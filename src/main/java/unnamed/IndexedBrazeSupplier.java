/*
 * Produces a value on demand by mapping a fixed integer index to one of 29 static calls in the
 * Braze library, so a single class can serve as many distinct value producers. The index is set
 * once at construction, and each invoke() makes the matching call anew.
 */
package unnamed;

import com.braze.support.WebContentUtils;
import com.braze.ui.support.ViewUtils;
import com.braze.ui.support.WebViewUtilsKt;

public final class IndexedBrazeSupplier implements ValueProducer {
    /**
     * Chooses which call invoke() makes. Values 0 to 28 pick their own case, and any other value
     * uses the default call.
     */
    public final int index;

    public IndexedBrazeSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // A plain switch on the stored index. For example, index 5 returns com.braze.models.a.a(),
        // and index 28 returns com.braze.triggers.config.c.c().
        switch (this.index) {
            case 0:
                return ViewUtils.c();
            case 1:
                return ViewUtils.e();
            case 2:
                return WebContentUtils.k();
            case 3:
                return WebViewUtilsKt.a();
            case 4:
                return com.braze.events.internal.dispatchmanager.a.a();
            case 5:
                return com.braze.models.a.a();
            case 6:
                return com.braze.requests.a.l();
            case 7:
                return com.braze.models.a.b();
            case 8:
                return com.braze.events.a.N();
            case 9:
                return com.braze.events.a.i();
            case 10:
                return com.braze.events.a.j();
            case 11:
                return com.braze.events.a.l();
            case 12:
                return com.braze.events.a.S();
            case 13:
                return com.braze.events.a.J();
            case 14:
                return com.braze.events.a.K();
            case 15:
                return com.braze.events.a.Q();
            case 16:
                return com.braze.events.a.Z();
            case 17:
                return com.braze.events.a.d();
            case 18:
                return com.braze.models.outgoing.event.a.a();
            case 19:
                return com.braze.events.a.V();
            case 20:
                return com.braze.triggers.managers.a.a();
            case 21:
                return com.braze.triggers.config.b.c();
            case 22:
                return com.braze.requests.b.f();
            case 23:
                return com.braze.models.inappmessage.b.a();
            case 24:
                return com.braze.requests.b.d();
            case 25:
                return com.braze.requests.b.h();
            case 26:
                return com.braze.requests.b.j();
            case 27:
                return com.braze.support.c.a();
            case 28:
                return com.braze.triggers.config.c.c();
            // Index 29 and every index outside 0 to 28, including negative ones, lands here. An
            // out-of-range index therefore never throws and always gets this call's result.
            default:
                return com.braze.triggers.utils.c.a();
        }
    }
}
