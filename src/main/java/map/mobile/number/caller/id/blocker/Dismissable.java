package map.mobile.number.caller.id.blocker;

/**
 * Declares a single dismiss method that takes no arguments and returns nothing.
 */
public interface Dismissable {
    void dismiss();
}
