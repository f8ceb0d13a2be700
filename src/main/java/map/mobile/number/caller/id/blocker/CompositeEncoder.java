package map.mobile.number.caller.id.blocker;

/** Writes the elements of a structure or collection, each at its index in the descriptor. */
public interface CompositeEncoder {
    void encodeBooleanElement(TypeSchema descriptor, int index, boolean value);

    void encodeCharElement(TypeSchema descriptor, int index, char value);

    void encodeDoubleElement(TypeSchema descriptor, int index, double value);

    /** The encoder for the inline value at index. */
    Encoder encodeInlineElement(TypeSchema descriptor, int index);

    void encodeElement(TypeSchema descriptor, int index, ValueSerializer serializer, Object value);

    void endStructure(TypeSchema descriptor);
}
