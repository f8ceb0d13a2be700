package map.mobile.number.caller.id.blocker;

/**
 * Marker interface with no members.
 */
public interface Marker7 {
}
