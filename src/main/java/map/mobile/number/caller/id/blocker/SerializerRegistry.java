/*
 * Fills a static map when the class loads. Each serializer is keyed by the Kotlin class object of
 * its Java class, so lookups have to use Kotlin class references rather than Java Class objects.
 */
package map.mobile.number.caller.id.blocker;

import java.util.HashMap;
import java.util.Map;

/** The built-in serializers by the class they serialize (kotlinx's BUILTIN_SERIALIZERS), for the types that have one here. */
public final class SerializerRegistry {
    public static final Map<Object, ValueSerializer> serializers = new HashMap<>();

    static {
        put(Character.class, CharSerializer.INSTANCE);
        put(char[].class, CharArraySerializer.INSTANCE);
        put(Double.class, DoubleElementSerializer.INSTANCE);
        put(double[].class, DoubleArraySerializer.INSTANCE);
        put(Long.class, LongSerializer.INSTANCE);
        put(UnsignedLong.class, ULongElementSerializer.INSTANCE);
        put(ULongArrayCollection.class, LongArraySerializer.INSTANCE);
        put(Short.class, ShortSerializer.INSTANCE);
        put(UnsignedShort.class, UShortSerializer.INSTANCE);
        put(Byte.class, ByteSerializer.INSTANCE);
        put(UnsignedByte.class, UByteSerializer.INSTANCE);
        put(Boolean.class, BooleanValueSerializer.INSTANCE);
        put(boolean[].class, BooleanArraySerializer.INSTANCE);
    }

    private static void put(Class type, ValueSerializer serializer) {
        // The key comes from getOrCreateKotlinClass. Putting the same class a second time would
        // replace the earlier serializer.
        serializers.put(ClassReference3.getOrCreateKotlinClass(type), serializer);
    }
}
