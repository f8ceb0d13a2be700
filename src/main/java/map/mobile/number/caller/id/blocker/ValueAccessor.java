package map.mobile.number.caller.id.blocker;

/**
 * Typed reads of primitives, strings and messages. Each is keyed either by a TypeSchema and a
 * number or by a MessageInfo and a key.
 */
public interface ValueAccessor {
    boolean getBoolean(TypeSchema schema, int number);

    byte getByte(MessageInfo map, int key);

    char getChar(MessageInfo map, int key);

    double getDouble(MessageInfo map, int key);

    float getFloat(TypeSchema schema, int number);

    int getInt(TypeSchema schema, int number);

    long getLong(TypeSchema schema, int number);

    Object getMessage(TypeSchema schema, int number, ValueSerializer schema2, Object descriptor);

    ValueReader getReader(MessageInfo map, int key);

    Object readMessage(TypeSchema schema, int number, ValueSerializer schemaCoercion, Object descriptor);

    short getShort(MessageInfo map, int key);

    int getFieldNumber(TypeSchema schema);

    DebugTracker getTracker();

    void validate(TypeSchema schema);

    String getString(TypeSchema schema, int number);
}
