/*
 * Writes a client info object into an encoder context as two named fields, clientType first and
 * androidClientInfo second, through one shared instance and field descriptors built once.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements ValueConverter {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor CLIENT_TYPE_KEY = FieldDescriptor.of("clientType");
    public static final FieldDescriptor ANDROID_CLIENT_INFO_KEY = FieldDescriptor.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException when encode is handed other types.
        ClientInfo clientInfo = (ClientInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(CLIENT_TYPE_KEY, clientInfo.getClientType());
        objectEncoderContext.add(ANDROID_CLIENT_INFO_KEY, clientInfo.getAndroidClientInfo());
    }
}
