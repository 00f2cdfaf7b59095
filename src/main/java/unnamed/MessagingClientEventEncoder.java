/*
 * Encodes a MessagingClientEvent by writing its extension as the single field
 * messagingClientEventExtension to the encoder context. The shared INSTANCE and the field
 * descriptor are both created once, when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class MessagingClientEventEncoder implements ValueConverter {
    public static final MessagingClientEventEncoder INSTANCE;
    public static final FieldDescriptor MESSAGING_CLIENT_EVENT_EXTENSION_KEY;

    @Override // unnamed.ValueConverter
    public final void encode(Object encodable, Object objectEncoderContext) throws IOException {
        ((ObjectEncoderContext) objectEncoderContext).add(MESSAGING_CLIENT_EVENT_EXTENSION_KEY, ((MessagingClientEvent) encodable).getExtension());
    }

    static {
        MessagingClientEventEncoder messagingClientEventEncoder = new MessagingClientEventEncoder();
        INSTANCE = messagingClientEventEncoder;
        MESSAGING_CLIENT_EVENT_EXTENSION_KEY = FieldDescriptor.of("messagingClientEventExtension");
    }
}
