/*
 * Writes a bitmap to a file with Bitmap.compress, taking the format and quality from the given
 * Options. The object passed to encode is an AdStatus whose get() yields the Bitmap. When a
 * BufferPool was supplied, the file stream is wrapped in a PooledFileOutputStream before
 * compression. encode reports success as a boolean instead of throwing.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapFileEncoder implements IntProvider
{
    /**
     * This format option has no default value, so encode falls back to choosing a format from the
     * bitmap's alpha channel.
     */
    public static final Option COMPRESSION_FORMAT;
    public static final Option COMPRESSION_QUALITY;
    public final BufferPool streamWrapper;
    
    static {
        // Quality defaults to 90, on Bitmap.compress's 0 to 100 scale.
        COMPRESSION_QUALITY = Option.of(90, "com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionQuality");
        COMPRESSION_FORMAT = new Option("com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat", null, Option.DEFAULT_VALIDATOR);
    }
    
    public BitmapFileEncoder(final BufferPool streamWrapper) {
        this.streamWrapper = streamWrapper;
    }
    
    @Override
    public final int provideInt(final Options options) {
        return 2;
    }
    
    @Override
    public final boolean encode(final Object o, final File file, final Options options) {
        final Bitmap bitmap = (Bitmap)((AdStatus)o).get();
        Bitmap.CompressFormat format;
        // With no format set, a bitmap that has alpha is written as PNG so transparency is kept,
        // and any other bitmap is written as JPEG.
        if ((format = (Bitmap.CompressFormat)options.get(BitmapFileEncoder.COMPRESSION_FORMAT)) == null) {
            if (bitmap.hasAlpha()) {
                format = Bitmap.CompressFormat.PNG;
            }
            else {
                format = Bitmap.CompressFormat.JPEG;
            }
        }
        bitmap.getWidth();
        bitmap.getHeight();
        SystemClock.elapsedRealtimeNanos();
        final int intValue = (Integer)options.get(BitmapFileEncoder.COMPRESSION_QUALITY);
        OutputStream stream = null;
        boolean encoded;
        // encoded becomes true only after compress and close both finish. An IOException from
        // opening or closing the file leaves it false, and the method returns false.
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(file);
            stream = fileOutputStream;
            final BufferPool streamWrapper = this.streamWrapper;
            if (streamWrapper != null) {
                stream = new PooledFileOutputStream(fileOutputStream, streamWrapper);
            }
            bitmap.compress(format, intValue, stream);
            stream.close();
            encoded = true;
        }
        catch (final IOException ex) {
            encoded = false;
        }
        finally {
            // stream is still null when the file could not be opened, so there is nothing to close
            // in that case.
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (final IOException ignored) {}
            }
        }
        if (Log.isLoggable("BitmapEncoder", 2)) {
            Objects.toString(format);
            BitmapDebug.describe(bitmap);
            SystemClock.elapsedRealtimeNanos();
            Objects.toString(options.get(BitmapFileEncoder.COMPRESSION_FORMAT));
            bitmap.hasAlpha();
        }
        return encoded;
    }
}
