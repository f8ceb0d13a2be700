/*
 * Forwards message, warning, error and failure strings to a wrapped LogWriter. Each method first
 * XORs a short local byte array with an eight-byte key, wrapping the key index after eight, and
 * reads the result as UTF-8. onMessage, onError and onFailure pass the output together with that
 * string, as the parameter name, to Objects2.checkParameterNotNull before forwarding. onWarning
 * forwards with no such check.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LogDelegate implements StringSink {
    public final LogWriter delegate;

    public LogDelegate(LogWriter delegate) {
        int keyIndex;
        // Obfuscated string, XOR-decoded with a repeating key
        byte[] encoded = {92, -4, 98, 93};
        // Four data bytes against an eight-byte key, so only key[0] to key[3] are used and the
        // wrap never triggers.
        byte[] key = {49, -80, 13, 58, 12, -6, -77, 62};
        keyIndex = 0;
        for (int i = 0; i < 4; i++) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encoded[i] = (byte) (encoded[i] ^ key[keyIndex]);
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        // The delegate is stored without any null check.
        this.delegate = delegate;
    }

    @Override
    public final void onMessage(String output) {
        String name;
        int keyIndex;
        byte[] encoded = {-63, 54, -123};
        byte[] key = {-84, 69, -30, -19, 9, 65, -49, 54};
        keyIndex = 0;
        for (int i = 0; i < 3; i++) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encoded[i] = (byte) (encoded[i] ^ key[keyIndex]);
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        name = new String(encoded, charset);
        // The string built above is the name passed to the check for output.
        Objects2.checkParameterNotNull(output, name);
        this.delegate.onMessage(output);
    }

    @Override
    public final void onWarning(String output) {
        int keyIndex;
        byte[] encoded = {97, -4, -62};
        byte[] key = {12, -113, -91, 56, 115, -105, 87, 75};
        keyIndex = 0;
        for (int i = 0; i < 3; i++) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encoded[i] = (byte) (encoded[i] ^ key[keyIndex]);
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        // This string is built but not passed on, and output goes to the delegate unchecked.
        new String(encoded, charset);
        this.delegate.onWarning(output);
    }

    @Override
    public final void onError(String output) {
        String name;
        int keyIndex;
        byte[] encoded = {58, -26, 68};
        byte[] key = {87, -107, 35, -77, 20, -39, 12, -3};
        keyIndex = 0;
        for (int i = 0; i < 3; i++) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encoded[i] = (byte) (encoded[i] ^ key[keyIndex]);
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        name = new String(encoded, charset);
        // Same check as in onMessage, using the name built from this method's own bytes.
        Objects2.checkParameterNotNull(output, name);
        this.delegate.onError(output);
    }

    @Override
    public final void onFailure(String output) {
        String name;
        int keyIndex;
        byte[] encoded = {37, -38, 52};
        byte[] key = {72, -87, 83, -75, 99, -33, -46, 124};
        keyIndex = 0;
        for (int i = 0; i < 3; i++) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encoded[i] = (byte) (encoded[i] ^ key[keyIndex]);
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        name = new String(encoded, charset);
        Objects2.checkParameterNotNull(output, name);
        this.delegate.onFailure(output);
    }
}
