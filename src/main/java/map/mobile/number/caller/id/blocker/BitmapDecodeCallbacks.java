package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;

/** Called by a bitmap decode: once the image bounds are read, and when the decode is done. */
public interface BitmapDecodeCallbacks {
    void onBoundsObtained();

    void onBitmapDecoded(Bitmap decodedBitmap, BitmapPool pool) throws IOException;
}
