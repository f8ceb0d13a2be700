/*
 * Serves both as a transcoder that wraps a resource in a LazyDrawableResource bound to its
 * Resources and as a factory that builds a ResourceIdUriLoader delegating to the
 * Uri-to-ParcelFileDescriptor loader.
 */
package map.mobile.number.caller.id.blocker;

import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;


public final class ResourceUriLoaderFactory implements DrawableTranscoder, ModelLoaderFactory {
    public final Resources resources;

    public ResourceUriLoaderFactory(Resources resources) {
        this.resources = resources;
    }

    @Override
    public AdStatus wrapLoader(AdStatus resource, Options options) {
        // A null resource gives null rather than a wrapper.
        if (resource == null) {
            return null;
        }
        return new LazyDrawableResource(this.resources, resource);
    }

    @Override
    public Decoder build(MultiModelLoaderFactory multiModelLoaderFactory) {
        Decoder loader = multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class);
        return new ResourceIdUriLoader(this.resources, loader);
    }
}
