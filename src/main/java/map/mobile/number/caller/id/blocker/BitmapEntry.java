/*
 * Pairs a string key with a bitmap, plus a mutable counter that starts at zero.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;

public final class BitmapEntry {
    public final String key;
    public final Bitmap bitmap;
    public int count = 0;

    public BitmapEntry(String string2, Bitmap bitmap) {
        this.key = string2;
        this.bitmap = bitmap;
    }
}
