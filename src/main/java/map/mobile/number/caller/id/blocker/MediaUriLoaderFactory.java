/*
 * Supplies loads for Uri models that point into the media content provider, pairing each Uri with
 * a UriLoadDataFetcher that receives both decoders, the requested size, the options and the data
 * class.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaUriLoaderFactory implements Decoder {
    public final Context context;
    public final Decoder fileDecoder;
    public final Class dataClass;
    public final Decoder uriDecoder;

    public MediaUriLoaderFactory(Context context, Decoder fileDecoder, Decoder uriDecoder, Class dataClass) {
        // Keeps the application context, so an activity passed in is not held by this object.
        this.context = context.getApplicationContext();
        this.fileDecoder = fileDecoder;
        this.uriDecoder = uriDecoder;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadData decode(Object obj, int width, int height, Options options) {
        Uri uri = (Uri) obj;
        // The Uri itself, wrapped in ObjectValueKey, is the load's key; width, height and options
        // pass unchanged to the fetcher.
        return new LoadData(new ObjectValueKey(uri), new UriLoadDataFetcher(this.context, this.fileDecoder, this.uriDecoder, uri, width, height, options, this.dataClass));
    }

    @Override
    public final boolean canDecode(Object obj) {
        Uri uri = (Uri) obj;
        // Accepts only on API 29 and later, and only content scheme URIs whose authority is media;
        // a file URI is refused.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
