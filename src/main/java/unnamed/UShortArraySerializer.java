/*
 * Serializes arrays of unsigned shorts kept in plain short arrays, one element at a time through
 * the unsigned-short element serializer. Decoding fills a growable builder that starts from the
 * existing storage and appends each element read as a short. Encoding writes the first i stored
 * values as inline shorts.
 */
package unnamed;

public final class UShortArraySerializer extends CodecBase {
    public static final UShortArraySerializer INSTANCE = new UShortArraySerializer(UShortSerializer.INSTANCE);

    public UShortArraySerializer(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final Object builder(Object obj) {
        short[] storage = ((UShortList) obj).storage;
        Intrinsics.checkNotNullParameter(storage, "$this$toBuilder");
        UShortArrayBuilder arrayBuilder = new UShortArrayBuilder();
        // The builder adopts the existing array and starts appending after its last element.
        arrayBuilder.buffer = storage;
        arrayBuilder.position = storage.length;
        arrayBuilder.ensureCapacity(10);
        return arrayBuilder;
    }

    @Override
    public final int builderSize(Object obj) {
        short[] storage = ((UShortList) obj).storage;
        Intrinsics.checkNotNullParameter(storage, "$this$collectionSize");
        return storage.length;
    }

    @Override
    public final Object empty() {
        return new UShortList(new short[0]);
    }

    @Override
    public final void readItem(Disposable decoder, int i, Object obj, boolean z) {
        UShortArrayBuilder arrayBuilder = (UShortArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(arrayBuilder, "builder");
        short value = decoder.decodeInlineElement(descriptor, i).decodeShort();
        // Capacity is checked before each write, so position always indexes inside buffer.
        ArrayBuilder.ensureCapacityDefault(arrayBuilder);
        arrayBuilder.buffer[arrayBuilder.position++] = value;
    }

    @Override
    public final void writeItem(ElementEncoder encoder, Object obj, int i) {
        short[] storage = ((UShortList) obj).storage;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // i is the number of elements to write, so indexes 0 to i-1 must lie inside storage.
        for (int index = 0; index < i; index++) {
            encoder.encodeInlineElement(descriptor, index).encodeShort(storage[index]);
        }
    }
}
