/*
 * A BitmapTarget that passes its id to the superclass and ignores every loaded bitmap.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;

public final class EmptyBitmapTarget extends BitmapTarget {

    public EmptyBitmapTarget(int id) {
        super(id);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
    }
}
