/*
 * Callback interface whose single execute method takes no input and returns nothing.
 */
package map.mobile.number.caller.id.blocker;

public interface ActionCallback3 {
    void execute();
}
