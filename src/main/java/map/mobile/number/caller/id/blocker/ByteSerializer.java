/*
 * Serializer for a single byte: writing narrows any Number to a byte, reading takes one byte from
 * the reader, and one shared descriptor names the primitive "kotlin.Byte".
 */
package map.mobile.number.caller.id.blocker;

public final class ByteSerializer implements Deserializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveTypeSchema descriptor = new PrimitiveTypeSchema("kotlin.Byte", EventState.Loading);

    @Override
    public final Object deserialize(ValueReader valueReader) {
        return valueReader.readByte();
    }

    @Override
    public final TypeSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Narrowing keeps only the low 8 bits, so 300 is written as 44.
        encoder.encodeByte(((Number) obj).byteValue());
    }
}
