/*
 * Opens one asset by path when enqueue is called, and reports the opened stream or descriptor, or
 * the IOException, to the callback within that same call. execute closes whatever was opened, and
 * getTargetType tells which of the two types kind selects.
 */
package map.mobile.number.caller.id.blocker;

import android.content.res.AssetManager;

import com.bumptech.glide.Priority;

import java.io.Closeable;
import java.io.IOException;

/** Fetcher of one asset by path: kind 0 opens it as an InputStream, any other kind as a file descriptor. */
public final class AssetPathFetcher implements TaskHandle {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;
    public Object data;

    public AssetPathFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void enqueue(Priority priority, Callback4 callback) {
        try {
            // openFd works only for assets stored uncompressed in the package; for a compressed
            // asset it throws an IOException, which reaches onFailure.
            data = kind == 0 ? assetManager.open(path) : assetManager.openFd(path).getParcelFileDescriptor();
            callback.onSuccess(data);
        } catch (IOException e) {
            callback.onFailure(e);
        }
    }

    @Override
    public void execute() {
        if (data != null) {
            try {
                ((Closeable) data).close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class getTargetType() {
        return kind == 0 ? java.io.InputStream.class : android.os.ParcelFileDescriptor.class;
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
