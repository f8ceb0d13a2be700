package map.mobile.number.caller.id.blocker;

import android.view.animation.Interpolator;

/** One keyframe of the app's animations: start and end values over a span of progress, eased by its interpolator (none = hold the start value). */
public class AnimationKeyframe {
    public final Object startValue;
    public final Object endValue;
    public final Interpolator interpolator;
    public final float startProgress;
    public final float endProgress;

    public AnimationKeyframe(Object startValue, Object endValue, Interpolator interpolator, float startProgress, float endProgress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }

    /** A held keyframe: its value does not change across its span. */
    public final boolean isFixed() {
        return this.interpolator == null;
    }
}
