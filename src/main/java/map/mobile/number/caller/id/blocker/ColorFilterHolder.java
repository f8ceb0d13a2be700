package map.mobile.number.caller.id.blocker;

import java.util.Collections;

/** An animation with no keyframes whose value always comes from its value callback (e.g. a colour filter set from code). */
public final class ColorFilterHolder extends AnimatableValue {
    public final Object fixedValue;

    public ColorFilterHolder(KeyframeValueCallback callback, Object fixedValue) {
        super(Collections.emptyList());
        this.valueCallback = callback;
        this.fixedValue = fixedValue;
    }

    @Override
    public Object getValue() {
        return this.valueCallback.getValue(this.fixedValue, this.fixedValue);
    }

    @Override
    public Object interpolateValue(AnimationKeyframe keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
        notifyListeners();
    }
}
