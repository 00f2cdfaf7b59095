/*
 * Orders Description objects by the natural order of their names.
 */
package unnamed;

import java.util.Comparator;

public final class DescriptionComparator implements Comparator<Description> {

    @Override
    public int compare(final Description o1, final Description o2) {
        return o1.getName().compareTo(o2.getName());
    }
}
