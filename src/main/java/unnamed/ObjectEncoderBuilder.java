/*
 * Keeps two class-keyed registries of encoders, one for object encoders and one for value
 * encoders. Every put into one map here is paired with a removal of that class from the other, so
 * a class registered through these paths sits in only one of them. The constructor preloads value
 * encoders for String, Boolean and Date. registerEncoder moves a type into the object map and
 * returns the builder for chaining. Dates are written as UTC text with millisecond precision.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds registries of object and value encoders, keyed by class.
 */
public final class ObjectEncoderBuilder
implements SelfBounded<ObjectEncoderBuilder> {
    /**
     * Created once in the static block and shared by every builder as its fallbackEncoder.
     */
    public static final NullEncoder DEFAULT_FALLBACK;
    public static final DateEncoder DATE_ENCODER;
    public static final BooleanEncoder BOOLEAN_ENCODER;
    public static final StringEncoder STRING_ENCODER;
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final NullEncoder fallbackEncoder = DEFAULT_FALLBACK;
    public boolean ignoreNullValues = false;

    static {
        DEFAULT_FALLBACK = new NullEncoder(0);
        STRING_ENCODER = new StringEncoder();
        BOOLEAN_ENCODER = new BooleanEncoder();
        DATE_ENCODER = new DateEncoder();
    }

    public ObjectEncoderBuilder() {
        this.valueEncoders.put(String.class, STRING_ENCODER);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, DATE_ENCODER);
        this.objectEncoders.remove(Date.class);
    }

    @NonNull
    public final SelfBounded registerEncoder(@NonNull Class type, @NonNull ValueConverter encoder) {
        this.objectEncoders.put(type, encoder);
        this.valueEncoders.remove(type);
        return this;
    }

    public static final class DateEncoder
    implements ValueSerializer {
        public static final SimpleDateFormat ISO_DATE_FORMAT;

        static {
            // The pattern writes the epoch instant as 1970-01-01T00:00:00.000Z; the trailing Z is
            // a literal, so the output is only UTC because of the zone set on the next line.
            ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            ISO_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(@NonNull Object object, @NonNull Object object2) throws IOException {
            // The first argument must be a Date and the second a ValueWriter, or the casts throw
            // ClassCastException.
            Date date = (Date) object;
            ((ValueWriter) object2).writeString(ISO_DATE_FORMAT.format(date));
        }
    }

}
