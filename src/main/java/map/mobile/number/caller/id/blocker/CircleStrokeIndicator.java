/*
 * Animated indicator that draws a stroked circle inside its bounds; each 1000 ms cycle grows the
 * circle from nothing to full size and fades it out.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.PathInterpolator;

public final class CircleStrokeIndicator extends BaseDrawable {
    public CircleStrokeIndicator() {
        setStartValue(0.0f);
    }

    @Override
    public final ValueAnimator createAnimator() {
        // Keyframe fractions shared by scale, alpha and the interpolator: scale goes 0 to 1 by 0.7
        // of the cycle and then holds, while alpha goes 255 to 178 to 0.
        float[] fArr = {0.0f, 0.7f, 1.0f};
        AnimatorBuilder builder = new AnimatorBuilder(this);
        Float[] fArr2 = {Float.valueOf(0.0f), Float.valueOf(1.0f), Float.valueOf(1.0f)};
        builder.addFloatValues(fArr, AnimProperties.SCALE, fArr2);
        Integer[] numArr = {255, 178, 0};
        builder.addIntValues(fArr, AnimProperties.ALPHA, numArr);
        builder.duration = 1000L;
        KeyframeInterpolator interpolator = new KeyframeInterpolator(new PathInterpolator(0.21f, 0.53f, 0.56f, 0.8f));
        interpolator.fractions = fArr;
        builder.interpolator = interpolator;
        return builder.build();
    }

    @Override
    public final void drawShape(Canvas canvas, Paint paint) {
        // Nothing is drawn until bounds have been set.
        if (this.bounds != null) {
            paint.setStyle(Paint.Style.STROKE);
            // The radius is half the shorter side and the stroke width a twelfth of it in integer
            // division, e.g. 100x60 bounds give radius 30 and stroke width 2.
            int radius = Math.min(this.bounds.width(), this.bounds.height()) / 2;
            paint.setStrokeWidth(radius / 12);
            canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), radius, paint);
        }
    }
}
