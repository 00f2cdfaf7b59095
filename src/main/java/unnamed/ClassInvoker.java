/*
 * Calls one of three static factories with the stored Class each time invoke runs, picked by kind.
 */
package unnamed;

import com.braze.Braze;

public final class ClassInvoker implements ValueProducer {
    public final int kind;
    public final Class type;
    
    public ClassInvoker(final Class type, final int kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return Braze.i0(this.type);
            }
            case 1: {
                return com.braze.events.d.d(this.type);
            }
            // Any kind other than 0 or 1 takes this branch.
            default: {
                return com.braze.events.d.c(this.type);
            }
        }
    }
}
