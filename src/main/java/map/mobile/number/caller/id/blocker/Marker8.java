/*
 * Empty interface that declares no members for implementers to provide.
 */
package map.mobile.number.caller.id.blocker;

public interface Marker8 {
}
