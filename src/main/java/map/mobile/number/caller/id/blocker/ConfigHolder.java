package map.mobile.number.caller.id.blocker;

/** Global metrics of a transport log request: its storage metrics (bytes used, bytes allowed). */
public final class ConfigHolder {
    public final LongRange storageMetrics;

    public ConfigHolder(LongRange storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
