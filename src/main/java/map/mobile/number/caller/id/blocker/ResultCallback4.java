/*
 * Declares one callback that receives a ControllerCenter result.
 */
package map.mobile.number.caller.id.blocker;

public interface ResultCallback4 {
    void onResult(ControllerCenter result);
}
