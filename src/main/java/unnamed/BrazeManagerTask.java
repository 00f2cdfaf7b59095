/*
 * Defers one of three static calls on a held com.braze.managers.w instance, chosen by the selector
 * when invoke runs: 0 and 1 each pick their own function, and any other value picks the third.
 */
package unnamed;

public final class BrazeManagerTask implements ValueProducer {
    public final int selector;
    public final com.braze.managers.w manager;

    public BrazeManagerTask(int selector, com.braze.managers.w manager) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.managers.w.c(this.manager);
            case 1:
                return com.braze.managers.w.b(this.manager);
            default:
                return com.braze.managers.w.d(this.manager);
        }
    }
}
