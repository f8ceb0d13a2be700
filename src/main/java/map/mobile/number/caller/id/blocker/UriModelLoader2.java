/*
 * Accepts only URIs whose scheme is file, android.resource or content. For those it produces load
 * data keyed by the URI itself, with the loading part built by the wrapped
 * ModelLoaderFactoryProvider.
 */
package map.mobile.number.caller.id.blocker;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader2 implements Decoder {
    public static final Set LOCAL_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("file", "android.resource", "content")));
    public final Object modelLoader;

    public UriModelLoader2(ModelLoaderFactoryProvider modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public final boolean canDecode(Object model) {
        // A URI with no scheme gives null, which the set does not contain, so that URI is
        // rejected. The match is case-sensitive.
        return LOCAL_SCHEMES.contains(((Uri) model).getScheme());
    }

    @Override
    public final LoadData decode(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // width, height and options are ignored, so the key depends only on the URI.
        return new LoadData(new ObjectValueKey(uri), ((ModelLoaderFactoryProvider) this.modelLoader).build(uri));
    }
}
