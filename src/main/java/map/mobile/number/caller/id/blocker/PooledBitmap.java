package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;

/** A bitmap as a loaded resource; recycling puts it back into its bitmap pool. */
public final class PooledBitmap implements AdStatus {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public PooledBitmap(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    /** A resource for the bitmap, or null when there is no bitmap. */
    public static PooledBitmap obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new PooledBitmap(bitmap, pool);
    }

    @Override
    public Class getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Object get() {
        return this.bitmap;
    }

    @Override
    public int getSize() {
        return Util.getBitmapByteSize(this.bitmap);
    }

    @Override
    public void recycle() {
        this.pool.put(this.bitmap);
    }
}
