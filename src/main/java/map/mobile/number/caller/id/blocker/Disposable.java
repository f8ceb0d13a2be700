/*
 * Marker interface adding no members to BaseCallback.
 */
package map.mobile.number.caller.id.blocker;

public interface Disposable extends BaseCallback {
}
