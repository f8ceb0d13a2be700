/*
 * Declares a subtype of BaseCallback that adds no members of its own.
 */
package map.mobile.number.caller.id.blocker;

public interface ExtendedCallback extends BaseCallback {
}
