/*
 * Draws a bitmap fitted and centered into a square view and rotated about the view center by
 * degree, and lets the user turn it like a knob by dragging. A press stores the touch angle in
 * lastAngle. Each move adds the change in angle to degree, clamps it to 72..288 and redraws. The
 * listener, cast to BoosterKnobListener, is told of presses, moves, releases and periodic save
 * points. View sizes arrive in onSizeChanged, which builds srcRect and the touch center used while
 * dragging.
 */
package map.ly.mobile.number.caller.id.blocker.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.Callback3;
import map.ly.mobile.number.caller.id.blocker.module.boost.BoosterActivity;
import map.ly.mobile.number.caller.id.blocker.module.boost.BoosterKnobListener;

public class SkinInnnerCircleView extends View {

    public final Paint paint;
    public int bitmapWidth;
    public int bitmapHeight;
    public float centerX;
    public float centerY;
    public double diagonal;
    public float degree;
    public boolean enabled;
    public Bitmap bitmap;
    public int bitmapResId;
    /**
     * Bitmap bounds, fixed at construction; onDraw maps them onto srcRect, the view bounds.
     */
    public final RectF dstRect;
    public RectF srcRect;
    public float touchX;
    public Callback3 listener;
    public float lastAngle;
    public float viewWidth;
    public float viewHeight;
    public final Matrix matrix;
    public final PaintFlagsDrawFilter drawFilter;
    /**
     * Set while the knob sits at an end of its range; while either flag is set, save points are
     * skipped.
     */
    public boolean lowReached;
    public boolean highReached;

