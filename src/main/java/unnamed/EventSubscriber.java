/*
 * Event subscriber whose index, fixed at construction, picks the event type the incoming object is
 * cast to before it is passed, with the stored manager, to the matching overload of a.a.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

public final class EventSubscriber implements IEventSubscriber {
    public final int index;
    public final com.braze.events.a manager;

    public EventSubscriber(com.braze.events.a manager, int i) {
        this.index = i;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object obj) {
        // Indexes 0 to 5 map to the d, a, n, l, y and w event types, and any other index falls to
        // the f type. An object of a different type makes the cast throw ClassCastException.
        switch (this.index) {
            case 0:
                com.braze.events.a.a(this.manager, (com.braze.events.internal.d) obj);
                return;
            case 1:
                com.braze.events.a.a(this.manager, (com.braze.events.internal.a) obj);
                return;
            case 2:
                com.braze.events.a.a(this.manager, (com.braze.events.internal.n) obj);
                return;
            case 3:
                com.braze.events.a.a(this.manager, (com.braze.events.internal.l) obj);
                return;
            case 4:
                com.braze.events.a.a(this.manager, (com.braze.events.internal.y) obj);
                return;
            case 5:
                com.braze.events.a.a(this.manager, (com.braze.events.internal.w) obj);
                return;
            default:
                com.braze.events.a.a(this.manager, (com.braze.events.internal.f) obj);
                return;
        }
    }
}
