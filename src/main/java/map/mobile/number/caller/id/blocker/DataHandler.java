/*
 * Turns one image data URI into an InputStream for the image loader: enqueue checks the URI,
 * decodes its base64 payload and reports the stream or the error to the callback, and execute
 * later closes that stream.
 */
package map.mobile.number.caller.id.blocker;

import android.util.Base64;

import com.bumptech.glide.Priority;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Fetcher of one "data:" URI (kind 4: images): decodes its base64 payload into an InputStream. */
public final class DataHandler implements TaskHandle {
    public final int kind;
    public final String data;
    public InputStream stream;

    public DataHandler(int kind) {
        this(kind, null);
    }

    public DataHandler(int kind, String data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void enqueue(Priority priority, Callback4 callback) {
        try {
            // Only the text before the first comma is checked: "data:image/png;base64,AAAA"
            // passes, while "data:image/png,AAAA" throws and goes to onFailure.
            int comma = data.indexOf(',');
            if (comma == -1 || !data.substring(0, comma).endsWith(";base64")) {
                throw new IllegalArgumentException("Not a valid image data URL.");
            }
            // Base64.decode throws IllegalArgumentException on bad padding, so a broken payload
            // also reaches onFailure.
            stream = new ByteArrayInputStream(Base64.decode(data.substring(comma + 1), Base64.DEFAULT));
            callback.onSuccess(stream);
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
        }
    }

    @Override
    public void execute() {
        // Nothing to close when enqueue failed before the stream was made.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class getTargetType() {
        return InputStream.class;
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
