package map.mobile.number.caller.id.blocker;

/**
 * Encodes an object as a message, field by field, through a ValueWriter2.
 */
public interface ObjectEncoder extends MessageEncoder {
}
