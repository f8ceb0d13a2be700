/*
 * Connects a ContentResolver to the loader types. build(Uri) yields a UriDataFetcher over the
 * resolver, and build(MultiModelLoaderFactory) wraps this factory in UriModelLoader2.
 */
package map.mobile.number.caller.id.blocker;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;


/**
 * Looks up MediaStore video thumbnails (kind 1) by the video id taken from the last path segment of the URI.
 */
public final class VideoThumbnailFetcherFactory implements UriFetcherFactory, ModelLoaderFactory, ModelLoaderFactoryProvider {
   public static final String[] PROJECTION = new String[]{"_data"};
   public final ContentResolver resolver;

   public VideoThumbnailFetcherFactory(ContentResolver resolver) {
      this.resolver = resolver;
   }

   @Override
   public TaskHandle build(Uri uri) {
      return new UriDataFetcher(this.resolver, uri, 1);
   }

   @Override
   public Cursor queryThumbnail(Uri uri) {
      // The last path segment is taken as the video id, so a URI ending in /42 queries video_id =
      // 42. The query reads only the _data column and passes no sort order.
      String[] selectionArgs = new String[]{uri.getLastPathSegment()};
      return this.resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND video_id = ?", selectionArgs, (String)null);
   }

   @Override
   public Decoder build(MultiModelLoaderFactory factory) {
      return (Decoder)(new UriModelLoader2(this));
   }
}
