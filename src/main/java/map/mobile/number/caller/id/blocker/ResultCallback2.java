/*
 * Declares a callback that receives a ResultSink through onResult.
 */
package map.mobile.number.caller.id.blocker;

public interface ResultCallback2 {
    void onResult(ResultSink result);
}
