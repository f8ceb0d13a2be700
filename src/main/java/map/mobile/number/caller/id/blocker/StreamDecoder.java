package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;
import java.util.List;

/** The app's stream bitmap decoder (Glide's Downsampler): decodes through the real Downsampler and reports to the app's callbacks. */
public final class StreamDecoder {
    public final Downsampler downsampler;
    public final List bufferPool;
    public final ArrayPool arrayPool;

    public StreamDecoder(List parsers, DisplayMetrics displayMetrics, BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.downsampler = new Downsampler(parsers, displayMetrics, bitmapPool, arrayPool);
        this.bufferPool = parsers;
        this.arrayPool = arrayPool;
    }

    /** Decodes the reader's stream at the requested size; callbacks hear when the bounds are read and when the bitmap is done. */
    public Resource decodeStream(ByteBufferWriter reader, int width, int height, Options options, BitmapDecodeCallbacks callbacks) throws IOException {
        return this.downsampler.decode(reader.stream, width, height, options, new Downsampler.DecodeCallbacks() {
            @Override
            public void onObtainBounds() {
                callbacks.onBoundsObtained();
            }

            @Override
            public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
                callbacks.onBitmapDecoded(downsampled, bitmapPool);
            }
        });
    }
}
