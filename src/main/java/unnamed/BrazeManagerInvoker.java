/*
 * Produces a value by calling one of thirty static, argument-free Braze SDK methods and returning
 * that call's result. The selector fixed at construction picks the method. Many instances of this
 * one class can therefore stand for different producers that differ only in their selector.
 */
package unnamed;

public final class BrazeManagerInvoker implements ValueProducer {

    /**
     * Set once in the constructor. It is read on every invoke, so a given instance always calls
     * the same target.
     */
    public final int selector;

    public BrazeManagerInvoker(final int selector) {
        super();
        this.selector = selector;
    }

    @Override
    public final Object invoke() {

        // Selectors 0 to 28 each map to one call. For example, 6 calls storage.r1.a(). Any other
        // value, including 29 or a negative number, falls to the default branch and calls
        // managers.x.a().
        switch (selector) {

            case 0:

                return com.braze.managers.r.p();
            case 1:
                return com.braze.managers.r.v();
            case 2:
                return com.braze.managers.r.r();
            case 3:
                return com.braze.managers.r.i();
            case 4:
                return com.braze.managers.r.n();
            case 5:
                return com.braze.managers.r.e();
            case 6:
                return com.braze.storage.r1.a();
            case 7:
                return com.braze.storage.r1.c();
            case 8:
                return com.braze.managers.s.d();
            case 9:
                return com.braze.managers.t.a();
            case 10:
                return com.braze.storage.u0.b();
            case 11:
                return com.braze.managers.v.a();
            case 12:
                return com.braze.storage.v0.b();
            case 13:
                return com.braze.storage.v0.c();
            case 14:
                return com.braze.storage.v0.d();
            case 15:
                return com.braze.storage.v0.a();
            case 16:
                return com.braze.support.w.a();
            case 17:
                return com.braze.managers.w.c();
            case 18:
                return com.braze.managers.w.k();
            case 19:
                return com.braze.managers.w.n();
            case 20:
                return com.braze.managers.w.q();
            case 21:
                return com.braze.storage.w0.h();
            case 22:
                return com.braze.storage.w0.i();
            case 23:
                return com.braze.storage.w0.f();
            case 24:
                return com.braze.storage.w2.i();
            case 25:
                return com.braze.storage.w2.f();
            case 26:
                return com.braze.storage.w2.k();
            case 27:
                return com.braze.requests.x.l();
            case 28:
                return com.braze.managers.x.g();
            default:
                return com.braze.managers.x.a();
        }
    }
}
