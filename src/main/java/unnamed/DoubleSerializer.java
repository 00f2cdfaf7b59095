/*
 * Kotlin serializer for Double that reads and writes a single primitive double through the decoder
 * or encoder.
 */
package unnamed;

public final class DoubleSerializer implements ElementSerializer<Double> {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();

    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Double", PrimitiveKinds.DoubleKind.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The double is boxed on return because this method returns Object.
        return decoder.decodeDouble();
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast runs before the encoder check, so a non-Number value throws ClassCastException
        // and a null value throws NullPointerException first.
        double doubleValue = ((Number) obj).doubleValue();
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeDouble(doubleValue);
    }
}
