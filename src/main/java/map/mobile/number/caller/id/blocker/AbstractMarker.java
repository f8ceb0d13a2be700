package map.mobile.number.caller.id.blocker;

/**
 * Abstract class with no members; it serves only as a type.
 * Empty abstract base that declares no members.
 */
public abstract class AbstractMarker {
}
