/*
 * Carries one mutable key/value pair of arbitrary objects; the getters and setters apply no
 * checks, so either may be null.
 */
package jp.co.velsalio.tcarapps.common.dto;

public final class ItemListDialogDto {
    private Object key;
    private Object value;

    /**
     * Constructor
     *
     * @param key
     * @param value
     */
    public ItemListDialogDto(final Object key, final Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Constructor
     */
    public ItemListDialogDto() {
        // Delegates to the two-argument constructor so both fields start null.
        this(null, null);
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setKey(Object key) {
        this.key = key;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
