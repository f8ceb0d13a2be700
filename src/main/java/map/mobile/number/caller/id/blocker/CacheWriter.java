package map.mobile.number.caller.id.blocker;

import java.io.File;

/** Writes one piece of fetched source data into a disk cache file through its encoder. */
public final class CacheWriter {
    public final ProviderBase encoder;
    public final Object data;
    public final Options options;
    // the merged role number the caller passes
    public final int kind;

    public CacheWriter(ProviderBase encoder, Object data, Options options, int kind) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
        this.kind = kind;
    }

    /** Called by the disk cache with the file to fill; true when the data was written. */
    public final boolean write(File file) {
        return this.encoder.encode(this.data, file, this.options);
    }
}
