/*
 * Builds a keyframe animation over the keyframes held by the ResourcePool base (items), with kind2
 * choosing its class and variant.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

/**
 * Chooses the keyframe animation class by kind2. Any value outside 0 to 5 falls back to
 * the colour animation (IntKeyframeAnimation kind 2).
 */
public final class TypedAnimatableValue extends ResourcePool {
    public final int kind2;

    public TypedAnimatableValue(ArrayList keyframes, int kind2) {
        // The pool is always built with 0 as its second argument; only kind2 varies between
        // instances.
        super(keyframes, 0);
        this.kind2 = kind2;
    }

    @Override
    public AnimatableValue createAnimation() {
        // The second constructor argument selects a variant within the same class. For example,
        // kinds 1, 3 and 4 all build TypedKeyframeAnimation, with 0, 1 and 2.
        switch (kind2) {
            case 0:
                return new CornerRadiusAnimation((ArrayList) items);
            case 1:
                return new TypedKeyframeAnimation((ArrayList) items, 0);
            case 2:
                return new IntKeyframeAnimation((ArrayList) items, 1);
            case 3:
                return new TypedKeyframeAnimation((ArrayList) items, 1);
            case 4:
                return new TypedKeyframeAnimation((ArrayList) items, 2);
            case 5:
                return new ShapeDataInterpolator((ArrayList) items);
            default:
                return new IntKeyframeAnimation((ArrayList) items, 2);
        }
    }
}
