/*
 * Single-method callback: run() takes no arguments and returns nothing.
 */
package map.mobile.number.caller.id.blocker;

public interface ActionCallback {
    void run();
}
