/*
 * Clips an image view's content to a rounded rectangle and strokes an optional border of the same
 * shape. The constructor loads the border color, border width and corner ratio from XML attributes
 * into a stroke paint. On each pass, onDraw derives the radius from the current width, clips, lets
 * the base class draw the image, then strokes the border outside the clip. The setters update
 * state and request a redraw.
 */
package map.ly.mobile.number.caller.id.blocker.module.realtimelocator.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import map.mobile.number.caller.id.blocker.DensityUtils;
import map.mobile.number.caller.id.blocker.R;

public class RoundedImageView extends AppCompatImageView {
    /**
     * The corner radius is the width times this ratio, so 0.5 on a 100 px wide square gives radius
     * 50, which draws a circle.
     */
    public float cornerRatio = 0.5f;

    public float borderWidth = 3;

    public int borderColor = 0xff3e7ba4;

    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF contentRect = new RectF();

    public final Path clipPath = new Path();

    public RoundedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, 0, 0);
        // Styleable indexes: 0 = border color, 1 = border width, 2 = corner ratio
        borderWidth = typedArray.getDimensionPixelSize(1, DEFAULT_BORDER_WIDTH);
        // With no color attribute, the default 0 replaces the field's initial color and gives a
        // fully transparent border.
        borderColor = typedArray.getColor(0, 0);
        cornerRatio = typedArray.getFloat(2, 0.5f);
        typedArray.recycle();

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Without a drawable, nothing is drawn, not even the border.
        if (getDrawable() == null) {
            return;
        }

        final int width = getWidth();
        final int height = getHeight();
        final float radius = width * cornerRatio;

        contentRect.set(1, 1, width - 1, height - 1);
        clipPath.reset();
        clipPath.addRoundRect(contentRect, radius, radius, Path.Direction.CW);

        // 切割内容为圆角
        canvas.save();
        // Saving and restoring limits the clip to the image, so the border drawn after restore is
        // not cut off.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();

        // 绘制边框
        if (borderWidth > 0) {
            // The stroke is centered on the path, so insetting by half its width keeps it inside
            // the view. Width 4 on a 100 px view gives a rect from 2 to 98 that paints 0 to 100.
            contentRect.set(borderWidth / 2, borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2);
            canvas.drawRoundRect(contentRect, radius, radius, borderPaint);
        }
    }

    public static final int DEFAULT_BORDER_WIDTH = DensityUtils.dpToPx(0);

    public void setBorderWidth(float width) {
        this.borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * Only invalidates, since onDraw derives the radius from this ratio each time.
     */
    public void setCornerRatio(float cornerRadius) {
        this.cornerRatio = cornerRadius;
        invalidate();
    }
}
