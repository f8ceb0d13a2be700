/*
 * Sub-interface of BaseCallback that declares no members of its own.
 */
package map.mobile.number.caller.id.blocker;

public interface ExtendedHjListener extends BaseCallback {
}
