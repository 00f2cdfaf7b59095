/*
 * Immutable value that holds five event-store limits and returns them through EventStoreConfig's
 * getters. equals and hashCode both use all five fields, so they stay consistent with each other.
 */
package unnamed;

public final class EventStoreConfigValue extends EventStoreConfig {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * The parameter order differs from the field order: eventCleanUpAge comes second here. Callers
     * must pass the values in this order.
     */
    public EventStoreConfigValue(long maxStorageSizeInBytes, long eventCleanUpAge, int loadBatchSize, int criticalSectionEnterTimeoutMs, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override
    public final long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    @Override
    public final int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    @Override
    public final int getMaxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    @Override
    public final long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        // Compares through the getters rather than the fields, so any EventStoreConfig
        // implementation with the same five values counts as equal.
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
            long maxStorageSizeInBytes2 = eventStoreConfig.getMaxStorageSizeInBytes();
            if (!(this.maxStorageSizeInBytes == maxStorageSizeInBytes2 && this.loadBatchSize == eventStoreConfig.getLoadBatchSize() && this.criticalSectionEnterTimeoutMs == eventStoreConfig.getCriticalSectionEnterTimeoutMs() && this.eventCleanUpAge == eventStoreConfig.getEventCleanUpAge() && this.maxBlobByteSizePerRow == eventStoreConfig.getMaxBlobByteSizePerRow())) {
                result = false;
            }
            return result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long storageSize = this.maxStorageSizeInBytes;
        // Each value is XORed into the running hash, which is then multiplied by 1000003 with int
        // overflow. Longs are folded to int by XORing their high and low 32 bits. For example, a
        // maxStorageSizeInBytes of 10 folds to 10, and 10 ^ 1000003 gives 1000009 before the first
        // multiply.
        int hash = ((((((((((int) (storageSize ^ (storageSize >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) ((this.eventCleanUpAge >>> 32) ^ this.eventCleanUpAge))) * 1000003) ^ this.maxBlobByteSizePerRow;
        return hash;
    }

    @Override
    public final String toString() {
        // Prints all five values in field order inside "EventStoreConfig{...}", whatever
        // constructor order was used.
        StringBuilder append = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=").append(this.maxStorageSizeInBytes).append(", loadBatchSize=").append(this.loadBatchSize).append(", criticalSectionEnterTimeoutMs=").append(this.criticalSectionEnterTimeoutMs).append(", eventCleanUpAge=").append(this.eventCleanUpAge).append(", maxBlobByteSizePerRow=").append(this.maxBlobByteSizePerRow);
        append.append("}");
        return append.toString();
    }
}
