/*
 * Holds a throwable and defers a Braze call on it until invoke. Kind 0 returns Braze.R of the
 * throwable, and any other kind returns r.b from the Braze managers package.
 */
package unnamed;

import com.braze.Braze;

public final class ThrowableSupplier implements ValueProducer {
    public final int kind;
    public final Throwable throwable;

    public ThrowableSupplier(Throwable th, int i) {
        this.kind = i;
        this.throwable = th;
    }

    @Override // unnamed.ValueProducer
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Braze.R(this.throwable);
            default:
                return com.braze.managers.r.b(this.throwable);
        }
    }
}
