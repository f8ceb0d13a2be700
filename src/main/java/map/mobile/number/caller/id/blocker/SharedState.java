/*
 * Holds a single BillingManager2, created when the class loads and shared by every reader of this
 * field.
 */
package map.mobile.number.caller.id.blocker;

public abstract class SharedState {
    public static final BillingManager2 shared = new BillingManager2();
}
