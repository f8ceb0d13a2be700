package map.mobile.number.caller.id.blocker;

import java.io.File;

/**
 * Writes a piece of data to a file with the load's options (Glide's Encoder); true when it was written.
 */
public interface ProviderBase {
    boolean encode(Object data, File file, Options options);
}
