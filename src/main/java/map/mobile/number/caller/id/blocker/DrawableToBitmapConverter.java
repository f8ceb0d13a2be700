package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;

/** Turns a decoded drawable into a bitmap resource (Glide's DrawableToBitmapConverter). */
public final class DrawableToBitmapConverter {
    /** Holds bitmaps this converter does not own (a BitmapDrawable's own): they are never recycled. */
    private static final BitmapPool NO_RECYCLE = new BitmapPoolAdapter() {
        @Override
        public void put(Bitmap bitmap) {
        }
    };

    /** A BitmapDrawable's bitmap as is; any other still drawable drawn at the size (its own for SIZE_ORIGINAL); null if neither. */
    public static Resource convert(BitmapPool pool, Drawable drawable, int width, int height) {
        drawable = drawable.getCurrent();
        if (drawable instanceof BitmapDrawable) {
            return BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), NO_RECYCLE);
        }
        int w = width == Target.SIZE_ORIGINAL ? drawable.getIntrinsicWidth() : width;
        int h = height == Target.SIZE_ORIGINAL ? drawable.getIntrinsicHeight() : height;
        if (drawable instanceof Animatable || w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        canvas.setBitmap(null);
        return BitmapResource.obtain(bitmap, pool);
    }
}
