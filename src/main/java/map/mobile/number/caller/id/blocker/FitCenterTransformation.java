/*
 * Glide transformation that scales a bitmap to fit within the target size through
 * TransformationUtils.fitCenter, keeping its aspect ratio.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapTransformation {

    /**
     * Fixed id bytes fed into the disk cache key, so the key never depends on any per-instance
     * state.
     */
    public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(HashableKey.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public final boolean equals(Object o) {
        // All instances are equal and share one constant hash, which matches the id-only cache
        // key.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

}
