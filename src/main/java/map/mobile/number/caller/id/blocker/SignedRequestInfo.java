/*
 * Builds the string to be signed from the request fields, always in the order appId,
 * appAuthorized, packageName, version, locale, deviceId, timestamp, extras. Any reordering changes
 * the string. The extras entries are joined with a delimiter XOR-decoded using an eight-byte
 * repeating key.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SignedRequestInfo {
    public String appId;
    /**
     * Defaults to true, which is written as "true" into the signature string.
     */
    public boolean appAuthorized = true;
    public String locale;
    public String packageName;
    public String version;
    public long timestamp;
    public HashMap<String, Object> extras;
    public String deviceId;

    public final String buildSignatureString() {
        String extraData = null;
        // Entries follow HashMap iteration order.
        Set<Map.Entry<String, Object>> entrySet = extras != null ? extras.entrySet() : null;
        if (entrySet != null) {
            byte[] bytes = {};
            byte[] keyBytes = {};
            int i = 0, j = 0;

            // XOR decoding of the separator
            while (i < bytes.length) {
                if (j >= 8) j = 0;
                bytes[i] = (byte) (bytes[i] ^ keyBytes[j]);
                i++;
                j++;
            }
            String delimiter = new String(bytes, StandardCharsets.UTF_8);

            extraData = ListUtils.join(entrySet, delimiter, null, null, new LambdaDispatcher(2), 30);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(appId);
        builder.append("");
        builder.append(appAuthorized);
        builder.append("");
        builder.append(packageName);
        PriceFormatter.appendAll(builder, "", version, "", locale);
        PriceFormatter.appendAll(builder, "", deviceId, "");
        // StringBuilder writes null fields, and extraData when extras is null, as the text "null".
        return builder.append(timestamp).append("").append(extraData).toString();
    }
}
