/*
 * Turns a float keyframe and its progress into a value: a non-null answer from the value callback
 * wins, else FloatUtils blends the keyframe's end and start values; interpolateValue overrides the
 * base hook and boxes that float.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

/** A keyframe animation of floats (radii, rotation, point counts, trim ranges). */
public final class CornerRadiusAnimation extends KeyframeAnimationBase {
    public CornerRadiusAnimation(List keyframes) {
        super(keyframes);
    }

    public float getFloatValue(AnimationKeyframe keyframe, float keyframeProgress) {
        // Both endpoints are required; without this check a missing one would fail as a null
        // unboxing further down.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (this.valueCallback != null) {
            Float value = (Float) this.valueCallback.getValue(keyframe.startValue, keyframe.endValue);
            // A null from the callback means no override, so the keyframe's own values are used
            // instead.
            if (value != null) {
                return value;
            }
        }
        return FloatUtils.interpolate((Float) keyframe.endValue, (Float) keyframe.startValue, keyframeProgress, (Float) keyframe.startValue);
    }

    @Override
    public Object interpolateValue(AnimationKeyframe keyframe, float keyframeProgress) {
        return getFloatValue(keyframe, keyframeProgress);
    }
}
