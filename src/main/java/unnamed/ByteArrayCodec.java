/*
 * Serializer for byte arrays wrapped in BytesValue. Decoding grows a BytesBuilder one byte at a
 * time, and encoding writes each byte as an inline element. size and toBuilder let the shared
 * CodecBase logic move between the finished value and its builder, and one shared INSTANCE is
 * built on the byte element descriptor.
 */
package unnamed;

public final class ByteArrayCodec extends CodecBase {
    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec(ByteTypes.byteDescriptor);

    public ByteArrayCodec(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final Object newEmpty() {
        // The empty value holds a zero-length array rather than null, so size reports 0 for it.
        return new BytesValue(new byte[0]);
    }

    @Override
    public final void readElement(Disposable disposable, int i, Object obj, boolean z) {
        BytesBuilder bytesBuilder = (BytesBuilder) obj;
        Intrinsics.checkNotNullParameter((Object) bytesBuilder, "builder");
        // Decodes the element at index i as a single byte through this codec's descriptor.
        byte b = disposable.decode(this.descriptor, i).readByte();
        // Capacity must be ensured before the write, because the append indexes buffer at the
        // current length and only then increments it.
        PrimitiveArrayBuilders.ensureCapacity(bytesBuilder);
        bytesBuilder.buffer[bytesBuilder.length++] = b;
    }

    @Override
    public final void writeElements(ElementEncoder elementEncoder, Object obj, int i) {
        byte[] collectionSize = ((BytesValue) obj).bytes;
        Intrinsics.checkNotNullParameter((Object) elementEncoder, "encoder");
        // Writes only the first i bytes; i must not exceed the array length or the indexing throws
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            elementEncoder.encodeInlineElement(this.descriptor, i2).encodeByte(collectionSize[i2]);
        }
    }

    @Override
    public final int size(Object obj) {
        byte[] $this$collectionSize = ((BytesValue) obj).bytes;
        Intrinsics.checkNotNullParameter((Object) $this$collectionSize, "$this$collectionSize");
        return $this$collectionSize.length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] $this$toBuilder = ((BytesValue) obj).bytes;
        Intrinsics.checkNotNullParameter((Object) $this$toBuilder, "$this$toBuilder");
        BytesBuilder bytesBuilder = new BytesBuilder();
        // The builder adopts the value's array with no copy at this step, and length starts at the
        // array length, so decoded bytes are appended after the existing ones.
        bytesBuilder.buffer = $this$toBuilder;
        bytesBuilder.length = $this$toBuilder.length;
        bytesBuilder.reserve(10);
        return bytesBuilder;
    }
}
