/*
 * Computes the current int value of a keyframe animation, either as a plain number or as an ARGB
 * colour depending on kind. interpolateValue only delegates to getIntValue, which lets a value
 * callback override the result before interpolating.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

/** A keyframe animation of whole numbers (kind 1, e.g. opacity) or ARGB colours (kind 2). */
public final class IntKeyframeAnimation extends KeyframeAnimationBase {
    public final int kind;

    public IntKeyframeAnimation(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }

    /**
     * Both keyframe ends must be set, or this throws.
     */
    public int getIntValue(AnimationKeyframe keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // A callback that returns null falls through to the built-in interpolation.
        if (this.valueCallback != null) {
            Integer value = (Integer) this.valueCallback.getValue(keyframe.startValue, keyframe.endValue);
            if (value != null) {
                return value;
            }
        }
        int start = (Integer) keyframe.startValue;
        int end = (Integer) keyframe.endValue;
        // Only colours clamp progress to 0..1.
        if (this.kind == 2) {
            return AppUtils.interpolateColor(Math.max(0.0f, Math.min(1.0f, keyframeProgress)), start, end);
        }
        // Whole numbers are not clamped and the cast truncates toward zero. For example, start 0,
        // end 200 and progress 0.5 give 100, while progress 1.2 overshoots to 240.
        return (int) (start + keyframeProgress * (end - start));
    }

    @Override
    public Object interpolateValue(AnimationKeyframe keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }
}
