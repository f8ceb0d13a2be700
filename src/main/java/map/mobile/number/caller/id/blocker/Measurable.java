package map.mobile.number.caller.id.blocker;

/**
 * Base of the types that can tell their extent (Sized adds an element count).
 */
public interface Measurable {
}
