/*
 * Subclasses supply the animator and the drawing. On its first call, start() builds the animator
 * and registers the sprite as its update listener. Each animation frame then only requests a
 * redraw, so scale and alpha change only through their setters. Invalidate and schedule calls from
 * child drawables are forwarded to this drawable's own callback.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Base of the spinner sprites: a drawable whose scale and alpha are driven by the animator that
 * createAnimator makes; drawSelf draws it, scaled about its centre.
 */
public abstract class AnimatedSprite extends Drawable implements Animatable, Drawable.Callback, ValueAnimator.AnimatorUpdateListener {
    public float scale = 1.0f;
    public int spriteAlpha = 255;
    public Rect bounds;
    public ColorFilter colorFilter;
    public ValueAnimator animator;

    public abstract ValueAnimator createAnimator();

    public abstract void drawSelf(Canvas canvas);

    /** Sets the scale (1 is full size). */
    public void setStartValue(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    public void setSpriteAlpha(int alpha) {
        this.spriteAlpha = alpha;
        invalidateSelf();
    }

    public int getSpriteAlpha() {
        return this.spriteAlpha;
    }

    @Override
    public void setAlpha(int alpha) {
        setSpriteAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        return getSpriteAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // It always reports translucent, whatever the alpha, because the sprite may draw partly
        // transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect = getBounds();
        int save = canvas.save();
        // Scaling is about the bounds' centre so a shrinking sprite stays centred; for example,
        // scale 0.5 on a 100×100 box at the origin draws within 25 to 75.
        canvas.scale(this.scale, this.scale, rect.exactCenterX(), rect.exactCenterY());
        drawSelf(canvas);
        // Restoring keeps the scale from applying to later drawing on the same canvas.
        canvas.restoreToCount(save);
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        // A copy is kept so that later bounds changes do not alter this stored rect.
        this.bounds = new Rect(rect);
    }

    @Override
    public void start() {
        if (this.animator == null) {
            this.animator = createAnimator();
            // A subclass may return null; the sprite then does not animate, and the next start()
            // call tries again.
            if (this.animator == null) {
                return;
            }
            this.animator.addUpdateListener(this);
        }
        // A second start() while the animator is already started does nothing.
        if (!this.animator.isStarted()) {
            this.animator.start();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        if (this.animator != null) {
            // end() jumps the animator to its final values, whereas cancel() would leave the
            // current ones.
            this.animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return this.animator != null && this.animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
