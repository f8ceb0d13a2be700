/*
 * Each typed read takes a schema and an int position; message reads also take a ValueSerializer
 * and a descriptor, and the rest of the contract returns a ValueReader for a position, a field
 * number for a whole schema or a DebugTracker, or validates a schema.
 */
package map.mobile.number.caller.id.blocker;

/**
 * Typed reads of primitives, strings and messages, each keyed by a TypeSchema and an element
 * index.
 */
public interface ValueAccessor {
    boolean getBoolean(TypeSchema schema, int number);

    byte getByte(TypeSchema map, int key);

    char getChar(TypeSchema map, int key);

    double getDouble(TypeSchema map, int key);

    float getFloat(TypeSchema schema, int number);

    int getInt(TypeSchema schema, int number);

    long getLong(TypeSchema schema, int number);

    Object getMessage(TypeSchema schema, int number, ValueSerializer schema2, Object descriptor);

    ValueReader getReader(TypeSchema map, int key);

    Object readMessage(TypeSchema schema, int number, ValueSerializer schemaCoercion, Object descriptor);

    short getShort(TypeSchema map, int key);

    int getFieldNumber(TypeSchema schema);

    DebugTracker getTracker();

    void validate(TypeSchema schema);

    String getString(TypeSchema schema, int number);
}
