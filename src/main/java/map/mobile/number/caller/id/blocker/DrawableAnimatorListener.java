/*
 * Keeps a drawable's atEnd flag in step with an animation. The flag is set only when progress is
 * exactly 1.0, and the drawable is invalidated only when the flag changes, which avoids redundant
 * redraws on every tick.
 */
package map.mobile.number.caller.id.blocker;

public final class DrawableAnimatorListener implements VoidCallback {
    public final AnimationManager drawable;
    public final CornerRadiusAnimation animator;

    public DrawableAnimatorListener(AnimationManager drawable, CornerRadiusAnimation animator) {
        this.drawable = drawable;
        this.animator = animator;
    }

    @Override
    public final void invoke() {
        boolean z;
        if (animator.getProgress() == 1.0f) {
            z = true;
        } else {
            z = false;
        }
        AnimationManager drawable = this.drawable;
        if (z != drawable.atEnd) {
            drawable.atEnd = z;
            drawable.targetDrawable.invalidateSelf();
        }
    }
}
