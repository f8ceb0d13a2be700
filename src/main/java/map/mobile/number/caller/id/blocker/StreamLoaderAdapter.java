package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.load.model.GlideUrl;
import java.net.URL;

/**
 * Loads a java.net.URL (kind 1) by wrapping it in a GlideUrl for the GlideUrl stream loader.
 */
public final class StreamLoaderAdapter implements Decoder {
    public final Decoder urlLoader;
    public final int kind;

    public StreamLoaderAdapter(Decoder urlLoader, int kind) {
        this.urlLoader = urlLoader;
        this.kind = kind;
    }

    @Override
    public final boolean canDecode(Object model) {
        return true;
    }

    @Override
    public final LoadData decode(Object model, int width, int height, Options options) {
        return this.urlLoader.decode(new GlideUrl((URL) model), width, height, options);
    }
}
