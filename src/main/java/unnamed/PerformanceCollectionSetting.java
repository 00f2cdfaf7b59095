/*
 * Setting descriptor that pairs the field name "isEnabled" with the metadata key
 * "firebase_performance_collection_enabled" and passes 0 to its superclass.
 */
package unnamed;

public final class PerformanceCollectionSetting extends SessionConfigSetting {
    public static PerformanceCollectionSetting INSTANCE;

    @Override
    public final String getFieldName() {
        return "isEnabled";
    }

    @Override
    public final String getMetadataKey() {
        return "firebase_performance_collection_enabled";
    }

    public PerformanceCollectionSetting() {
        super(0);
    }
}
