/*
 * Extends ElementSerializer with serializers for child elements and for type parameters; only
 * childSerializers must be implemented.
 */
package unnamed;

public interface GenericSerializer<GenericBinding> extends ElementSerializer<GenericBinding> {
    ElementSerializer<?>[] childSerializers();

    /**
     * Returns the shared KotlinHelpers.EMPTY_SERIALIZERS array rather than building a new one on
     * each call.
     */
    default ElementSerializer<?>[] typeParametersSerializers() {
        return KotlinHelpers.EMPTY_SERIALIZERS;
    }
}
