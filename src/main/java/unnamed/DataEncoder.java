/*
 * Serializes an object into a byte stream by looking up an encoder keyed by the object's exact
 * runtime class. Each encode call builds a fresh context that carries the output stream and all
 * three encoder tables, then hands the object and that context to the encoder it found.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Encodes an object with the encoder registered for its class.
 */
public final class DataEncoder {
    /**
     * Maps a Class to its encoder; lookups use the exact class, so a subclass without its own
     * entry is not matched.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final FallbackEncoder fallbackEncoder;

    public DataEncoder(HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

	public void encode(@NonNull Object obj, @NonNull ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        EncoderContext context = new EncoderContext(byteArrayOutputStream, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
        // A null object writes nothing and raises no error.
        if (obj != null) {
            EncoderFunction encoder = (TypedEncoder) this.objectEncoders.get(obj.getClass());
            if (encoder == null) {
                // Reached when the exact class has no entry, in which case nothing has been
                // written to the stream.
                throw new EncodingException("No encoder for " + obj.getClass());
            }
            encoder.encode(obj, context);
        }
    }

    public static final class Builder implements EncoderConfig<Builder> {
        public static final FallbackEncoder DEFAULT_ENCODER = new FallbackEncoder(1);
    }
}
