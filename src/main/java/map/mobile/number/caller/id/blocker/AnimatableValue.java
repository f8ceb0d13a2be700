package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.List;

/** The app's keyframe animation: its value at the current progress, interpolated within the current keyframe; listeners hear each change. */
public abstract class AnimatableValue {
    public final List keyframes;
    public final ArrayList listeners = new ArrayList();
    public float progress;
    public KeyframeValueCallback valueCallback;

    public AnimatableValue(List keyframes) {
        this.keyframes = keyframes;
    }

    public abstract Object interpolateValue(AnimationKeyframe keyframe, float keyframeProgress);

    public void addUpdateListener(VoidCallback listener) {
        this.listeners.add(listener);
    }

    public void setValueCallback(KeyframeValueCallback callback) {
        this.valueCallback = callback;
        notifyListeners();
    }

    public void setProgress(float progress) {
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public float getProgress() {
        return this.progress;
    }

    public final void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((VoidCallback) this.listeners.get(i)).invoke();
        }
    }

    /** The last keyframe that starts at or before the progress (the first one before any starts). */
    public final AnimationKeyframe currentKeyframe() {
        if (this.keyframes.isEmpty()) {
            return null;
        }
        for (int i = this.keyframes.size() - 1; i > 0; i--) {
            AnimationKeyframe keyframe = (AnimationKeyframe) this.keyframes.get(i);
            if (this.progress >= keyframe.startProgress) {
                return keyframe;
            }
        }
        return (AnimationKeyframe) this.keyframes.get(0);
    }

    /** How far (0..1, eased) the progress is through the current keyframe; 0 for a held one. */
    public final float keyframeProgress() {
        AnimationKeyframe keyframe = currentKeyframe();
        if (keyframe == null || keyframe.isFixed()) {
            return 0.0f;
        }
        float span = keyframe.endProgress - keyframe.startProgress;
        float linear = span <= 0.0f ? 1.0f : (this.progress - keyframe.startProgress) / span;
        return keyframe.interpolator.getInterpolation(Math.max(0.0f, Math.min(1.0f, linear)));
    }

    public Object getValue() {
        return interpolateValue(currentKeyframe(), keyframeProgress());
    }
}
