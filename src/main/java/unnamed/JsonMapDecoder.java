/*
 * Decodes a JSON object as a map by walking it as a flat sequence of elements, each key followed
 * by its value. decodeElementIndex advances the shared index, and decodeElementName turns an
 * element position back into its key. decodeTaggedValue uses the parity of that same index to
 * return either the key itself or the value stored under it.
 */
package unnamed;

import java.util.List;

public final class JsonMapDecoder extends AbstractTreeDecoder {
    public final JsonArrayNode jsonObject;
    public final List<String> keys;
    public final int elementCount;
    public int index;

    public JsonMapDecoder(final JsonCodec json, final JsonArrayNode jsonObject) {
        super(json, jsonObject, null, 12);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(jsonObject, "value");
        this.jsonObject = jsonObject;
        // Key order is fixed once here, so element positions stay stable across calls for the
        // whole decode.
        this.keys = ListUtilsKt.toList(jsonObject.content.keySet());
        // Keys and values alternate, so there are two elements per entry
        this.elementCount = this.keys.size() * 2;
        // Starts before the first element; the first decodeElementIndex call moves it to 0.
        this.index = -1;
    }

    @Override
    public final String decodeElementName(final ElementDescriptor elementDescriptor, final int n) {
        Intrinsics.checkNotNullParameter(elementDescriptor, "descriptor");
        // Each key covers two positions: elements 4 and 5 both name keys.get(2).
        return this.keys.get(n / 2);
    }

    @Override
    public final int decodeElementIndex(final ElementDescriptor elementDescriptor) {
        Intrinsics.checkNotNullParameter(elementDescriptor, "descriptor");
        // For an object with 3 keys, successive calls return 0 through 5 and then -1; an empty
        // object returns -1 at once.
        if (this.index < this.elementCount - 1) {
            return ++this.index;
        }
        return -1;
    }

    @Override
    public final void endStructure(final ElementDescriptor elementDescriptor) {
        Intrinsics.checkNotNullParameter(elementDescriptor, "descriptor");
    }

    @Override
    public final SerializableModel getCurrentElement() {
        return this.jsonObject;
    }

    @Override
    public final JsonArrayNode getJsonObject() {
        return this.jsonObject;
    }

    @Override
    public final SerializableModel decodeTaggedValue(final String s) {
        Intrinsics.checkNotNullParameter(s, "tag");
        // Even positions are keys, so the key tag itself is wrapped as a literal; odd positions
        // look the value up under that key.
        if (this.index % 2 == 0) {
            final LiteralDescriptor literalDescriptor = JsonLiterals.DESCRIPTOR;
            return new JsonLiteralDecoder(s, true);
        }
        return JsonTreeReader.getValue(this.jsonObject, s);
    }
}
