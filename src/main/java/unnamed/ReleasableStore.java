/*
 * Contract for a store that loads data, reports count and validity, and can be released.
 */
package unnamed;

public interface ReleasableStore {
    Object load(com.braze.storage.a storage);
    int count();

    boolean isValid();

    void release();
}
