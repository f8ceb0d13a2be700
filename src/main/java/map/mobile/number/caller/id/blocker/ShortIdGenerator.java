package map.mobile.number.caller.id.blocker;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Builds a 22-character URL-safe id from a random UUID.
 */
public final class ShortIdGenerator {
    public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);
    public static final byte VERSION_FLAG = Byte.parseByte("01110000", 2);

    public static String generateShortId() {
        UUID uuid = UUID.randomUUID();

        // 16 bytes of the UUID plus one spare byte at the end
        ByteBuffer bb = ByteBuffer.wrap(new byte[17]);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        // The flag 11 below is NO_PADDING 1 + NO_WRAP 2 + URL_SAFE 8. 17 bytes encode to 23
        // characters, and keeping 22 drops only the last, which holds just the spare byte's low 4
        // bits.
        byte[] array = bb.array();

        // Move the original first byte to the spare slot, then set fixed high bits on the first byte
        array[16] = array[0];
        // Example: a first byte of 0xA5 becomes 0x05, then 0x75. The top bits are always 0111, so
        // the first character is always one of c, d, e or f.
        array[0] &= LOW_NIBBLE_MASK;
        array[0] |= VERSION_FLAG;

        // URL-safe Base64 without padding or line breaks
        String idStr = new String(Base64.encode(array, 11), Charset.defaultCharset());

        // Return ID (22 characters)
        return idStr.substring(0, 22);
    }
}
