/*
 * Interface adding no members to BaseCallback.
 */
package map.mobile.number.caller.id.blocker;

public interface SubHandler extends BaseCallback {
}
