/*
 * Encodes a crash report's files payload by writing its files and its orgId under two fixed field
 * descriptors into the encoder context. A single shared INSTANCE serves every call.
 */
package unnamed;

import java.io.IOException;

public final class CrashReportEncoder implements ValueConverter {

    public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();
    public static final FieldDescriptor filesKey = FieldDescriptor.of("files");
    public static final FieldDescriptor orgIdKey = FieldDescriptor.of("orgId");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts throw ClassCastException if the caller passes any other value or context
        // type.
        CrashReport.FilesPayload report = ((CrashReport.FilesPayload) value);
        ObjectEncoderContext objectEncoderContext = ((ObjectEncoderContext) context);
        objectEncoderContext.add(filesKey, report.getFiles());
        objectEncoderContext.add(orgIdKey, report.getOrgId());
    }
}
