/*
 * Encoder writing one field, "identifier", from an entry's value.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements ValueConverter
{
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldDescriptor identifierKey;
    
    static {
        identifierKey = FieldDescriptor.of("identifier");
    }
    
    /**
     * o is the value being encoded and o2 the encoder context; each call adds exactly one field.
     */
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        ((ObjectEncoderContext)o2).add(IdentifierEncoder.identifierKey, ((FileEntry.Info.Value)o).getValue());
    }
}
