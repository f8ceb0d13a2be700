/*
 * Serializer for unsigned bytes that stores each value as a single byte under a descriptor named
 * "kotlin.UByte" built on ByteSerializer. deserialize reads one byte through that descriptor and
 * wraps it in UnsignedByte; serialize writes the stored byte through an inline encoder. Bits pass
 * through unchanged: an unsigned 200 travels as the signed byte -56.
 */
package map.mobile.number.caller.id.blocker;

public final class UByteSerializer implements Deserializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final TypeSchema descriptor = new PrimitiveDescriptor("kotlin.UByte", ByteSerializer.INSTANCE);
    
    @Override
    public final Object deserialize(ValueReader decoder) {
        return new UnsignedByte(decoder.withDescriptor(descriptor).readByte());
    }

    @Override
    public final TypeSchema getDescriptor() { return descriptor; }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        byte b = ((UnsignedByte) obj).data;
        // A non-UnsignedByte obj throws ClassCastException at the cast above.
        encoder.encodeInline(descriptor).encodeByte(b);
    }
}
