/*
 * Adapts a Braze event subscription to one of two handler calls on the same manager, picked by
 * kind.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

public final class BrazeEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final com.braze.requests.framework.g manager;
    
    public BrazeEventSubscriber(final com.braze.requests.framework.g manager, final int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void trigger(final Object o) {
        switch (this.kind) {
            case 0: {
                com.braze.requests.framework.g.a(this.manager, (com.braze.events.internal.o)o);
                return;
            }
            // Every kind except 0 lands here; the event is cast to the dispatch-manager type, so
            // an event of another type throws ClassCastException.
            default: {
                com.braze.requests.framework.g.a(this.manager, (com.braze.events.internal.dispatchmanager.c)o);
                return;
            }
        }
    }
}
