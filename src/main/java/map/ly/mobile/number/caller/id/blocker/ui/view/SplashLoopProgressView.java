/*
 * Draws a rounded track with a rounded bar, 32.2% of the track width, that sweeps across it once
 * per animator run as progress goes from 0 to 1 over 1700 ms at constant speed. The animator's
 * update and lifecycle listeners are given this view. start always discards any running animator
 * first. stop and detaching cancel the animator and drop the pending resetRunnable; detaching also
 * rewinds progress to 0.
 */
package map.ly.mobile.number.caller.id.blocker.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import map.mobile.number.caller.id.blocker.Objects2;
import map.mobile.number.caller.id.blocker.SplashLoopAnimatorListener;
import map.mobile.number.caller.id.blocker.SplashLoopUpdateListener;
import map.mobile.number.caller.id.blocker.SwitchRunnable;

public final class SplashLoopProgressView extends View {
    public static final int DEFAULT_STATE = 0;

    public final Paint backgroundPaint;
    public final Paint progressPaint;
    public final RectF backgroundRect;
    public final RectF progressRect;
    public ValueAnimator animator;
    public float progress;
    public boolean isRunning;
    public boolean hasStarted;
    public final SwitchRunnable resetRunnable;

    public SplashLoopProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setColor(-2696477);
        paint.setStyle(Paint.Style.FILL);
        backgroundPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setColor(-12355339);
        paint2.setStyle(Paint.Style.FILL);
        progressPaint = paint2;
        backgroundRect = new RectF();
        progressRect = new RectF();
        resetRunnable = new SwitchRunnable(this, 7);
    }

    public final void cancelAnimator() {
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            // Listeners are removed before cancel, so cancelling does not deliver cancel or end
            // callbacks to them.
            valueAnimator.removeAllUpdateListeners();
        }
        Animator animatorBase = animator;
        if (animatorBase != null) {
            animatorBase.removeAllListeners();
        }
        ValueAnimator valueAnimator2 = animator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }
        animator = null;
    }

    public final void stop() {
        // Unlike detaching, stop leaves progress where it was, so the next draw shows the bar at
        // its last position.
        isRunning = false;
        hasStarted = false;
        cancelAnimator();
        removeCallbacks(resetRunnable);
        invalidate();
    }

    public final void start() {
        cancelAnimator();
        progress = 0.0f;
        ValueAnimator duration = ValueAnimator.ofFloat(0f, 1f);
        duration.setDuration(1700L);
        duration.setInterpolator(new LinearInterpolator());
        duration.addUpdateListener(new SplashLoopUpdateListener(this));
        duration.addListener(new SplashLoopAnimatorListener(this));
        duration.start();
        animator = duration;
    }

    @Override
    public final void onDetachedFromWindow() {
        isRunning = false;
        hasStarted = false;
        cancelAnimator();
        removeCallbacks(resetRunnable);
        progress = 0.0f;
        invalidate();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Objects2.checkParameterNotNull(canvas, "canvas");
        super.onDraw(canvas);
        float width = (float) getWidth();
        float height = (float) getHeight();
        // Nothing is drawn until the view has a positive size.
        if (!(width <= 0.0f)) {
            if (!(height <= 0.0f)) {
                float cornerRadius = height / 2.0f;
                RectF background = backgroundRect;
                background.set(0.0f, 0.0f, width, height);
                canvas.drawRoundRect(background, cornerRadius, cornerRadius, backgroundPaint);
                int layoutDirection = getLayoutDirection();
                // For width 1000 the bar is 322 wide and travels 1322, so it starts fully off one
                // edge and ends fully off the other.
                float barWidth = 0.322f * width;
                float totalTravel = width + barWidth;
                float x;
                // Right-to-left layouts move the bar in the opposite direction.
                if (layoutDirection == 1) {
                    // getLayoutDirection returns 1 for right-to-left, where progress 0 puts the
                    // bar just past the right edge.
                    x = width - (totalTravel * progress);
                } else {
                    // Left-to-right trace at width 1000: progress 0 gives x = -322 and right edge
                    // 0, so no bar; 0.5 gives the bar 339..661; 1 gives x = 1000, so nothing is
                    // drawn.
                    x = -barWidth + (totalTravel * progress);
                }
                float left = x;
                float clampedLeft;
                if (left < 0.0f) {
                    clampedLeft = 0.0f;
                } else {
                    clampedLeft = left;
                }
                float right = left + barWidth;
                // width is reused as the bar's right edge, clipped to the track; the bar is drawn
                // only when that edge lies right of the clipped left edge.
                if (!(right > width)) {
                    width = right;
                }
                if (width > clampedLeft) {
                    RectF barRect = progressRect;
                    barRect.set(clampedLeft, 0.0f, width, height);
                    canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, progressPaint);
                }
            }
        }
    }
}
