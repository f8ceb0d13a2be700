package map.mobile.number.caller.id.blocker;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The app's text cipher: each char XORed with the key's chars in turn, and Base64 for transport.
 * The keys come from KeyResolver, which holds none here, so text passes through unchanged.
 */
public final class CryptoUtils {
    /** The key of the stored remote-config payload: hidden data of the app, not present here. */
    public static final String KEY = "";

    private CryptoUtils() {
    }

    public static String encrypt(String text, String key) {
        if (key == null || key.isEmpty()) {
            return text;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key.charAt(i % key.length());
        }
        return new String(chars);
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The reverse of encode(encrypt(text, key)). */
    public static String decrypt(String encoded, String key) {
        return encrypt(new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8), key);
    }
}
