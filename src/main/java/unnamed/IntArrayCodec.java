/*
 * Adapts int arrays, wrapped in IntArrayBox, to the shared collection codec. Writing emits each
 * element as an inline int at its index. Reading starts from an existing array held in a growable
 * builder and appends each decoded int to it.
 */
package unnamed;

public final class IntArrayCodec extends CodecBase {
	
	public static final IntArrayCodec INSTANCE = new IntArrayCodec(IntElementSerializer.INSTANCE);
	
	public IntArrayCodec(ElementSerializer primitiveSerializer) {
		super(primitiveSerializer);
	}

	@Override
	public int sizeOf(Object collection) {
		int[] cArray = ((IntArrayBox) collection).storage;
		Intrinsics.checkNotNullParameter(cArray, "$this$collectionSize");
		return cArray.length;
	}

	@Override
	public void readElement(Disposable decoder, int index, Object builder, boolean checkIndex) {
		IntArrayBuilder builder1 = (IntArrayBuilder) builder;
		Intrinsics.checkNotNullParameter(builder1, "builder");
		int decoded = decoder.decodeInlineElement(descriptor, index).decodeInt();
		// Makes room for one more value before the write, because count may already equal the
		// buffer length.
		ArrayBuilders.ensureExtraCapacity(builder1);
		int[] buffer = builder1.data;
		int i = builder1.count;
		builder1.count = i + 1;
		buffer[i] = decoded;
	}

	@Override
	public Object toBuilder(Object collection) {
		int[] cArray = ((IntArrayBox) collection).storage;
		Intrinsics.checkNotNullParameter(cArray, "$this$toBuilder");
		IntArrayBuilder builder = new IntArrayBuilder();
		// The builder starts from the source array itself, with count set to its full length, so
		// appends go after the existing elements.
		builder.data = cArray;
		builder.count = builder.data.length;
		builder.ensureCapacity(10);
		return builder;
	}

	@Override
	public void writeElements(ElementEncoder encoder, Object collection, int size) {
		int[] cArray = ((IntArrayBox) collection).storage;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		// Writes only the first size elements, with size supplied by the caller; a size larger
		// than the array makes the array read throw.
		for (int index = 0; index < size; index++) {
			encoder.encodeInlineElement(descriptor, index).encodeInt(cArray[index]);
		}
	}

	@Override
	public Object emptyValue() {
		// The empty value is a zero-length array, so sizeOf on it returns 0.
		int[] cArray = new int[0];
		return new IntArrayBox(cArray);
	}
}
