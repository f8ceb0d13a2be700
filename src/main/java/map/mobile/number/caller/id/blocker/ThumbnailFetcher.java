/*
 * Looks up the thumbnail path of one media Uri through the UriFetcherFactory query, opens that
 * file through the content resolver when it exists and is non-empty, and hands the stream to the
 * callback. All of the work runs inside enqueue, which is why cancel has nothing to stop. execute
 * closes whatever enqueue opened, so it belongs after enqueue.
 */
package map.mobile.number.caller.id.blocker;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import com.bumptech.glide.Priority;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the media store's thumbnail file of a media Uri; a media item without one yields null.
 */
public final class ThumbnailFetcher implements TaskHandle {
    public final Uri uri;
    public final UriFetcherFactory query;
    public final ContentResolver resolver;
    public InputStream stream;

    public ThumbnailFetcher(Uri uri, UriFetcherFactory query, ContentResolver resolver) {
        this.uri = uri;
        this.query = query;
        this.resolver = resolver;
    }

    @Override
    public final void enqueue(Priority priority, Callback4 callback) {
        String path = null;
        // The path is read from the first column of the first row, and the cursor is closed in
        // finally even if reading throws.
        Cursor cursor = this.query.queryThumbnail(this.uri);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        try {
            if (path != null && !path.isEmpty()) {
                File file = new File(path);
                // A missing or zero-length file leaves stream null, and onSuccess still receives
                // that null rather than a failure.
                if (file.exists() && file.length() > 0) {
                    this.stream = this.resolver.openInputStream(Uri.fromFile(file));
                }
            }
            callback.onSuccess(this.stream);
        } catch (FileNotFoundException e) {
            // Only a FileNotFoundException from openInputStream is turned into a failure.
            callback.onFailure(e);
        }
    }

    @Override
    public final void execute() {
        if (this.stream != null) {
            try {
                this.stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Class getTargetType() {
        return InputStream.class;
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
