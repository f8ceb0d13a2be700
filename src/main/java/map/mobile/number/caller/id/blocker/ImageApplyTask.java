/*
 * Runnable that applies a bitmap to an ImageView through one of four static routines of class b,
 * chosen by kind. Kind 0 calls j, 1 calls h and 2 calls e; any other value, including negatives,
 * calls f.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageApplyTask implements Runnable {
    public final int kind;
    public final Bitmap bitmap;
    public final ImageView view;

    public ImageApplyTask(Bitmap bitmap, ImageView view, int kind) {
        this.kind = kind;
        this.bitmap = bitmap;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.mbridge.msdk.config.dynamic.utils.image.b.j(bitmap, view);
                return;
            case 1:
                com.mbridge.msdk.config.dynamic.utils.image.b.h(bitmap, view);
                return;
            case 2:
                com.mbridge.msdk.config.dynamic.utils.image.b.e(bitmap, view);
                return;
            default:
                com.mbridge.msdk.config.dynamic.utils.image.b.f(bitmap, view);
                return;
        }
    }

}
