/*
 * Declares an interface with no members, usable only as a marker type.
 */
package map.mobile.number.caller.id.blocker;

public interface EmptyMarker2 {
}
