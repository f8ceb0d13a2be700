package map.mobile.number.caller.id.blocker;

/**
 * Turns raw bytes into the data a byte-array loader hands on.
 */
public interface ByteConverter {
    Object convert(byte[] bytes);
}
