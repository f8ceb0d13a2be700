/*
 * Writes and reads a double through the encoder's and decoder's double methods; one shared
 * instance and a static descriptor named "kotlin.Double" serve all callers.
 */
package map.mobile.number.caller.id.blocker;

/** Serializes a single double, passing it straight to the encoder's and decoder's double methods. */
public final class DoubleElementSerializer implements ValueSerializer {
    public static final DoubleElementSerializer INSTANCE = new DoubleElementSerializer();
    public static final PrimitiveTypeSchema descriptor = new PrimitiveTypeSchema("kotlin.Double", EventState.Retry);

    @Override
    public final TypeSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The value only has to be a Number. An Integer 3 is written as 3.0, and a non-Number
        // fails with ClassCastException.
        encoder.encodeDouble(((Number) value).doubleValue());
    }

    @Override
    public final Object deserialize(ValueReader decoder) {
        return decoder.readDouble();
    }
}
