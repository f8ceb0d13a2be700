/*
 * Marker interface with no members; it adds no behavior.
 */
package map.mobile.number.caller.id.blocker;

public interface ScopeMarker {
}
