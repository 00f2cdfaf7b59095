/*
 * Serializes the UnitValue singleton by delegating to a SingletonSerializer built for
 * UnitValue.INSTANCE. Reads and writes go through the delegate, and decoding always yields the
 * same instance. The shared INSTANCE serves all callers.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class UnitSerializer implements ElementSerializer<UnitValue> {
    public static final UnitSerializer INSTANCE = new UnitSerializer();

    public final SingletonSerializer<UnitValue> delegate = new SingletonSerializer<>(UnitValue.INSTANCE);

    @NonNull
    @Override
    public final UnitValue deserialize(@NonNull final Decoder decoder) {
        // The delegate consumes the input, and its return value is discarded. This method always
        // returns UnitValue.INSTANCE.
        delegate.deserialize(decoder);
        return UnitValue.INSTANCE;
    }

    @NonNull
    @Override
    public final ElementDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public final void serialize(final Encoder encoder, final UnitValue value) {
        delegate.serialize(encoder, value);
    }
}
