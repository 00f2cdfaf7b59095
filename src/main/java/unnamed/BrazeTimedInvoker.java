/*
 * Captures a long, a com.braze.managers.n and a string. invoke passes all three, in that order, to
 * that class's static method a when kind is 0, or to b for any other kind.
 */
package unnamed;

public final class BrazeTimedInvoker implements ValueProducer {
    public final int kind;
    public final long longValue;
    public final com.braze.managers.n manager;
    public final String stringValue;

    public BrazeTimedInvoker(long longValue, com.braze.managers.n manager, String stringValue, int kind) {
        this.kind = kind;
        this.longValue = longValue;
        this.manager = manager;
        this.stringValue = stringValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.managers.n.a(this.longValue, this.manager, this.stringValue);
            default:
                return com.braze.managers.n.b(this.longValue, this.manager, this.stringValue);
        }
    }
}
