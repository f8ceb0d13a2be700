/*
 * Empty marker interface; implementers gain no members from it.
 */
package map.mobile.number.caller.id.blocker;

public interface Marker2 {
}
