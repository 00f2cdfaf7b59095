/*
 * Turns an int code into a deferred call: invoke runs the argument-free static Braze SDK method
 * picked by kind and returns its result. Kinds 0 to 28 each have a case and every other value
 * falls to the default, giving thirty branches in all. Nothing is cached, so each invoke makes the
 * call again.
 */
package unnamed;

public final class BrazeInstanceInvoker implements ValueProducer {
    public final int kind;

    /**
     * There is no range check, so any int is accepted.
     */
    public BrazeInstanceInvoker(int kind) {
        this.kind = kind;
    }

    /**
     * Kind is final, so one instance always takes the same branch.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.storage.b.b();
            case 1:
                return com.braze.requests.b.g();
            case 2:
                return com.braze.requests.b.i();
            case 3:
                return com.braze.requests.b.k();
            case 4:
                return com.braze.managers.b0.a();
            case 5:
                return com.braze.triggers.managers.c.a();
            case 6:
                return com.braze.dispatch.c.a();
            case 7:
                return com.braze.managers.c.b();
            case 8:
                return com.braze.dispatch.c.b();
            case 9:
                return com.braze.triggers.actions.c.g();
            case 10:
                return com.braze.triggers.actions.c.e();
            case 11:
                return com.braze.managers.c1.a();
            case 12:
                return com.braze.models.outgoing.d.a();
            case 13:
                return com.braze.requests.framework.d.a();
            case 14:
                return com.braze.support.d.b();
            case 15:
                return com.braze.d.a();
            case 16:
                return com.braze.models.outgoing.d.b();
            case 17:
                return com.braze.requests.framework.d.b();
            case 18:
                return com.braze.d.b();
            case 19:
                return com.braze.support.d.d();
            case 20:
                return com.braze.images.d.d();
            case 21:
                return com.braze.support.d.c();
            case 22:
                return com.braze.support.d.a();
            case 23:
                return com.braze.events.d.b();
            case 24:
                return com.braze.dispatch.e.a();
            case 25:
                return com.braze.coroutine.f.b();
            case 26:
                return com.braze.requests.f.m();
            case 27:
                return com.braze.triggers.managers.f.n();
            case 28:
                return com.braze.triggers.managers.f.c();
            // Reached by any kind outside 0 to 28, such as 29 or -1, so a bad code still makes a
            // call rather than failing.
            default:
                return com.braze.dispatch.f.j();
        }
    }
}
