/*
 * Interface for a source whose read returns an Object and may throw IOException, together with a
 * close method.
 */
package map.mobile.number.caller.id.blocker;

import java.io.IOException;

public interface StreamSource {
    void close();

    Object read() throws IOException;
}
