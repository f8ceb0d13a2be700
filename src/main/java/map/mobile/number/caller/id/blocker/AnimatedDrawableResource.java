package map.mobile.number.caller.id.blocker;

import android.graphics.drawable.AnimatedImageDrawable;

/** An animated image drawable as a loaded resource; recycling stops the animation. */
public final class AnimatedDrawableResource implements AdStatus {
    public final AnimatedImageDrawable drawable;
    public final int kind;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Class getResourceClass() {
        return android.graphics.drawable.Drawable.class;
    }

    @Override
    public Object get() {
        return this.drawable;
    }

    @Override
    public int getSize() {
        // Four bytes per pixel, twice: the frame shown and the frame being decoded.
        return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4 * 2;
    }

    @Override
    public void recycle() {
        this.drawable.stop();
        this.drawable.clearAnimationCallbacks();
    }
}
