package map.mobile.number.caller.id.blocker;

/** Serializes a single long, passing it straight to the encoder's and decoder's long methods. */
public final class LongSerializer implements ValueSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveTypeSchema descriptor = new PrimitiveTypeSchema("kotlin.Long", EventState.Error);

    @Override
    public final TypeSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeLong(((Number) value).longValue());
    }

    @Override
    public final Object deserialize(ValueReader decoder) {
        return decoder.readLong();
    }
}
