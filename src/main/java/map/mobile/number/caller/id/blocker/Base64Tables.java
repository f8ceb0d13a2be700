/*
 * Builds the standard Base64 lookup tables once, in a static initializer. ENCODE_TABLE maps the
 * 6-bit values 0 to 63 to alphabet bytes, and DECODE_TABLE maps byte values back to those 6-bit
 * values.
 */
package map.mobile.number.caller.id.blocker;

public abstract class Base64Tables {
    public static final byte[] ENCODE_TABLE;
    public static final byte[] DECODE_TABLE = new byte[255];

    static {
        "\r\n".getBytes();
        int i = 0;
        // Each of the 255 entries starts at -1, so a byte outside the alphabet decodes to -1.
        for (int i2 = 0; i2 < 255; i2++) {
            DECODE_TABLE[i2] = -1;
        }
        for (int i3 = 90; i3 >= 65; i3--) {
            DECODE_TABLE[i3] = (byte) (i3 - 65);
        }
        for (int i4 = 122; i4 >= 97; i4--) {
            // Lowercase letters follow the 26 uppercase ones: 'a' (97) maps to 97 - 71 = 26.
            DECODE_TABLE[i4] = (byte) (i4 - 71);
        }
        for (int i5 = 57; i5 >= 48; i5--) {
            DECODE_TABLE[i5] = (byte) (i5 + 4);
        }
        byte[] bArr = DECODE_TABLE;
        bArr[43] = 62;
        bArr[47] = 63;
        ENCODE_TABLE = new byte[64];
        for (int i6 = 0; i6 <= 25; i6++) {
            ENCODE_TABLE[i6] = (byte) (i6 + 65);
        }
        int i7 = 26;
        for (int i8 = 0; i7 <= 51; i8++) {
            ENCODE_TABLE[i7] = (byte) (i8 + 97);
            i7++;
        }
        int i9 = 52;
        while (i9 <= 61) {
            ENCODE_TABLE[i9] = (byte) (i + 48);
            i9++;
            i++;
        }
        byte[] bArr2 = ENCODE_TABLE;
        bArr2[62] = 43;
        bArr2[63] = 47;
    }
}
