/*
 * Adapts a Transformer returning Boolean to a java.util.function.Predicate.
 */
package unnamed;

import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Transformer function;
    
    public PredicateAdapter(final int kind, final Transformer function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean test(final Object o) {
        switch (this.kind) {
            case 0: {
                // Both kinds run the same code; a null result throws NullPointerException on
                // unboxing and a non-Boolean result throws ClassCastException.
                return (boolean)this.function.invoke(o);
            }
            default: {
                return (boolean)this.function.invoke(o);
            }
        }
    }
}
