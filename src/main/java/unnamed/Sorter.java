/*
 * Single-method contract for sorting with a given TbComparator.
 */
package unnamed;

public interface Sorter {
    void sort(TbComparator s);
}
