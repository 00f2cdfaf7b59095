/*
 * Accepts exactly one value for a single field and passes it to a ProtoEncoder. The encoder
 * receives the field descriptor and skip-default flag that the caller has set on the public fields
 * beforehand.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ValueEncoderContext implements ValueWriter {

    public FieldDescriptor field;

    /**
     * Set by the first add and never cleared in this class, so a second add of either type throws
     * EncodingException.
     */
    public boolean encoded = false;

    public boolean skipDefault = false;

    public final ProtoEncoder encoder;

    @Override
    @NonNull
    public final ValueWriter add(@Nullable String str) throws IOException {
        if (this.encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.encoded = true;
        this.encoder.add(this.field, str, this.skipDefault);
        return this;
    }

    public ValueEncoderContext(ProtoEncoder protoEncoder) {
        this.encoder = protoEncoder;
    }

    @Override
    @NonNull
    public final ValueWriter add(boolean z) throws IOException {
        if (this.encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.encoded = true;
        // Booleans reach the encoder as the integer 1 or 0.
        this.encoder.add(this.field, z ? 1 : 0, this.skipDefault);
        return this;
    }
}
