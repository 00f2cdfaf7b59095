/*
 * Declares how a structure's fields are written one at a time, each addressed by a descriptor and
 * an element index, with endStructure closing the structure. The byte, char, float, long and short
 * writes and encodeInlineElement take an InlineDescriptor; the rest take an ElementDescriptor.
 */
package unnamed;

public interface ElementEncoder {
    void encodeBooleanElement(ElementDescriptor descriptor, int index, boolean value);

    void encodeByteElement(InlineDescriptor descriptor, int index, byte value);

    void encodeCharElement(InlineDescriptor descriptor, int index, char value);

    void encodeDoubleElement(ElementDescriptor descriptor, int index, double value);

    void encodeFloatElement(InlineDescriptor descriptor, int index, float value);

    /**
     * Unlike its siblings, this takes the index and value first and the descriptor last.
     */
    void encodeIntElement(int index, int value, ElementDescriptor elementDescriptor);

    void encodeLongElement(InlineDescriptor descriptor, int index, long value);

    <GenericBinding> void encodeSerializableElement(ElementDescriptor descriptor, int index, ElementSerializer serializer, GenericBinding binding);

    void encodeSerializableValue(ElementDescriptor descriptor, Object binding);

    void encodeShortElement(InlineDescriptor descriptor, int index, short value);

    void encodeStringElement(ElementDescriptor descriptor, int index, String value);

    Encoder encodeInlineElement(InlineDescriptor descriptor, int index);

    void endStructure(ElementDescriptor descriptor);

    /**
     * By default every element is written: the descriptor is handed to Intrinsics.f with the label
     * "descriptor", and then true is returned for any descriptor.
     */
    default boolean shouldEncodeElement(ElementDescriptor elementDescriptor) {
        Intrinsics.f(elementDescriptor, "descriptor");
        return true;
    }
}
