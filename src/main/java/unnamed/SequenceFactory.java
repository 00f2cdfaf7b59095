/*
 * Static helpers that build sequences. asSequence wraps an iterator in a sequence that hands out
 * that same iterator, inside SingleUseSequence; generateSequence returns EmptySequence for a null
 * seed, else a generator that starts from the seed and advances with nextFunction.
 */
package unnamed;

import java.util.Iterator;

public class SequenceFactory extends RangeBase {
    protected SequenceFactory() {
        super(0);
    }

    public static <T> Sequence<T> asSequence(final Iterator<? extends T> it) {
        NullChecks.checkParameter(it, "<this>");
        Sequence<T> sequence = new Sequence<T>() {
            @Override
            public final Iterator<T> iterator() {
                // Every call returns the same iterator, so its elements can be walked only once.
                return (Iterator<T>) it;
            }
        };
        return new SingleUseSequence<>(sequence);
    }

    public static Sequence generateSequence(NextFunction nextFunction, Object seed) {
        NullChecks.checkParameter(nextFunction, "nextFunction");
        return seed == null ? EmptySequence.INSTANCE : new GeneratorSequence<>(new SeedSupplier(seed, 1), nextFunction);
    }
}
