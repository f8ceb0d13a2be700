/*
 * Empty marker interface with no members; implementing it adds no behavior.
 */
package map.mobile.number.caller.id.blocker;

public interface Marker12 {
}
