/*
 * An immutable pairing of an int index with a value, with equality, hashing and text form all
 * based on both fields.
 */
package unnamed;

public final class IndexedValue<GenericBinding> {
    public final int index;
    public final GenericBinding value;


    public IndexedValue(int index, GenericBinding value) {
        this.index = index;
        this.value = value;
    }


    /**
     * Two instances are equal only when the indexes match and Intrinsics.a accepts the two values.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IndexedValue)) return false;

        IndexedValue indexedValue = (IndexedValue) o;
        if (this.index != indexedValue.index) return false;
        if (!Intrinsics.a(this.value, indexedValue.value)) return false;

        return true;
    }


    /**
     * Computes 31 * index plus the value's hash, with null counting as 0, so index 2 with a null
     * value hashes to 62.
     */
    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.index) * 31;
        GenericBinding genericBinding = this.value;
        return i + (genericBinding == null ? 0 : genericBinding.hashCode());
    }


    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
