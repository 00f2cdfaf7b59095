/*
 * Zero-argument ValueProducer that defers one static call in the com.braze packages. The
 * constructor stores an argument and an integer tag. invoke uses the tag to pick the call that
 * receives the argument and returns that call's result. Each tag expects arg to be of the type its
 * call casts to.
 */
package unnamed;

import com.braze.enums.DeviceKey;
import com.braze.models.IBrazeLocation;
import com.google.android.gms.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ThunkDispatcher implements ValueProducer {
    public ThunkDispatcher(Object t, int tag) {
        this.tag = tag;
        arg = t;
    }

    @Override
    public Object invoke() {
        // Tags 0 to 17 each map to one call, and any other tag, negative ones included, falls to
        // the default branch. An argument of the wrong type for its tag fails with
        // ClassCastException only when invoke runs, not at construction.
        return switch (tag) {
            case 0 -> com.braze.triggers.actions.f.a((com.braze.triggers.actions.f) arg);
            case 1 -> com.braze.triggers.managers.f.e((com.braze.triggers.actions.h) arg);
            case 2 -> com.braze.models.outgoing.g.a((DeviceKey) arg);
            case 3 -> com.braze.models.response.g.b((com.braze.models.response.g) arg);
            case 4 -> com.braze.managers.g0.b((com.braze.models.dust.g) arg);
            case 5 -> com.braze.managers.g0.a((com.braze.events.internal.o) arg);
            // arg is cast to one type and then to the type the call takes, so it must be null or
            // an instance of both.
            case 6 -> com.braze.triggers.managers.h.a((com.braze.triggers.actions.a) (com.braze.triggers.actions.g) arg);
            case 7 -> com.braze.triggers.managers.h.b((Map) arg);
            case 8 -> com.braze.managers.h0.a((Set) (LinkedHashSet) arg);
            case 9 -> com.braze.managers.h1.a((com.braze.managers.d1) arg);
            case 10 -> com.braze.managers.k0.b((com.braze.managers.k0) arg);
            case 11 -> com.braze.storage.k2.a((com.braze.storage.k2) arg);
            case 12 -> com.braze.storage.k2.b((com.braze.models.response.m) arg);
            case 13 -> com.braze.managers.l0.a((Task) arg);
            case 14 -> com.braze.managers.p.b((IBrazeLocation) arg);
            case 15 -> com.braze.s.a((ValueProducer) arg);
            case 16 -> com.braze.requests.v.a((com.braze.models.response.d) arg);
            case 17 -> com.braze.managers.v0.a((com.braze.models.push.a) arg);
            default -> com.braze.storage.w2.a((com.braze.storage.w2) arg);
        };
    }

    public final Object arg;
    public final int tag;
}
