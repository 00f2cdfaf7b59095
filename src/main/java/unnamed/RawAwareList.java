package unnamed;

import java.util.List;

/**
 * A List whose elements may also be held in raw form.
 */
public interface RawAwareList extends List {
    /**
     * Add a raw ByteString to the list.
     */
    void addEntry(ByteString byteString);

    /**
     * Return an unmodifiable view of this list.
     */
    RawAwareList getUnmodifiableView();

    /**
     * Get the underlying elements for the list.
     */
    List<?> getUnderlyingElements();

    /**
     * Uses the same indexing as List.get. The value may be an entry added in raw form through
     * addEntry.
     */
    Object getRaw(int index);
}
