package map.ly.mobile.number.caller.id.blocker.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The booster's outer ring: a grey 216-degree track under the knob's 72..288 range and a coloured
 * arc up to the knob's degree.
 */
public class OutterCircleBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float degree = 72.0f;

    public OutterCircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Same 72..288 clamp as the knob. */
    public void setDegree(float angle) {
        degree = Math.max(72.0f, Math.min(288.0f, angle));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 20.0f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // The knob's pointer faces down at 0, so its range starts at 90 + 72 degrees on the canvas.
        paint.setColor(Color.parseColor("#4A4F66"));
        canvas.drawArc(oval, 162.0f, 216.0f, false, paint);
        paint.setColor(Color.parseColor("#FF753A"));
        canvas.drawArc(oval, 162.0f, degree - 72.0f, false, paint);
    }
}
