/*
 * Encodes a client metrics record as four fields, window, logSourceMetrics, globalMetrics and
 * appNamespace, into an object encoder context. The static block builds one shared instance and
 * one descriptor per field, each carrying a ProtobufTag annotation with tags 1 to 4 in that order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MetricsEncoder implements ValueConverter {

    public static final MetricsEncoder INSTANCE;
    public static final FieldDescriptor WINDOW;
    public static final FieldDescriptor LOG_SOURCE_METRICS;
    public static final FieldDescriptor GLOBAL_METRICS;
    public static final FieldDescriptor APP_NAMESPACE;

    static {
        INSTANCE = new MetricsEncoder();
        HashMap hashMap = AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(1));
        WINDOW = new FieldDescriptor("window", CommonHelpers.unmodifiableCopy(hashMap));
        HashMap hashMap2 = AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(2));
        LOG_SOURCE_METRICS = new FieldDescriptor("logSourceMetrics", CommonHelpers.unmodifiableCopy(hashMap2));
        HashMap hashMap3 = AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(3));
        GLOBAL_METRICS = new FieldDescriptor("globalMetrics", CommonHelpers.unmodifiableCopy(hashMap3));
        HashMap hashMap4 = AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(4));
        APP_NAMESPACE = new FieldDescriptor("appNamespace", CommonHelpers.unmodifiableCopy(hashMap4));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientMetricsRecord metrics = (ClientMetricsRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        TimeWindow window = metrics.window;
        objectEncoderContext.add(WINDOW, window);
        objectEncoderContext.add(LOG_SOURCE_METRICS, metrics.logSourceMetrics);
        objectEncoderContext.add(GLOBAL_METRICS, metrics.globalMetrics);
        objectEncoderContext.add(APP_NAMESPACE, metrics.appNamespace);
    }
}
