package map.mobile.number.caller.id.blocker;

import android.graphics.Paint;

/** The paint of the app's animation contents; its alpha is clamped to 0..255. */
public final class LayerPaint extends Paint {
    public LayerPaint() {
        super();
    }

    public LayerPaint(int flags) {
        super(flags);
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(Math.max(0, Math.min(255, alpha)));
    }
}
