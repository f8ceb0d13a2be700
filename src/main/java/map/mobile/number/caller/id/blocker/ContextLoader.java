package map.mobile.number.caller.id.blocker;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * Loads the media store thumbnail of a media content Uri: kind 0 for images, kind 2 for videos.
 */
public final class ContextLoader implements Decoder {
    public final Context context;
    public final int kind;

    public ContextLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final boolean canDecode(Object model) {
        Uri uri = (Uri) model;
        boolean video = uri.getPath() != null && uri.getPath().contains("video");
        return "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority()) && video == (this.kind == 2);
    }

    @Override
    public final LoadData decode(Object model, int width, int height, Options options) {
        // Only sizes a media store thumbnail (at most 512 x 384) can serve are loaded here.
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
            return null;
        }
        Uri uri = (Uri) model;
        ContentResolver resolver = this.context.getContentResolver();
        UriFetcherFactory query = this.kind == 2 ? new VideoThumbnailFetcherFactory(resolver) : new WritePermissionChecker(resolver, 0);
        return new LoadData(new ObjectValueKey(uri), new ThumbnailFetcher(uri, query, resolver));
    }
}
