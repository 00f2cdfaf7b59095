/*
 * Defers one of thirty static no-argument calls into the Braze SDK until invoke() runs, with the
 * call picked by a selector fixed at construction. The object holds no other state. Each invoke
 * repeats the same call and returns whatever that call returns.
 */
package unnamed;

public final class BrazeInvoker2 implements Invocable {
    /**
     * Read only by invoke(); the values 0 to 28 each pick their own case.
     */
    public final int selector;

    public BrazeInvoker2(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Each case returns the result of one static method. The selector number means nothing
        // beyond its position in this switch.
        switch (this.selector) {
            case 0:
                return com.braze.images.c.a();
            case 1:
                return com.braze.triggers.actions.c.f();
            case 2:
                return com.braze.triggers.utils.c.b();
            case 3:
                return com.braze.triggers.utils.c.c();
            case 4:
                return com.braze.managers.c1.b();
            case 5:
                return com.braze.communication.dust.d.a();
            case 6:
                return com.braze.images.d.a();
            case 7:
                return com.braze.requests.d.b();
            case 8:
                return com.braze.images.d.b();
            case 9:
                return com.braze.images.d.c();
            case 10:
                return com.braze.requests.framework.d.c();
            case 11:
                return com.braze.requests.d.d();
            case 12:
                return com.braze.requests.e.l();
            case 13:
                return com.braze.configuration.e.b();
            case 14:
                return com.braze.communication.e.a();
            case 15:
                return com.braze.communication.e.b();
            case 16:
                return com.braze.dispatch.f.a();
            case 17:
                return com.braze.triggers.managers.f.e();
            case 18:
                return com.braze.triggers.managers.f.f();
            case 19:
                return com.braze.triggers.managers.f.h();
            case 20:
                return com.braze.triggers.managers.f.i();
            case 21:
                return com.braze.requests.f.l();
            case 22:
                return com.braze.triggers.actions.f.e();
            case 23:
                return com.braze.triggers.managers.f.m();
            case 24:
                return com.braze.triggers.managers.f.j();
            case 25:
                return com.braze.triggers.managers.f.k();
            case 26:
                return com.braze.triggers.managers.f.d();
            case 27:
                return com.braze.storage.f1.b();
            case 28:
                return com.braze.communication.g.a();
            // Every selector outside 0 to 28, negatives included, lands here. A mistyped selector
            // therefore runs this call instead of failing.
            default:
                return com.braze.requests.framework.g.b();
        }
    }
}
