/*
 * Interpolates keyframe values of one kind chosen by type: 0 for color gradients, 1 for PointF
 * points and 2 for Size values. The result object is allocated once in the constructor and
 * overwritten on each interpolateValue call, so callers share it and must copy it to keep a value
 * past the next call. For points and sizes, a valueCallback, when set, supplies the value in place
 * of the built-in interpolation.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.PointF;

import java.util.ArrayList;

public final class TypedKeyframeAnimation extends KeyframeAnimationBase {

    public final int type;
    public final Object reusableValue;

    public TypedKeyframeAnimation(ArrayList keyframes, int type) {
        super(keyframes);
        this.type = type;

        // Every type other than 1 and 2 gets a gradient result. Its arrays take the color count of
        // the first keyframe's start value, or 0 when that value is null, so the list must hold at
        // least one keyframe.
        switch (type) {
            case 1:
                reusableValue = new PointF();
                break;
            case 2:
                reusableValue = new Size();
                break;
            default:
                ColorGradient init = (ColorGradient) ((AnimationKeyframe) keyframes.get(0)).startValue;
                int length = init != null ? init.colors.length : 0;
                reusableValue = new ColorGradient(new float[length], new int[length]);
                break;
        }
    }

    @Override
    public final Object interpolateValue(AnimationKeyframe keyframe, float keyframeProgress) {
        switch (type) {
            case 0:
                ColorGradient startGradient = (ColorGradient) keyframe.startValue;
                ColorGradient endGradient = (ColorGradient) keyframe.endValue;
                ColorGradient resultGradient = (ColorGradient) reusableValue;
                int[] startColors = startGradient.colors;
                int[] endColors = endGradient.colors;
                // Gradients are blended stop by stop, so start and end must have the same number
                // of colors. The result arrays were sized from the first keyframe, so the loop
                // relies on every keyframe having that count.
                if (startColors.length != endColors.length) {
                    throw new IllegalArgumentException(new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                            .append(startColors.length).append("").append(endColors.length).append(")").toString());
                }
                // Each stop's position comes from GeometryUtils.lerp, and its color is blended by
                // AppUtils.interpolateColor at the same progress.
                for (int i = 0; i < startColors.length; i++) {
                    float lerp = GeometryUtils.lerp(startGradient.positions[i], endGradient.positions[i], keyframeProgress);
                    resultGradient.positions[i] = lerp;
                    resultGradient.colors[i] = AppUtils.interpolateColor(keyframeProgress, startColors[i], endColors[i]);
                }
                return resultGradient;

            case 1:
                if (keyframe.startValue == null || keyframe.endValue == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                PointF startPoint = (PointF) keyframe.startValue;
                PointF endPoint = (PointF) keyframe.endValue;

                PointF resultPoint;
                KeyframeValueCallback pointValueCallback = this.valueCallback;
                if (pointValueCallback != null) {
                    getProgress();
                    // The callback's result is returned as is, and reusableValue is left
                    // unchanged.
                    resultPoint = (PointF) pointValueCallback.getValue(startPoint, endPoint);
                } else {
                    resultPoint = (PointF) reusableValue;

                    float x = FloatUtils.interpolate(endPoint.x, startPoint.x, keyframeProgress, startPoint.x);
                    float y = FloatUtils.interpolate(endPoint.y, startPoint.y, keyframeProgress, startPoint.y);
                    resultPoint.set(x, y);
                }
                return resultPoint;

            default:
                if (keyframe.startValue == null || keyframe.endValue == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                Size startSize = (Size) keyframe.startValue;
                Size endSize = (Size) keyframe.endValue;

                Size resultSize;
                KeyframeValueCallback sizeValueCallback = this.valueCallback;
                if (sizeValueCallback != null) {
                    getProgress();
                    resultSize = (Size) sizeValueCallback.getValue(startSize, endSize);
                } else {
                    // Width and height are lerped separately and then written into the shared
                    // Size.
                    float width = GeometryUtils.lerp(startSize.width, endSize.width, keyframeProgress);
                    float height = GeometryUtils.lerp(startSize.height, endSize.height, keyframeProgress);
                    resultSize = (Size) reusableValue;
                    resultSize.width = width;
                    resultSize.height = height;
                }
                return resultSize;
        }
    }
}
