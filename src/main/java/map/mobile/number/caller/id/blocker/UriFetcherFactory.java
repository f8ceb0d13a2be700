package map.mobile.number.caller.id.blocker;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries the media store for the thumbnail row of one media Uri.
 */
public interface UriFetcherFactory {
    Cursor queryThumbnail(Uri uri);
}
