package map.mobile.number.caller.id.blocker;

import java.util.List;

/** An animatable property as parsed: its keyframes, whether it holds one fixed value, and the animation that plays it. */
public interface ValueCollection {
    List getValues();

    boolean isComplete();

    AnimatableValue createAnimation();
}
