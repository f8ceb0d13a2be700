/*
 * Declares a single callback with no arguments and no result, run through execute.
 */
package map.mobile.number.caller.id.blocker;

public interface ActionCallback2 {
    void execute();
}
