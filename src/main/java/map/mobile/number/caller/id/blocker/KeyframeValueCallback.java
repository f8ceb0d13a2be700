package map.mobile.number.caller.id.blocker;

/** Supplies an animation's value in place of interpolating between a keyframe's start and end values. */
public interface KeyframeValueCallback {
    Object getValue(Object startValue, Object endValue);
}
