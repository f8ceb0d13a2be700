package map.mobile.number.caller.id.blocker;

import android.content.res.Resources;
import android.net.Uri;

/**
 * Loads an Android resource id by turning it into its android.resource Uri and handing that to the Uri loader.
 */
public final class ResourceIdUriLoader implements Decoder {
    public final Resources resources;
    public final Decoder uriLoader;

    public ResourceIdUriLoader(Resources resources, Decoder uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public final boolean canDecode(Object model) {
        return true;
    }

    @Override
    public final LoadData decode(Object model, int width, int height, Options options) {
        int id = (Integer) model;
        Uri uri;
        try {
            uri = Uri.parse("android.resource://" + this.resources.getResourcePackageName(id) + '/'
                    + this.resources.getResourceTypeName(id) + '/' + this.resources.getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            // An unknown id yields no load data.
            return null;
        }
        return this.uriLoader.decode(uri, width, height, options);
    }
}
