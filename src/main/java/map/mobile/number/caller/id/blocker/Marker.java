/*
 * Declares no members; implementing types share only this type.
 */
package map.mobile.number.caller.id.blocker;

public interface Marker {
}
