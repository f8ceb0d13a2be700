/*
 * Serializes an unsigned short as an inline signed short under the primitive descriptor
 * kotlin.UShort. deserialize reads a short and wraps it, and serialize unwraps data and writes it.
 * The bit pattern passes through unchanged, so 65535 travels as -1.
 */
package map.mobile.number.caller.id.blocker;

public final class UShortSerializer implements ValueSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.UShort", ShortSerializer.INSTANCE);

    @Override
    public final Object deserialize(ValueReader decoder) {
        short value = decoder.withDescriptor(descriptor).readShort();
        return new UnsignedShort(value);
    }

    @Override
    public final TypeSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        short value = ((UnsignedShort) obj).data;
        encoder.encodeInline(descriptor).encodeShort(value);
    }
}
