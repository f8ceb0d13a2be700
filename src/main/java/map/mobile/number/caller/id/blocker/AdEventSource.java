/*
 * Adds no members to BaseEventListener; it only gives it a separate type.
 */
package map.mobile.number.caller.id.blocker;

public interface AdEventSource extends BaseEventListener {
}
