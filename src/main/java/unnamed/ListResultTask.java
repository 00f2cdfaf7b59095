/*
 * Defers one static call on a held list until invoke: selector 0 picks
 * com.braze.models.outgoing.e.a, any other value picks com.braze.triggers.managers.f.b, and the
 * result is returned unchanged.
 */
package unnamed;

import java.util.List;

public final class ListResultTask implements ValueProducer {
    public final int selector;
    public final List items;

    public ListResultTask(List items, int selector) {
        this.selector = selector;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.models.outgoing.e.a(this.items);
            default:
                return com.braze.triggers.managers.f.b(this.items);
        }
    }
}
