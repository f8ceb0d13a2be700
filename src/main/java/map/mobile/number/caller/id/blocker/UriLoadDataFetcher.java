/*
 * At enqueue time, chooses one of two decoders to turn the media Uri into LoadData, then hands the
 * work to the fetcher inside that LoadData. execute and cancel forward to that delegate once it
 * exists. A cancel that arrives before the delegate exists is remembered in the cancelled flag and
 * applied as soon as the delegate is set. The delegate reports straight to the caller's callback.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import com.bumptech.glide.Priority;
import java.io.File;
import java.io.FileNotFoundException;

/**
 * Fetches a media store Uri on API 29+: through its file where external storage is legacy and
 * readable, else through the Uri (the original one when the app may read media locations).
 */
public final class UriLoadDataFetcher implements TaskHandle {
    public final Context context;
    public final Decoder fileDecoder;
    public final Decoder uriDecoder;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;
    /**
     * Volatile so that a cancel made on another thread is seen by enqueue without locking.
     */
    public volatile boolean cancelled;
    public volatile TaskHandle delegate;

    public UriLoadDataFetcher(Context context, Decoder fileDecoder, Decoder uriDecoder, Uri uri, int width, int height, Options options, Class dataClass) {
        // The application context is kept, so the fetcher holds no reference to an activity.
        this.context = context.getApplicationContext();
        this.fileDecoder = fileDecoder;
        this.uriDecoder = uriDecoder;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public final void enqueue(Priority priority, Callback4 callback) {
        try {
            TaskHandle fetcher = buildDelegate();
            if (fetcher == null) {
                callback.onFailure(new IllegalArgumentException("Failed to build fetcher for: " + this.uri));
                return;
            }
            // The delegate is published before cancelled is checked, so a cancel racing with
            // enqueue either finds the delegate itself or is caught by the check below.
            this.delegate = fetcher;
            if (this.cancelled) {
                // In this case the delegate is cancelled and never enqueued, so the callback
                // receives nothing.
                cancel();
            } else {
                fetcher.enqueue(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onFailure(e);
        }
    }

    private TaskHandle buildDelegate() throws FileNotFoundException {
        LoadData data;
        // With legacy storage and the read permission granted (0 is PERMISSION_GRANTED), the file
        // path is read directly; otherwise the Uri itself is decoded.
        if (Environment.isExternalStorageLegacy()
                && this.context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
            data = this.fileDecoder.decode(queryForFile(), this.width, this.height, this.options);
        } else {
            boolean original = this.context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION") == 0;
            // setRequireOriginal asks for the unredacted media, which needs ACCESS_MEDIA_LOCATION;
            // without that permission the plain Uri is used.
            data = this.uriDecoder.decode(original ? MediaStore.setRequireOriginal(this.uri) : this.uri, this.width, this.height, this.options);
        }
        // A decoder that returns null leads to the build-failure path in enqueue.
        return data == null ? null : data.fetcher;
    }

    private File queryForFile() throws FileNotFoundException {
        // Only the _data column is requested. A null cursor, no row or an empty path each throw
        // FileNotFoundException, which enqueue turns into onFailure.
        Cursor cursor = this.context.getContentResolver().query(this.uri, new String[]{"_data"}, null, null, null);
        try {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to media store entry for: " + this.uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + this.uri);
            }
            return new File(path);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public final void execute() {
        TaskHandle fetcher = this.delegate;
        if (fetcher != null) {
            fetcher.execute();
        }
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        TaskHandle fetcher = this.delegate;
        if (fetcher != null) {
            fetcher.cancel();
        }
    }

    @Override
    public final Class getTargetType() {
        return this.dataClass;
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
