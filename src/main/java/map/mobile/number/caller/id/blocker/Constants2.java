/*
 * Holds one integer constant, ZERO, set to 0 when the class initializes.
 */
package map.mobile.number.caller.id.blocker;

public abstract class Constants2 {
	public final static int ZERO;

	static {
		ZERO = 0;
		Math.pow(10.0, 6.0);
	}
}
