/*
 * Encodes one crash report thread entry by casting the value and context, then writing the
 * thread's name, its importance as an int and its frames under three field descriptors. The
 * encoder and its descriptors are static and shared by every call; a value of another type fails
 * the cast.
 */
package unnamed;

import java.io.IOException;

public final class ThreadEncoder implements ObjectEncoder {
    public static final ThreadEncoder INSTANCE = new ThreadEncoder();
    public static final FieldDescriptor KEY_NAME = FieldDescriptor.of("name");
    public static final FieldDescriptor KEY_IMPORTANCE = FieldDescriptor.of("importance");
    public static final FieldDescriptor KEY_FRAMES = FieldDescriptor.of("frames");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        CrashReport.Session.Event.Application.Execution.ThreadData threadData = (CrashReport.Session.Event.Application.Execution.ThreadData) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(KEY_NAME, threadData.getName());
        objectEncoderContext.addInt(KEY_IMPORTANCE, threadData.getImportance());
        objectEncoderContext.add(KEY_FRAMES, threadData.getFrames());
    }
}
