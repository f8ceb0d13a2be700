/*
 * Draws a rounded rectangle from plain int fields that animations write directly. The RectF is
 * rebuilt from left, top, right and bottom on every draw. Only setAlpha and setColorFilter call
 * invalidateSelf, so writes to the bounds or radius show on the next draw requested elsewhere.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Rounded rectangle drawable whose bounds, corner radius and alpha are plain int fields, driven by
 * IntFieldProperty animations.
 */
public class PropertyDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    /**
     * Mirrors the paint's alpha, so the current value can be read back; it starts fully opaque at
     * 255.
     */
    public int alpha = 255;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int radius;

    @Override
    public void draw(Canvas canvas) {
        this.rect.set(this.left, this.top, this.right, this.bottom);
        canvas.drawRoundRect(this.rect, this.radius, this.radius, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reports translucent whatever the alpha, since rounded corners leave pixels uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
