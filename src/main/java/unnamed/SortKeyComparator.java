/*
 * Orders SortableItem objects by comparing their sortKey values.
 */
package unnamed;

import java.util.Comparator;

public final class SortKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be SortableItem or the casts throw. Identical keys, including two
        // nulls, compare as 0 before compareTo is reached.
        SortKey firstKey = ((SortableItem) obj).sortKey;
        SortKey secondKey = ((SortableItem) obj2).sortKey;
        // null keys sort first
        return firstKey == secondKey ? 0 : firstKey == null ? -1 : secondKey == null ? 1 : firstKey.compareTo(secondKey);
    }
}
