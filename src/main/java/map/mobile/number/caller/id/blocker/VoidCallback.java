/*
 * A callback with no arguments and no result; its single method lets a lambda implement it.
 */
package map.mobile.number.caller.id.blocker;

public interface VoidCallback {
	void invoke();
}
