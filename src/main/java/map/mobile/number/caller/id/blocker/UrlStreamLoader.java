package map.mobile.number.caller.id.blocker;

import android.net.Uri;
import com.bumptech.glide.load.model.GlideUrl;

/**
 * Loads an http or https Uri by wrapping it in a GlideUrl for the GlideUrl stream loader.
 */
public final class UrlStreamLoader implements Decoder {
    public final Decoder urlLoader;

    public UrlStreamLoader(Decoder urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean canDecode(Object model) {
        String scheme = ((Uri) model).getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public final LoadData decode(Object model, int width, int height, Options options) {
        return this.urlLoader.decode(new GlideUrl(((Uri) model).toString()), width, height, options);
    }
}
