/*
 * Writes and reads a kotlin.ULong by unwrapping it to the long bits it holds through an inline
 * encoder. Values above Long.MAX_VALUE therefore travel as negative longs and come back with the
 * same bits.
 */
package map.mobile.number.caller.id.blocker;

/** Serializes an UnsignedLong as the inline long it wraps. */
public final class ULongElementSerializer implements ValueSerializer {
    public static final ULongElementSerializer INSTANCE = new ULongElementSerializer();
    /**
     * The serial name is kotlin.ULong, while LongSerializer describes the form on the wire.
     */
    public static final TypeSchema descriptor = new PrimitiveDescriptor("kotlin.ULong", LongSerializer.INSTANCE);

    @Override
    public final TypeSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeInline(descriptor).encodeLong(((UnsignedLong) value).value);
    }

    @Override
    public final Object deserialize(ValueReader decoder) {
        return new UnsignedLong(decoder.withDescriptor(descriptor).readLong());
    }
}
