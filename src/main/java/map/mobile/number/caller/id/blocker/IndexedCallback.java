/*
 * Declares one callback that receives an event and an integer index.
 */
package map.mobile.number.caller.id.blocker;

public interface IndexedCallback {
    void onEvent(CallbackEvent event, int index);
}
