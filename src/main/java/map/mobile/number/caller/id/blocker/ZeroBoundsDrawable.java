/*
 * Animation layer for shape data that contributes no pixels and no area to the host
 * LottieDrawable.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

// Layer that draws nothing and always reports empty bounds.
public final class ZeroBoundsDrawable
extends AnimationManager {
    public ZeroBoundsDrawable(com.airbnb.lottie.LottieDrawable host, ShapeLayerData shapeLayerData) {
        super(host, shapeLayerData);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int alpha) {
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        // The base bounds are computed first and then overwritten, so callers always receive a
        // zero-size rectangle at the origin.
        super.getBounds(rectF, matrix, applyParents);
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
