/*
 * Static helpers that check and decode one UTF-8 sequence of one to four bytes into a char array
 * at a given index. Invalid sequences throw InvalidProtocolBufferException. The isOneByte,
 * isTwoBytes and isThreeBytes tests bound a lead byte only from above, so callers must check them
 * in that order. A four-byte sequence writes a surrogate pair, so the array needs room at pos + 1.
 */
package map.mobile.number.caller.id.blocker;

import com.google.protobuf.InvalidProtocolBufferException;

public final class Utf8Decoder {

    private Utf8Decoder() {
    }

    public static void handleFourBytes(byte byte1, byte byte2, byte byte3, byte byte4, char[] result, int pos) throws InvalidProtocolBufferException {
        // The shift test is zero only for code points 0x10000 to 0x10FFFF. For F0 8F, -113 + 112 =
        // -1 and -1 >> 30 is -1, so the overlong form is rejected. F4 90 gives 0x40000000 >> 30 =
        // 1, which is past the Unicode range.
        if (!isNotTrailingByte(byte2) && (byte1 << 28) + (byte2 + 112) >> 30 == 0 && !isNotTrailingByte(byte3) && !isNotTrailingByte(byte4)) {
            // Three bits from the lead and six from each trailing byte; F0 9F 98 80 gives 0x1F600.
            int codePoint = ((byte1 & 7) << 18)
                    | (trailingByteValue(byte2) << 12)
                    | (trailingByteValue(byte3) << 6)
                    | trailingByteValue(byte4);
            // For 0x1F600: high is 0x7D + 0xD7C0 = 0xD83D, and low is 0x200 + 0xDC00 = 0xDE00.
            result[pos] = highSurrogate(codePoint);
            result[pos + 1] = lowSurrogate(codePoint);
        } else {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
    }

    public static void handleOneByte(byte byte1, char[] result, int pos) {
        // A non-negative byte is ASCII and maps straight to its char.
        result[pos] = (char) byte1;
    }

    public static void handleThreeBytes(byte byte1, byte byte2, byte byte3, char[] result, int pos) throws InvalidProtocolBufferException {
        // E0 needs a second byte of at least A0 to reject overlong forms. ED needs one below A0 to
        // reject the surrogate range D800 to DFFF.
        if (!isNotTrailingByte(byte2) && (byte1 != (byte) 0xE0 || byte2 >= (byte) 0xA0) && (byte1 != (byte) 0xED || byte2 < (byte) 0xA0) && !isNotTrailingByte(byte3)) {
            // For example, E2 82 AC gives (2 << 12) | (2 << 6) | 0x2C = 0x20AC.
            result[pos] = (char) (((byte1 & 0xF) << 12) | (trailingByteValue(byte2) << 6) | trailingByteValue(byte3));
        } else {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
    }

    public static void handleTwoBytes(byte byte1, byte byte2, char[] resultArr, int charIndex) throws InvalidProtocolBufferException {
        // Lead bytes C0 and C1 only encode ASCII in overlong form, so anything below C2 is
        // rejected.
        if (byte1 < (byte) 0xC2 || isNotTrailingByte(byte2)) {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
        // For example, C3 A9 gives (3 << 6) | 0x29 = 0xE9.
        resultArr[charIndex] = (char) (((byte1 & 0x1F) << 6) | trailingByteValue(byte2));
    }

    private static char highSurrogate(int codePoint) {
        // Adding 0xD7C0 is the same as adding 0xD800 after subtracting 0x10000 >> 10 = 0x40.
        return (char) ((codePoint >>> 10) + 0xD7C0);
    }

    private static boolean isNotTrailingByte(byte b) {
        // Signed, 0xBF is -65. Any byte above it, ASCII or 0xC0 and up, is not a 10xxxxxx
        // continuation byte.
        return b > (byte) 0xBF;
    }

    public static boolean isOneByte(byte b) {
        return b >= 0;
    }

    public static boolean isThreeBytes(byte b) {
        return b < (byte) 0xF0;
    }

    public static boolean isTwoBytes(byte b) {
        return b < (byte) 0xE0;
    }

    private static char lowSurrogate(int codePoint) {
        return (char) ((codePoint & 0x3FF) + 0xDC00);
    }

    private static int trailingByteValue(byte b) {
        return b & 0x3F;
    }
}
