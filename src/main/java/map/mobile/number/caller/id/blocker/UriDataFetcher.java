/*
 * Opens the Uri synchronously inside enqueue and reports either the opened resource or a
 * FileNotFoundException to the callback. The resource is kept in data so execute can close it
 * afterwards. getTargetType tells the caller which of the two types to expect for this kind.
 * cancel does nothing because there is no background work to stop.
 */
package map.mobile.number.caller.id.blocker;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import com.bumptech.glide.Priority;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a local Uri through the content resolver: kind 0 as an InputStream, kind 1 as a ParcelFileDescriptor.
 */
public final class UriDataFetcher implements TaskHandle {
    public final ContentResolver resolver;
    public final Uri uri;
    /**
     * 0 selects InputStream; any other value takes the file-descriptor path.
     */
    public final int kind;
    public Closeable data;

    public UriDataFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public final void enqueue(Priority priority, Callback4 callback) {
        try {
            if (this.kind == 0) {
                InputStream stream = this.resolver.openInputStream(this.uri);
                // The resolver can return null instead of throwing, and both cases end in
                // onFailure with a FileNotFoundException.
                if (stream == null) {
                    throw new FileNotFoundException("InputStream is null for " + this.uri);
                }
                this.data = stream;
            } else {
                AssetFileDescriptor descriptor = this.resolver.openAssetFileDescriptor(this.uri, "r");
                if (descriptor == null) {
                    throw new FileNotFoundException("FileDescriptor is null for: " + this.uri);
                }
                // The ParcelFileDescriptor inside the asset descriptor is what the callback
                // receives and what execute later closes.
                this.data = descriptor.getParcelFileDescriptor();
            }
            callback.onSuccess(this.data);
        } catch (FileNotFoundException e) {
            callback.onFailure(e);
        }
    }

    @Override
    public final void execute() {
        // Closes what enqueue opened, if anything.
        if (this.data != null) {
            try {
                this.data.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Class getTargetType() {
        return this.kind == 0 ? InputStream.class : ParcelFileDescriptor.class;
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
