/*
 * Live key-set view over a MapBuilder, where size, lookup, iteration, clear and removal all read
 * or write the backing map directly, so a change through either side shows in both. add and addAll
 * always throw UnsupportedOperationException, since a key alone gives no value for a new entry.
 * remove, removeAll and retainAll call checkIsMutable on the backing map before doing anything
 * else.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet<E> extends AbstractMutableSet<E> {
    public final MapBuilder<E, ?> backing;

    public MapKeySet(MapBuilder<E, ?> backing) {
        super();
        Intrinsics.checkNotNullParameter(backing, "backing");

        this.backing = backing;
    }

    @Override
    public int getSize() {
        return backing.size;
    }

    @Override
    public boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        backing.clear();
    }

    @Override
    public boolean contains(Object element) {
        return backing.containsKey(element);
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return new MapBuilder.KeyIterator<>(backing);
    }

    @Override
    public boolean remove(Object element) {
        backing.checkIsMutable();
        // findKey gives a non-negative slot index when the key is present and a negative one
        // otherwise; removal then goes by that index.
        int elementIndex = backing.findKey((E) element);
        if (elementIndex >= 0) {
            backing.removeEntryAt(elementIndex);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.checkIsMutable();
        // The mutability check runs before the inherited bulk logic, even when elements is empty.
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.checkIsMutable();
        return super.retainAll(elements);
    }
}
