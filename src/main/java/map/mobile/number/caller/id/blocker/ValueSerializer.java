/*
 * Contract that pairs a type descriptor with methods to encode and decode values.
 */
package map.mobile.number.caller.id.blocker;

public interface ValueSerializer {
    TypeSchema getDescriptor();

    void serialize(Encoder encoder, Object value);
    Object deserialize(ValueReader decoder);
}
