/*
 * Draws a solid-color rectangle layer for an animation: the layer's width and height define the
 * rectangle and its color gives the fill. The draw alpha combines the color's own alpha, the
 * transform opacity and the alpha passed in by the caller. getBounds reports the rectangle mapped
 * through the bounds matrix, and drawLayer maps the four corners through the draw matrix so
 * rotation and skew are kept. A color filter callback registered under the default color-filter
 * key is stored and applied on each draw.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class RectShapeLayer extends AnimationManager {
    public final RectF bounds = new RectF();
    public ColorFilterHolder colorFilter;
    /**
     * Reused buffer holding the four corners as x,y pairs, overwritten on every draw.
     */
    public final float[] corners = new float[8];
    public final ShapeLayerData layer;
    public final LayerPaint paint = new LayerPaint();
    public final Path path = new Path();

    public RectShapeLayer(com.airbnb.lottie.LottieDrawable animationHost, ShapeLayerData shapeLayerData) {
        super(animationHost, shapeLayerData);
        this.layer = shapeLayerData;
        // Starts fully transparent; drawLayer sets the real alpha before each draw.
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(shapeLayerData.color);
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, KeyframeValueCallback callback) {
        super.addValueCallback(colorFilter, callback);
        // Compared by reference, so only that exact key object stores a holder; other properties
        // go to the base class alone.
        if (colorFilter == AnimationDefaults.defaultColorFilter) {
            this.colorFilter = new ColorFilterHolder(callback, null);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        this.bounds.set(0.0f, 0.0f, this.layer.width, this.layer.height);
        this.boundsMatrix.mapRect(this.bounds);
        rectF.set(this.bounds);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i) {
        int alpha = Color.alpha(this.layer.color);
        // A fully transparent color skips everything, including the color filter update.
        if (alpha == 0) {
            return;
        }
        AnimatableValue opacity = this.transform.opacity;
        // Example: color alpha 255, opacity 50 and incoming 255 give 1 x 50/100 x 1 x 255 = 127.5,
        // truncated to 127; a missing opacity counts as 100.
        int paintAlpha = (int) ((((alpha / 255.0f) * (opacity == null ? 100 : ((Integer) opacity.getValue()).intValue())) / 100.0f) * (i / 255.0f) * 255.0f);
        this.paint.setAlpha(paintAlpha);
        ColorFilterHolder colorFilterHolder = this.colorFilter;
        if (colorFilterHolder != null) {
            this.paint.setColorFilter((ColorFilter) colorFilterHolder.getValue());
        }
        // A result of zero after truncation, for example from an incoming alpha of 0, skips
        // building the path.
        if (paintAlpha > 0) {
            float[] fArr = this.corners;
            fArr[0] = 0.0f;
            fArr[1] = 0.0f;
            fArr[2] = this.layer.width;
            fArr[3] = 0.0f;
            fArr[4] = this.layer.width;
            fArr[5] = this.layer.height;
            fArr[6] = 0.0f;
            fArr[7] = this.layer.height;
            matrix.mapPoints(this.corners);
            this.path.reset();
            Path path = this.path;
            float[] fArr2 = this.corners;
            path.moveTo(fArr2[0], fArr2[1]);
            Path path2 = this.path;
            float[] fArr3 = this.corners;
            path2.lineTo(fArr3[2], fArr3[3]);
            Path path3 = this.path;
            float[] fArr4 = this.corners;
            path3.lineTo(fArr4[4], fArr4[5]);
            Path path4 = this.path;
            float[] fArr5 = this.corners;
            path4.lineTo(fArr5[6], fArr5[7]);
            Path path5 = this.path;
            float[] fArr6 = this.corners;
            path5.lineTo(fArr6[0], fArr6[1]);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }
    }
}
