/*
 * Encodes a ClsIdPayload.Record by adding the clsId field to the encoding context, through one
 * shared stateless instance.
 */
package unnamed;

import encoding.model.ClsIdPayload;

import java.io.IOException;

public final class ClsIdEncoder implements ValueConverter {
    public static final ClsIdEncoder INSTANCE = new ClsIdEncoder();
    public static final EncodedField CLS_ID_KEY = EncodedField.named("clsId");

    @Override
    public final void encode(Object value, Object objectEncoderContext)
            throws IOException {
        ClsIdPayload.Record record = (ClsIdPayload.Record) value;
        EncodingContext objectEncoderContext2 = (EncodingContext) objectEncoderContext;
        // Dereferences the record, so a null value throws NullPointerException before the context
        // is touched.
        record.getClass();
        objectEncoderContext2.add(CLS_ID_KEY, null);
    }
}
