/*
 * Marker interface extending BaseCallback, with no members of its own.
 */
package map.mobile.number.caller.id.blocker;

public interface Tagged extends BaseCallback {
}
