package map.mobile.number.caller.id.blocker;

/** Listener of the booster knob view (SkinInnnerCircleView): press, turn, step and release. */
public interface KnobCallback extends Callback3 {
}
