package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;

/** Describes a bitmap for the image-load log: size, config and bytes. */
public final class BitmapDebug {
    private BitmapDebug() {
    }

    public static String describe(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig()
                + " (" + bitmap.getAllocationByteCount() + ")";
    }
}
