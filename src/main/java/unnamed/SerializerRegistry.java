/*
 * Builds, once at class load, the DataEncoder for SerializerRegistry and its related metrics
 * types. Each class is mapped to its own encoder, and DEFAULT_ENCODER is passed in as the third
 * argument.
 */
package unnamed;

import java.util.HashMap;

public abstract class SerializerRegistry
{
    public static final DataEncoder serializerModule;

    public abstract Metrics getRootSerializer();

    static {
        final HashMap hashMap = new HashMap<>();
        final HashMap hashMap3 = new HashMap<>();
        final NullEncoder default_ENCODER = DataEncoder.Builder.DEFAULT_ENCODER;
        hashMap.put(SerializerRegistry.class, SerializerRegistryEncoder.INSTANCE);
        // Each put is paired with a removal from the second map, so a class ends up registered in
        // at most one of the two.
        hashMap3.remove(SerializerRegistry.class);
        hashMap.put(Metrics.class, MetricsEncoder.INSTANCE);
        hashMap3.remove(Metrics.class);
        hashMap.put(MetricsWindow.class, MetricsWindowEncoder.INSTANCE);
        hashMap3.remove(MetricsWindow.class);
        hashMap.put(ResultGroup.class, ResultGroupEncoder.INSTANCE);
        hashMap3.remove(ResultGroup.class);
        hashMap.put(ResultItem.class, EventsDroppedEncoder.INSTANCE);
        hashMap3.remove(ResultItem.class);
        hashMap.put(MetricsSummary.class, MetricsSummaryEncoder.INSTANCE);
        hashMap3.remove(MetricsSummary.class);
        hashMap.put(MetricsStorage.class, MetricsStorageEncoder.INSTANCE);
        hashMap3.remove(MetricsStorage.class);
        // Both maps are copied into new HashMaps before they are handed to DataEncoder.
        serializerModule = new DataEncoder(new HashMap<>(hashMap), new HashMap<>(hashMap3), default_ENCODER);
    }
}
