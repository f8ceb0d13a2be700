/*
 * Encodes a ConfigHolder as one field: its storageMetrics LongRange is written to the sink under a
 * descriptor named storageMetrics that carries a ProtobufTag of 1.
 */
package map.mobile.number.caller.id.blocker;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ValueEncoder {
    /**
     * The encoder keeps no per-call state, so this single shared instance can serve every encode
     * call.
     */
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor STORAGE_METRICS;

    static {
        HashMap properties = CollectionUtils.singleEntryMap(MarkerAnnotation.class, new ProtobufTag(1));
        // The property map holds one entry, mapping the MarkerAnnotation class to a ProtobufTag
        // with number 1.
        STORAGE_METRICS = new FieldDescriptor("storageMetrics", com.facebook.p.a(properties));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ConfigHolder configHolder = (ConfigHolder) obj;
        ValueWriter2 sink = (ValueWriter2) obj2;
        LongRange storageMetrics = configHolder.storageMetrics;
        sink.writeValue(STORAGE_METRICS, storageMetrics);
    }
}
