/*
 * Callback pair tied to an app object. execute posts work for the app onto the main thread through
 * ArchTaskExecutor. executeFallback runs an XOR loop over a fixed byte array with a repeating
 * eight-byte key and builds a UTF-8 string from the result.
 */
package map.mobile.number.caller.id.blocker;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public final class LocatorInitializer implements ConfigCallback {
    public final AppContext settings;
    public final LocatorApp app;

    public LocatorInitializer(AppContext settings, LocatorApp app) {
        this.settings = settings;
        this.app = app;
    }

    @Override
    public final void executeFallback() {
        byte[] encoded = new byte[]{
                52, 75, 13, 61, -56, -62, -19, 41, 60, 65, 89, 49, -44, -35, -8, 23,
                24, 72, 22, 44, -33, -3, -30, 49, 24, 87, 15, 57,
                -42, -32, -27, 40, 24, 5, 31, 61, -50, -41, -28, 3,
                28, 76, 21
        };
        byte[] key = new byte[]{
                125, 37, 121, 88, -70, -76, -116, 69
        };

        int keyLength = key.length;
        int encodedLength = encoded.length;
        int keyIndex = 0;

        // XOR with the repeating key
        for (int i = 0; i < encodedLength; i++, keyIndex++) {
            // Wraps the key index so the eight-byte key repeats: input byte 8 uses key[0] again,
            // and byte 9 uses key[1].
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            // Works in place, overwriting the input array byte by byte.
            encoded[i] = (byte) (encoded[i] ^ key[keyIndex]);
        }

        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
    }

    @Override
    public final void execute() {
        ArchTaskExecutor defaultTaskExecutor = ArchTaskExecutor.getInstance();
        LocatorApp locatorApp = this.app;
        // The posted runnable is given this callback and the app, and it runs later on the main
        // thread rather than on the calling thread.
        defaultTaskExecutor.postToMainThread(new com.facebook.G(9, this, locatorApp));
    }
}
