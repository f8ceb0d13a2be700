/*
 * Converts bytes to lower-case hex, two characters per byte, high nibble first.
 */
package map.mobile.number.caller.id.blocker;

/** Lower-case hex of bytes (the API's SHA-256 sign). */
public final class HexUtils {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexUtils() {
    }

    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking removes sign extension: byte 0xAB is -85, shifted it is -6, and -6 & 0xF
            // gives 10, 'a'.
            chars[i * 2] = DIGITS[(bytes[i] >> 4) & 0xF];
            chars[i * 2 + 1] = DIGITS[bytes[i] & 0xF];
        }
        return new String(chars);
    }
}
