/*
 * Produces a value by calling one of thirty static, argument-free methods of the Braze SDK and
 * returning the result. The targets are view and web-content utilities and several event, request,
 * image and trigger classes. The constructor fixes the choice through the selector, so one class
 * can serve as many distinct producers.
 */
package unnamed;

import com.braze.support.WebContentUtils;
import com.braze.ui.support.ViewUtils;

public final class BrazeViewWebDispatcher implements ValueProducer {

    /**
     * Fixed at construction and read on every invoke, so each instance always dispatches to the
     * same target.
     */
    public final int selector;

    public BrazeViewWebDispatcher(final int selector) {
        super();
        this.selector = selector;
    }

    @Override
    public final Object invoke() {

        // Selectors 0 to 28 are explicit. For example, 2 calls WebContentUtils.f(). Any other
        // value, including negatives, takes the default branch and calls triggers.managers.b.a().
        switch (selector) {
            case 0:

                return ViewUtils.d();
            case 1:
                return ViewUtils.h();
            case 2:
                return WebContentUtils.f();
            case 3:
                return WebContentUtils.d();
            case 4:
                return com.braze.models.outgoing.event.a.b();
            case 5:
                return com.braze.events.a.b();
            case 6:
                return com.braze.requests.a.m();
            case 7:
                return com.braze.events.a.n();
            case 8:
                return com.braze.events.a.a();
            case 9:
                return com.braze.events.a.d0();
            case 10:
                return com.braze.events.a.M();
            case 11:
                return com.braze.requests.a.g();
            case 12:
                return com.braze.events.a.u();
            case 13:
                return com.braze.events.a.m();
            case 14:
                return com.braze.events.a.b0();
            case 15:
                return com.braze.events.a.f();
            case 16:
                return com.braze.events.a.g();
            case 17:
                return com.braze.events.a.h();
            case 18:
                return com.braze.images.a.b();
            case 19:
                return com.braze.events.a.k();
            case 20:
                return com.braze.events.a.T();
            case 21:
                return com.braze.events.a.e();
            case 22:
                return com.braze.events.a.P();
            case 23:
                return com.braze.events.a.Y();
            case 24:
                return com.braze.events.a.c();
            case 25:
                return com.braze.triggers.managers.a.b();
            case 26:
                return com.braze.events.a.W();
            case 27:
                return com.braze.managers.b.b();
            case 28:
                return com.braze.models.outgoing.event.b.c();
            default:
                return com.braze.triggers.managers.b.a();
        }
    }
}
