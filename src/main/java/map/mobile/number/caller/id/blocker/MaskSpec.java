package map.mobile.number.caller.id.blocker;

/** One mask of an animation layer: the animated mask path and its animated opacity. */
public final class MaskSpec {
    public final TypedAnimatableValue pathValue;
    public final TypedAnimatableValue opacityValue;

    public MaskSpec(TypedAnimatableValue pathValue, TypedAnimatableValue opacityValue) {
        this.pathValue = pathValue;
        this.opacityValue = opacityValue;
    }
}
