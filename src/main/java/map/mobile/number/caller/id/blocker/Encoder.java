package map.mobile.number.caller.id.blocker;

/** Writes a value's parts in a serial format: the serializers' output side. */
public interface Encoder {
    void encodeByte(byte value);

    void encodeShort(short value);
    void encodeChar(char value);

    void encodeBoolean(boolean value);

    void encodeLong(long value);

    void encodeDouble(double value);

    /** Starts a collection of size elements; its parts go to the returned encoder. */
    CompositeEncoder beginCollection(TypeSchema descriptor, int size);

    /** The encoder for the single value an inline class wraps. */
    Encoder encodeInline(TypeSchema descriptor);

    /** Writes the mark of a null value. */
    void encodeNull();

    /** Writes value with serializer. */
    void encodeSerializableValue(ValueSerializer serializer, Object value);
}
