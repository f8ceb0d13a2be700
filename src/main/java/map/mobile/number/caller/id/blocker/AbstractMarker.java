package map.mobile.number.caller.id.blocker;

/**
 * Abstract class with no members; it serves only as a type.
 */
public abstract class AbstractMarker {}
