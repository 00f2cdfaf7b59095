/*
 * Encodes a ResultItem as two named fields, eventsDroppedCount and reason, by adding each value to
 * the ObjectEncoderContext passed to encode. The static block builds one FieldDescriptor per
 * field, whose property map ties ProtobufField to a ProtobufFieldImpl carrying field number 1 or
 * 3. One shared INSTANCE is exposed, and encode keeps no state of its own.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class EventsDroppedEncoder implements unnamed.ObjectEncoder {
    public static final unnamed.EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();
    public static final unnamed.FieldDescriptor eventsDroppedCountDescriptor;
    public static final unnamed.FieldDescriptor reasonDescriptor;

    // Each descriptor carries its protobuf field number as a property.
    static {
        HashMap map = unnamed.Maps.hashMapOf(unnamed.ProtobufField.class, new unnamed.ProtobufFieldImpl(1));
        eventsDroppedCountDescriptor = new unnamed.FieldDescriptor("eventsDroppedCount", unnamed.MapUtils.unmodifiableCopy(map));
        HashMap reasonMap = unnamed.Maps.hashMapOf(unnamed.ProtobufField.class, new unnamed.ProtobufFieldImpl(3));
        reasonDescriptor = new unnamed.FieldDescriptor("reason", unnamed.MapUtils.unmodifiableCopy(reasonMap));
    }

    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        // Both arguments are cast without checks, so anything other than a ResultItem and an
        // ObjectEncoderContext throws ClassCastException before either field is added.
        final unnamed.ResultItem eventsDropped = (unnamed.ResultItem) obj;
        final unnamed.ObjectEncoderContext objectEncoderContext = (unnamed.ObjectEncoderContext) obj2;
        objectEncoderContext.add(eventsDroppedCountDescriptor, eventsDropped.eventsDroppedCount);
        objectEncoderContext.add(reasonDescriptor, eventsDropped.reason);
    }
}