    public SkinInnnerCircleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        degree = 0.0f;
        enabled = true;
        matrix = new Matrix();
        // The rotated bitmap is drawn smoothed.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SkinInnnerCircleView, 0, 0);
        // Index 0 of the styleable is the bitmap resource; without it no bitmap is built and
        // nothing is drawn.
        if (array.hasValue(0)) {
            bitmapResId = array.getResourceId(0, 0);
        }
        array.recycle();
        if (bitmapResId != 0) {
            Drawable drawable = getContext().getResources().getDrawable(bitmapResId);
            if (drawable != null) {
                // An opaque drawable (opacity -1, PixelFormat.OPAQUE) is rasterized without alpha
                // as RGB_565; any other opacity keeps alpha with ARGB_8888.
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.draw(canvas);
                this.bitmap = bitmap;
            }
        }
        postInvalidate();
        // The view size is still 0 here, so only bitmapWidth and bitmapHeight are meaningful;
        // center and diagonal are recomputed in onSizeChanged.
        updateGeometry();
        dstRect = new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight);
    }

    // Angle in degrees (0..360) of the point (x2, y2) around (x1, y1).
    public static float calculateAngle(float x1, float y1, float x2, float y2) {
        // Screen y grows downward, so angles here increase clockwise on screen, the same direction
        // a positive postRotate turns. For example, center (100, 100) and point (200, 200) give x
        // = y = 100, atan(1) = π/4, so 45°; point (0, 0) gives the third branch, π + π/4, so 225°.
        double T = 0.0d;
        float x = x2 - x1;
        float y = y2 - y1;
        if (x != 0.0f) {
            float tan = Math.abs(y / x);
            if (x > 0.0f) {
                if (y >= 0.0f) {
                    T = Math.atan(tan);
                } else {
                    T = 6.283185307179586d - Math.atan(tan);
                }
            } else if (y >= 0.0f) {
                T = 3.141592653589793d - Math.atan(tan);
            } else {
                T = 3.141592653589793d + Math.atan(tan);
            }
        } else if (y > 0.0f) {
            T = 1.5707963267948966d;
        } else {
            // A point straight above the center, or on the center itself, yields -90 rather than
            // 270.
            T = -1.5707963267948966d;
        }
        return (float) ((180.0d * T) / 3.141592653589793d);
    }

    /**
     * Uses the view's diagonal if the view is smaller than the bitmap on either axis, and the
     * bitmap's diagonal otherwise. The touch center is the view center, the point onDraw rotates
     * about. For example, a 200x200 view with a 300x300 bitmap gives a diagonal of about 282.8
     * and a center of (100, 100). Nothing changes while bitmap is null.
     */
    public final void updateGeometry() {
        if (bitmap != null) {
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            if (viewWidth < bitmapWidth || viewHeight < bitmapHeight) {
                diagonal = Math.sqrt((viewWidth * viewWidth) + (viewHeight * viewHeight));
            } else {
                diagonal = Math.sqrt((bitmapWidth * bitmapWidth) + (bitmapHeight * bitmapHeight));
            }
            centerX = viewWidth / 2.0f;
            centerY = viewHeight / 2.0f;
        }
    }

    public float getDegree() {
        return degree;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Matrix transform = this.matrix;
        // Scales the bitmap bounds into the view bounds keeping aspect ratio; the translate,
        // rotate, translate steps then turn the fitted image about the view center.
        transform.setRectToRect(dstRect, srcRect, Matrix.ScaleToFit.CENTER);
        transform.postTranslate(-viewWidth / 2.0f, -viewHeight / 2.0f);
        transform.postRotate(degree);
        transform.postTranslate(viewWidth / 2.0f, viewHeight / 2.0f);
        canvas.setDrawFilter(drawFilter);
        Bitmap bmp = bitmap;
        if (bmp != null) {
            canvas.drawBitmap(bmp, transform, paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Compares the MeasureSpec sizes and passes the spec with the smaller size for both axes
        // so the view measures square.
        if (MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec)) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = (float) w;
        viewHeight = (float) h;
        // Rebuilt on every size change so onDraw always fits the bitmap into the current bounds.
        srcRect = new RectF(0.0f, 0.0f, viewWidth, viewHeight);
        updateGeometry();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            // Returning false leaves the gesture unconsumed while the knob is disabled.
            return false;
        }
        int action = event.getAction();
        // Other actions are ignored but still consumed.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    touchX = event.getX();
                    float y = event.getY();
                    float angle = calculateAngle(centerX, centerY, touchX, y);
                    float delta = angle - lastAngle;
                    // The angle jumps by about 360 when the finger crosses the 0°/360° line; for
                    // example lastAngle 350 and angle 5 give delta -345, corrected to +15. Jumps
                    // under 270 pass through unchanged.
                    if (delta < -270.0f) {
                        delta += 360.0f;
                    }
                    if (delta > 270.0f) {
                        delta -= 360.0f;
                    }
                    degree += delta;
                    // The knob travels 216 degrees, from 72 to 288.
                    if (degree > 288.0f) {
                        degree = 288.0f;
                    }
                    if (degree < 72.0f) {
                        degree = 72.0f;
                    }
                    if (listener != null) {
                        ((BoosterKnobListener) listener).onKnobMoved();
                        // Save points occur only when the truncated offset from 72 is a multiple
                        // of 10, e.g. degree 92.7 gives 20 and qualifies, 95 gives 23 and does
                        // not.
                        if (((int) (degree - 72.0f)) % 10 == 0) {
                            if (!lowReached && !highReached) {
                                ((BoosterKnobListener) listener).saveDegree();
                            }
                            // The flags use a 5-degree hysteresis but are only updated at save
                            // points. Starting from 72, lowReached is set; at 82 it is still set
                            // during the check, so no save happens, then 82 ≥ 77 clears it. The
                            // next save is therefore at 92.
                            float knob = degree;
                            if (knob <= 72.0f) {
                                lowReached = true;
                            } else if (knob >= 77.0f) {
                                lowReached = false;
                            }
                            float knob2 = degree;
                            if (knob2 >= 288.0f) {
                                highReached = true;
                            } else if (knob2 <= 283.0f) {
                                highReached = false;
                            }
                        }
                    }
                    // Each move's delta is measured from the previous move, so the knob follows
                    // the finger incrementally rather than jumping to its absolute angle.
                    lastAngle = angle;
                    postInvalidate();
                }
            } else if (listener != null) {
                ((BoosterKnobListener) listener).onKnobReleased();
            }
        } else {
            touchX = event.getX();
            float y = event.getY();
            // Storing the press angle makes the first move's delta relative to where the finger
            // landed, so pressing alone never turns the knob.
            lastAngle = calculateAngle(centerX, centerY, touchX, y);
            if (listener != null) {
                BoosterKnobListener listener = (BoosterKnobListener) this.listener;
                BoosterActivity activity = listener.activity;
                activity.onKnobPressed(activity.knobGuide, activity.knobHint);
            }
        }
        return true;
    }

    public void setBmp(int id) {
        Bitmap bitmap2 = bitmap;
        // The old bitmap is recycled before the new one is decoded, so nothing may draw the
        // previous Bitmap after this call.
        if (!(bitmap2 == null || bitmap2.isRecycled())) {
            bitmap.recycle();
        }
        bitmap = BitmapFactory.decodeResource(getResources(), id);
        updateGeometry();
        postInvalidate();
    }

    /**
     * Applies the same 72..288 clamp as dragging but does not notify the listener.
     */
    public void setDegree(float angle) {
        degree = angle;
        if (degree > 288.0f) {
            degree = 288.0f;
        }
        if (degree < 72.0f) {
            degree = 72.0f;
        }
        postInvalidate();
    }

    public void setEnable(boolean b) {
        enabled = b;
    }

    public void setOnChangeListener(Callback3 listener2) {
        listener = listener2;
    }
}
