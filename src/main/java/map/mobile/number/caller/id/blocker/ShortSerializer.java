/*
 * Serializer for Short values, with a descriptor named kotlin.Short.
 */
package map.mobile.number.caller.id.blocker;

public final class ShortSerializer implements ValueSerializer {

    public static final ShortSerializer INSTANCE = new ShortSerializer();

    public static final PrimitiveTypeSchema descriptor = new PrimitiveTypeSchema("kotlin.Short", EventState.Cancelled);

    public Object deserialize(ValueReader reader) {
        return Short.valueOf(reader.readShort());
    }

    @Override
    public TypeSchema getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
        // Any Number is narrowed with shortValue, so an Integer of 70000 is encoded as 4464 (70000
        // minus 65536).
        encoder.encodeShort(((Number) obj).shortValue());
    }
}
