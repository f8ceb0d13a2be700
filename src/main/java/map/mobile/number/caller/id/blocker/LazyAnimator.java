package map.mobile.number.caller.id.blocker;

/**
 * A value computed on first use (kotlin.Lazy), as the screens hold their animators and bindings.
 */
public interface LazyAnimator extends LazyValue2 {
}
