/*
 * Drains a stream into memory and decodes the bytes as UTF-8, leaving the stream open for the
 * caller.
 */
package map.mobile.number.caller.id.blocker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a stream to its end as UTF-8 text. */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static String readText(InputStream stream) throws IOException {
        // Reads until read returns -1 and copies only the bytes each read filled; a 5000-byte
        // stream read in full chunks gives 4096 then 904.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
