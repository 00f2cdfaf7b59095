/*
 * Serializes byte arrays one element at a time through the given byte element serializer, with
 * CodecBase driving the calls. For decoding, toBuilder turns an existing array into a growable
 * ByteArrayBuilder, readElement appends each decoded byte, and empty supplies a zero-length array.
 * For encoding, serialize writes the first i bytes.
 */
package unnamed;

public final class ByteArraySerializer extends CodecBase {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer(ByteSerializer.INSTANCE);

    public ByteArraySerializer(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override // unnamed.CodecBase
    public final int size(Object builder) {
        byte[] collectionSize = (byte[]) builder;
        Intrinsics.checkNotNullParameter(collectionSize, "<this>");
        return collectionSize.length;
    }

    @Override // unnamed.CodecBase
    public final void readElement(ElementDecoder decoder, int i, Object obj, boolean z) {
        ByteArrayBuilder builder = (ByteArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        byte b = decoder.decodeByteElement(this.descriptor, i);
        // Capacity is checked before the write. The byte then goes at the old position and
        // position advances: with position 3, the byte lands in buffer[3] and position becomes 4.
        PrimitiveArrayBuilder.checkCapacity(builder);
        int i2 = builder.position;
        builder.position = i2 + 1;
        builder.buffer[i2] = b;
    }

    @Override // unnamed.CodecBase
    public final Object toBuilder(Object obj) {
        byte[] bytes = (byte[]) obj;
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        ByteArrayBuilder byteArrayBuilder = new ByteArrayBuilder();
        // The builder takes the given array as its buffer, and with position at its length, new
        // bytes append after the existing ones.
        byteArrayBuilder.buffer = bytes;
        byteArrayBuilder.position = bytes.length;
        byteArrayBuilder.ensureCapacity(10);
        return byteArrayBuilder;
    }

    @Override // unnamed.CodecBase
    public final Object empty() {
        return new byte[0];
    }

    @Override // unnamed.CodecBase
    public final void serialize(ElementEncoder encoder, Object obj, int i) {
        byte[] content = (byte[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Only indices 0 to i-1 are written, so i is the element count and must not exceed
        // content.length.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeByteElement(this.descriptor, i2, content[i2]);
        }
    }
}
