/*
 * Builds one keyframe animation per transform property of the model, and leaves a property null
 * when the model lacks it. Callers register the animations with a layer and a listener, drive them
 * all together with setProgress, and then read getMatrix. getMatrix composes the current values
 * into one reused Matrix. applyValueCallback lets an override replace the values of a single
 * property.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;

/** The animations of a layer's or group's transform, and the matrix they make at the current progress. */
public final class TransformAnimation {
    public final AnimatableValue anchorPoint;
    public final AnimatableValue position;
    public final AnimatableValue scale;
    public final AnimatableValue rotation;
    public final AnimatableValue opacity;
    /**
     * Reused by every getMatrix call, so a caller that keeps the returned matrix sees it change on
     * the next call.
     */
    private final Matrix matrix = new Matrix();

    public TransformAnimation(AnimatableTransform model) {
        this.anchorPoint = create(model.anchorPoint);
        this.position = create(model.position);
        this.scale = create(model.scale);
        this.rotation = create(model.rotation);
        this.opacity = create(model.opacity);
    }

    private static AnimatableValue create(ValueCollection value) {
        return value == null ? null : value.createAnimation();
    }

    /**
     * Entries are null for the properties the model lacks.
     */
    private AnimatableValue[] all() {
        return new AnimatableValue[]{this.anchorPoint, this.position, this.scale, this.rotation, this.opacity};
    }

    public void addAnimationsToLayer(AnimationManager layer) {
        for (AnimatableValue animation : all()) {
            layer.addAnimation(animation);
        }
    }

    public void addListener(VoidCallback listener) {
        for (AnimatableValue animation : all()) {
            if (animation != null) {
                animation.addUpdateListener(listener);
            }
        }
    }

    /**
     * Every present animation gets the same progress, which keeps the properties in step.
     */
    public void setProgress(float progress) {
        for (AnimatableValue animation : all()) {
            if (animation != null) {
                animation.setProgress(progress);
            }
        }
    }

    /** Routes a callback for the anchor point, position, scale, rotation or opacity property to its animation. */
    public void applyValueCallback(ColorFilter property, KeyframeValueCallback callback) {
        Object key = property;
        AnimatableValue target = null;
        if (key == AnimationDefaults.pointA) {
            target = this.anchorPoint;
        } else if (key == AnimationDefaults.pointB) {
            target = this.position;
        } else if (key == AnimationDefaults.defaultInterpolatorHolder) {
            target = this.scale;
        } else if (key == AnimationDefaults.oneFloat) {
            target = this.rotation;
        } else if (key == Integer.valueOf(3)) {
            target = this.opacity;
        }
        if (target != null) {
            target.setValueCallback(callback);
        }
    }

    /** Translate to the position, rotate, scale, then move the anchor point to the origin. */
    public Matrix getMatrix() {
        // Reset first so nothing from the previous frame carries over.
        this.matrix.reset();
        // Each pre-call applies before what is already in the matrix, so a point goes through the
        // steps in reverse order of the calls: anchor offset first, then scale, then rotation,
        // then position. Example: with anchor (10,10), scale 2 and position (50,0), the point
        // (10,10) becomes (0,0), stays (0,0) after scaling, and ends at (50,0).
        if (this.position != null) {
            PointF position = (PointF) this.position.getValue();
            // Identity values are skipped; this saves a matrix operation without changing the
            // result.
            if (position.x != 0.0f || position.y != 0.0f) {
                this.matrix.preTranslate(position.x, position.y);
            }
        }
        if (this.rotation != null) {
            float rotation = (Float) this.rotation.getValue();
            if (rotation != 0.0f) {
                this.matrix.preRotate(rotation);
            }
        }
        if (this.scale != null) {
            Size scale = (Size) this.scale.getValue();
            if (scale.width != 1.0f || scale.height != 1.0f) {
                this.matrix.preScale(scale.width, scale.height);
            }
        }
        if (this.anchorPoint != null) {
            PointF anchor = (PointF) this.anchorPoint.getValue();
            if (anchor.x != 0.0f || anchor.y != 0.0f) {
                this.matrix.preTranslate(-anchor.x, -anchor.y);
            }
        }
        return this.matrix;
    }
}
