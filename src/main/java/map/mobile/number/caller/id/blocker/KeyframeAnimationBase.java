package map.mobile.number.caller.id.blocker;

import java.util.List;

/** A keyframe animation whose value has the type of its keyframes' values. */
public abstract class KeyframeAnimationBase extends AnimatableValue {
    public KeyframeAnimationBase(List keyframes) {
        super(keyframes);
    }
}
