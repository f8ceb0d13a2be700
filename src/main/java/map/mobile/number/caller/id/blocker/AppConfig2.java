/*
 * Plain mutable holder of string settings and a long expiry, kept in public fields with no logic;
 * class loading also creates the shared EMPTY ContextKeys instance.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.StandardCharsets;

public final class AppConfig2 {
    /**
     * Created once during static initialization and shared by every reader; being final, it is
     * never reassigned.
     */
    public static final ContextKeys EMPTY;
    public String appId;
    public String apiKey;
    public String locale;
    public String region;
    public String token;
    public String userId;
    public long expiry;

    static {
        int keyIndex = 0;
        int dataIndex = 0;
        byte[] encoded = {125, 117, -128, -124, -104, -78, -11, 36, 120, 67, -103, -77};
        byte[] mask = {11, 28, -16, -41, -20, -45, -127, 81};
        int length = encoded.length;
        int maskLength = mask.length;
        // XOR-decodes the bytes with a repeating key; the result is not kept
        while (dataIndex < length) {
            if (keyIndex >= maskLength) {
                keyIndex = 0;
            }
            encoded[dataIndex] = (byte) (encoded[dataIndex] ^ mask[keyIndex]);
            dataIndex++;
            keyIndex++;
        }
        new String(encoded, StandardCharsets.UTF_8);
        EMPTY = new ContextKeys();
    }
}
