/*
 * Immutable set of five event-store limits with value equality. Two configs are equal only when
 * all five fields match, and hashCode mixes the same five fields, so equal configs hash alike.
 * DEFAULT supplies the standard values.
 */
package map.mobile.number.caller.id.blocker;

public final class EventStoreConfig {

    public final long maxStorageSizeInBytes;

    public final int loadBatchSize;

    public final int criticalSectionEnterTimeoutMs;

    public final long eventCleanUpAge;

    public final int maxBlobByteSizePerRow;

    /**
     * The argument order is batch size, timeout, blob size, storage size, cleanup age. DEFAULT is
     * therefore 200 events per load, a 10000 ms timeout, 81920 bytes (80 KiB) per row, 10485760
     * bytes (10 MiB) of storage and a 604800000 ms (7 day) cleanup age.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(200, 10000, 81920, 10485760, 604800000);

    /**
     * Parameter order differs from field order: the three int limits come first and the two longs
     * last.
     */
    public EventStoreConfig(int loadBatchSize, int criticalSectionEnterTimeoutMs, int maxBlobByteSizePerRow, long maxStorageSizeInBytes, long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig config = (EventStoreConfig) obj;
            return this.maxStorageSizeInBytes == config.maxStorageSizeInBytes && this.loadBatchSize == config.loadBatchSize && this.criticalSectionEnterTimeoutMs == config.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == config.eventCleanUpAge && this.maxBlobByteSizePerRow == config.maxBlobByteSizePerRow;
        }
        return false;
    }

    public int hashCode() {
        long j = this.maxStorageSizeInBytes;
        // Each field is XORed in and multiplied by 1000003, with longs folded to int by XOR of
        // their two halves. The order is storage size, batch size, timeout, cleanup age, then blob
        // size.
        int i = (((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003;
        int i2 = this.criticalSectionEnterTimeoutMs;
        long j2 = this.eventCleanUpAge;
        return ((((int) (j2 ^ (j2 >>> 32))) ^ ((i ^ i2) * 1000003)) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    public String toString() {
        long j = this.maxStorageSizeInBytes;
        int i = this.loadBatchSize;
        int i2 = this.criticalSectionEnterTimeoutMs;
        long j2 = this.eventCleanUpAge;
        return TextHelper.format(new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=")
                .append(j)
                .append(", loadBatchSize=")
                .append(i)
                .append(", criticalSectionEnterTimeoutMs=")
                .append(i2)
                .append(", eventCleanUpAge=").append(j2).append(", maxBlobByteSizePerRow="), "}", this.maxBlobByteSizePerRow);
    }
}
