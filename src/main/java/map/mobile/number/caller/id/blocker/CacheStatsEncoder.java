/*
 * Serializes a pair of cache-size longs into a writer. The static block builds two field
 * descriptors, each carrying a MarkerAnnotation encoder map with its own ProtobufTag. encode then
 * writes the pair's first value as the current size and its second as the maximum.
 */
package map.mobile.number.caller.id.blocker;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatsEncoder implements ObjectEncoder {
    public static final FieldDescriptor currentCacheSizeDescriptor;
    public static final FieldDescriptor maxCacheSizeDescriptor;
    public static final CacheStatsEncoder INSTANCE;

    static {
        INSTANCE = new CacheStatsEncoder();
        // Tag 1 marks the current size and tag 2 the maximum, so changing a tag changes the slot
        // that value is written under.
        HashMap currentSizeMap = PriceFormatter.createEncoderMap(MarkerAnnotation.class, new ProtobufTag(1));
        currentCacheSizeDescriptor = new FieldDescriptor("currentCacheSizeBytes", com.facebook.p.a(currentSizeMap));

        HashMap maxSizeMap = PriceFormatter.createEncoderMap(MarkerAnnotation.class, new ProtobufTag(2));
        maxCacheSizeDescriptor = new FieldDescriptor("maxCacheSizeBytes", com.facebook.p.a(maxSizeMap));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // encode expects a LongRange value and a ValueWriter2 context; any other type makes these
        // casts throw ClassCastException.
        LongRange stats = (LongRange) value;
        ValueWriter2 writer = (ValueWriter2) context;
        writer.writeLong(currentCacheSizeDescriptor, stats.first);
        writer.writeLong(maxCacheSizeDescriptor, stats.second);
    }
}
