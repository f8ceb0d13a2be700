/*
 * Implements FeedbackView with no fields, so no call changes the state that another call sees.
 * Most members run the same loop: each byte of a local array is XORed with a key byte, the key
 * index wraps to 0 after the eighth byte, and the bytes are read as UTF-8. Only getTitle returns
 * the string it builds. refresh reads the clock and stores nothing.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A FeedbackView with no callback and no description: getCallback and describe return null, and clear does nothing.
 */
public final class DefaultConfigProvider implements FeedbackView {

    static {
        // Obfuscated string, XOR-decoded with a repeating key
        byte[] encoded = {-41, -62, -112, 23, -95, 106, -50, 37, -58, -27};
        // The data has ten bytes and the key has eight, so bytes 8 and 9 are XORed with key[0] and
        // key[1] again.
        byte[] key = {-121, -127, -34, 118, -43, 3, -72, 64};
        int keyIndex = 0;
        for (int i = 0; i < 10; i++) {
            // Resets before the read rather than after it, so keyIndex is at most 7 whenever
            // key[keyIndex] is read.
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encoded[i] = (byte) (encoded[i] ^ key[keyIndex]);
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
    }

    /**
     * The argument is not stored, so a later getCallback cannot hand it back.
     */
    @Override
    public final void setCallback(ResultCallback4 resultCallback4) {
        byte[] encoded = {-55, -106, 68, 13, 68, -55, 119, -60, -40, -79, 42, 15, 81, -50, 33, -49, -10, -95, 42, 31,
            85, -44, 33, -18, -9, -123, 107, 21, 93, -59, 111, -43, -36, -93, 111, 2, 68, -20, 104, -46, -19, -80, 100,
            9, 66};
        byte[] key = {-103, -43, 10, 108, 48, -96, 1, -95};
        int keyIndex = 0;
        for (int i = 0; i < encoded.length; i++) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            encoded[i] = (byte) (encoded[i] ^ key[keyIndex]);
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
    }

    @Override
    public final ResultCallback4 getCallback() {
        byte[] encoded = {-36, 122, -57, -115, -19, 90, -52, 49, -51, 93, -87, -113, -8, 93, -102, 58, -29, 77, -87,
            -117, -4, 71, -102, 27, -30, 105, -24, -107, -12, 86, -44, 32, -55, 79, -20, -126, -19, 127, -45, 39, -8,
            92, -25, -119, -21};
        byte[] key = {-116, 57, -119, -20, -103, 51, -70, 84};
        int keyIndex = 0;
        for (int i = 0; i < encoded.length; i++) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            encoded[i] = (byte) (encoded[i] ^ key[keyIndex]);
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        // Returns null whatever was passed to setCallback earlier.
        return null;
    }

    @Override
    public final void refresh() {
        // Only reads the clock and keeps nothing, so refresh leaves the object as it was.
        System.currentTimeMillis();
    }

    @Override
    public final void clear() {
    }

    @Override
    public final Describable describe() {
        return null;
    }

    /**
     * Builds its result from three bytes, each XORed with key[0], key[1] and key[2]. The key never
     * wraps because the data is shorter than eight bytes. A new String is made on each call.
     */
    @Override
    public final String getTitle() {
        byte[] encoded = {-60, 98, -74};
        byte[] key = {-76, 1, -23, -114, -22, 4, 55, 65};
        int keyIndex = 0;
        for (int i = 0; i < encoded.length; i++) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            encoded[i] = (byte) (encoded[i] ^ key[keyIndex]);
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        return new String(encoded, charset);
    }
}
