/*
 * Helpers that build filtered or mapped sequences and read them out. createSequence and
 * mapSequence only wrap their input, so nothing is evaluated until iteration, while firstOrNull
 * and toList iterate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequenceKt extends SequenceFactory {
    public static FilteredSequence createSequence(final SequenceSource sequenceSource, final Transformer transformer) {
        // true is passed as the FilteredSequence flag here, false in mapSequence.
        return new FilteredSequence(sequenceSource, true, transformer);
    }
    
    /**
     * Returns null when the sequence is empty, so an empty sequence and one whose first element is
     * null look the same.
     */
    public static Object firstOrNull(final FilteredSequence sequence) {
        final FilteredSequence.FilteringIterator iterator = new FilteredSequence.FilteringIterator(sequence);
        Object next;
        if (iterator.hasNext()) {
            next = iterator.next();
        }
        else {
            next = null;
        }
        return next;
    }
    
    public static FilteredSequence mapSequence(final Sequence sequence, final Transformer transform) {
        Intrinsics.checkNotNullParameter((Object)transform, "transform");
        // The TransformingSequence applies transform to each element, and the outer
        // FilteredSequence runs with IdentityTransformer(1) and flag false.
        return new FilteredSequence(new TransformingSequence(sequence, transform), false, new IdentityTransformer(1));
    }
    
    /**
     * Returns EmptyList.INSTANCE for no elements, a singleton list for one and a new ArrayList
     * otherwise; it iterates the sequence once.
     */
    public static List toList(final Sequence sequence) {
        final Iterator iterator = sequence.iterator();
        List list2;
        if (!iterator.hasNext()) {
            list2 = EmptyList.INSTANCE;
        }
        else {
            final Object next = iterator.next();
            if (!iterator.hasNext()) {
                list2 = CoroutineLauncher.singletonList(next);
            }
            else {
                final ArrayList list3 = new ArrayList();
                list3.add(next);
                while (iterator.hasNext()) {
                    list3.add(iterator.next());
                }
                list2 = (List)list3;
            }
        }
        return list2;
    }
}
