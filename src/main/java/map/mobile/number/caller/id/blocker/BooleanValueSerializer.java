package map.mobile.number.caller.id.blocker;

/** Serializes a single boolean, passing it straight to the encoder's and decoder's boolean methods. */
public final class BooleanValueSerializer implements ValueSerializer {
    public static final BooleanValueSerializer INSTANCE = new BooleanValueSerializer();
    public static final PrimitiveTypeSchema descriptor = new PrimitiveTypeSchema("kotlin.Boolean", EventState.Idle);

    @Override
    public final TypeSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeBoolean((Boolean) value);
    }

    @Override
    public final Object deserialize(ValueReader decoder) {
        return decoder.readBoolean();
    }
}
