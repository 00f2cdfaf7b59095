/*
 * Wraps a manager instance and an index so that invoke() can later pass that manager to one of two
 * static calls on its class.
 */
package unnamed;

public final class ManagerSupplier implements ValueProducer {
    public final com.braze.managers.r manager;
    public final int index;

    public ManagerSupplier(com.braze.managers.r manager, int i) {
        this.index = i;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls r.b, and any other index, including negative ones, calls r.e.
        switch (this.index) {
            case 0:
                return com.braze.managers.r.b(this.manager);
            default:
                return com.braze.managers.r.e(this.manager);
        }
    }
}
