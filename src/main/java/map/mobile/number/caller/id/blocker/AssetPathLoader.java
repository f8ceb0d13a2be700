/*
 * Accepts file Uris whose first path segment is android_asset, and turns each into load data keyed
 * by the model, with a fetcher for the path under the asset root.
 */
package map.mobile.number.caller.id.blocker;

import android.content.res.AssetManager;
import android.net.Uri;

/** Loads "file:///android_asset/..." Uris: the asset path goes to the factory's fetcher. */
public final class AssetPathLoader implements Decoder {
    private static final String PREFIX = "file:///android_asset/";
    public final AssetManager assetManager;
    public final CallbackAdapter factory;

    public AssetPathLoader(AssetManager assetManager, CallbackAdapter factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public boolean canDecode(Object model) {
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public LoadData decode(Object model, int width, int height, Options options) {
        String path = model.toString().substring(PREFIX.length());
        return new LoadData(new ObjectValueKey(model), factory.createFetcher(assetManager, path));
    }
}
