package map.mobile.number.caller.id.blocker;

/**
 * Marks the types that stand for a JSON element.
 */
public interface ElementMarker {
}
